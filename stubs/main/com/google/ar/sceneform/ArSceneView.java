package com.google.ar.sceneform;

// Stand-in for Sceneform's ArSceneView (no AR device, no GPU renderer on the host): a SurfaceView that draws its
// scene in 2D through its camera. The device it stands for has found one plane, the floor, 1 m below the camera.

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class ArSceneView extends SurfaceView {
    private static final float FLOOR_DEPTH = 1f;
    private final Scene scene = new Scene(this);
    private final Plane floor = new Plane(Pose.makeTranslation(0f, -FLOOR_DEPTH, 0f));
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long lastFrameNanos;

    public ArSceneView(Context context) {
        this(context, null);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Scene getScene() {
        return scene;
    }

    /** Where the ray through screen point x, y meets the floor plane, or null when it points away from it. */
    public HitResult hitTestPlane(float x, float y) {
        // Sceneform's ArSceneView has no such method; there a tap is hit-tested through the
        // current ARCore Frame.
        Camera camera = scene.getCamera();
        Vector3 origin = camera.getWorldPosition();
        Vector3 dir = camera.screenPointToRayDirection(x, y);
        float planeY = floor.getCenterPose().ty();
        if (dir.y >= 0 || origin.y <= planeY) return null;
        Vector3 p = Vector3.add(origin, dir.scaled((planeY - origin.y) / dir.y));
        return new HitResult(Pose.makeTranslation(p.x, p.y, p.z), floor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sceneform renders every display frame on the GPU, but this view redraws only when
        // invalidated, so onUpdate runs only on those draws and a delta can be long.
        long now = System.nanoTime();
        FrameTime frameTime = new FrameTime(lastFrameNanos == 0 ? 0f : (now - lastFrameNanos) / 1e9f);
        lastFrameNanos = now;
        canvas.drawColor(0xFF37474F);
        drawFloor(canvas);
        scene.drawing = true;
        try {
            for (Node node : scene.getChildren()) drawNode(canvas, node, frameTime);
        } finally {
            scene.drawing = false;
        }
    }

    private void drawFloor(Canvas canvas) {
        // the detected plane, drawn as dots 10 cm apart
        Camera camera = scene.getCamera();
        paint.setColor(0x80FFFFFF);
        float step = 0.1f;
        int n = (int) (getWidth() / (camera.getFocalLength() / FLOOR_DEPTH * step)) / 2 + 1;
        int m = (int) (getHeight() / (camera.getFocalLength() / FLOOR_DEPTH * step)) / 2 + 1;
        for (int i = -n; i <= n; i++) {
            for (int j = -m; j <= m; j++) {
                Vector3 s = camera.worldToScreenPoint(new Vector3(i * step, -FLOOR_DEPTH, j * step));
                canvas.drawCircle(s.x, s.y, 2f, paint);
            }
        }
    }

    private void drawNode(Canvas canvas, Node node, FrameTime frameTime) {
        node.onUpdate(frameTime);
        Renderable renderable = node.getRenderable();
        if (renderable != null) {
            renderable.render(canvas, scene.getCamera(), node.getWorldPosition(), node.getWorldRotation());
        }
        for (Node child : node.getChildren()) drawNode(canvas, child, frameTime);
    }
}
