package com.google.ar.sceneform;

// Stand-in for Sceneform's Camera. The host has no AR device: this camera sits at the world origin and looks
// straight down (-Y) with screen right = +X and screen down = +Z; its focal length is the view's width in pixels.

import com.google.ar.sceneform.math.Vector3;

public class Camera extends Node {
    private final ArSceneView view;

    Camera(ArSceneView view) {
        this.view = view;
    }

    private float focal() {
        return Math.max(1, view.getWidth());
    }

    /** Screen x, y in pixels of a world point, and its depth in metres as z. */
    public Vector3 worldToScreenPoint(Vector3 point) {
        Vector3 c = getWorldPosition();
        float depth = Math.max(1e-3f, c.y - point.y);
        return new Vector3(view.getWidth() / 2f + focal() * (point.x - c.x) / depth,
                view.getHeight() / 2f + focal() * (point.z - c.z) / depth, depth);
    }

    /** The direction of the ray from the camera through screen point x, y. */
    public Vector3 screenPointToRayDirection(float x, float y) {
        return new Vector3((x - view.getWidth() / 2f) / focal(), -1f, (y - view.getHeight() / 2f) / focal());
    }

    public float getFocalLength() {
        return focal();
    }
}
