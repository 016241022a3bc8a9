package com.google.ar.sceneform.rendering;

// Stand-in for Sceneform's ModelRenderable: a sphere or a box in one colour, drawn as a disc or a bar.

import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.ar.sceneform.Camera;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class ModelRenderable extends Renderable {
    private final Material material;
    private final Vector3 center;
    private final float radius;
    private final Vector3 size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ModelRenderable(Material material, Vector3 center, float radius, Vector3 size) {
        this.material = material;
        this.center = center;
        this.radius = radius;
        this.size = size;
    }

    @Override
    public void render(Canvas canvas, Camera camera, Vector3 position, Quaternion rotation) {
        paint.setColor(material.color.toAndroidColor());
        Vector3 c = Vector3.add(position, Quaternion.rotateVector(rotation, center));
        Vector3 s = camera.worldToScreenPoint(c);
        float pxPerMetre = camera.getFocalLength() / s.z;
        if (size == null) {
            canvas.drawCircle(s.x, s.y, Math.max(2f, radius * pxPerMetre), paint);
            return;
        }
        // a box is drawn as a bar along its longest side
        Vector3 half;
        float thickness;
        if (size.z >= size.x && size.z >= size.y) {
            half = new Vector3(0f, 0f, size.z / 2);
            thickness = Math.max(size.x, size.y);
        } else if (size.x >= size.y) {
            half = new Vector3(size.x / 2, 0f, 0f);
            thickness = Math.max(size.y, size.z);
        } else {
            half = new Vector3(0f, size.y / 2, 0f);
            thickness = Math.max(size.x, size.z);
        }
        Vector3 h = Quaternion.rotateVector(rotation, half);
        Vector3 a = camera.worldToScreenPoint(Vector3.add(c, h));
        Vector3 b = camera.worldToScreenPoint(Vector3.subtract(c, h));
        paint.setStrokeWidth(Math.max(2f, thickness * pxPerMetre));
        canvas.drawLine(a.x, a.y, b.x, b.y, paint);
    }
}
