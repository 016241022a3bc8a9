package com.google.ar.sceneform.rendering;

// Stand-in for Sceneform's Renderable: what a node shows. render() is the host's 2D renderer.

import android.graphics.Canvas;

import com.google.ar.sceneform.Camera;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public abstract class Renderable {
    /**
     * Stored only; no shadows are drawn here, unlike Sceneform.
     */
    private boolean shadowCaster = true;

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    /** Draws this renderable for a node at the given world position and rotation. */
    public abstract void render(Canvas canvas, Camera camera, Vector3 position, Quaternion rotation);
}
