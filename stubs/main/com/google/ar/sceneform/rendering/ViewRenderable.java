package com.google.ar.sceneform.rendering;

// Stand-in for Sceneform's ViewRenderable: an inflated Android view shown in the scene, drawn centred above its
// node's screen point.

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import com.google.ar.sceneform.Camera;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {
    private final View view;

    private ViewRenderable(View view) {
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public View getView() {
        return view;
    }

    @Override
    public void render(Canvas canvas, Camera camera, Vector3 position, Quaternion rotation) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Drawn at the view's own pixel size at any depth; Sceneform shows it as a plane in the
        // scene that shrinks with distance.
        Vector3 s = camera.worldToScreenPoint(position);
        canvas.save();
        canvas.translate(s.x - view.getMeasuredWidth() / 2f, s.y - view.getMeasuredHeight());
        view.draw(canvas);
        canvas.restore();
    }

    public static final class Builder {
        private Context context;
        private int layoutResId;

        public Builder setView(Context context, int layoutResId) {
            this.context = context;
            this.layoutResId = layoutResId;
            return this;
        }

        public CompletableFuture<ViewRenderable> build() {
            View view = LayoutInflater.from(context).inflate(layoutResId, null, false);
            return CompletableFuture.completedFuture(new ViewRenderable(view));
        }
    }
}
