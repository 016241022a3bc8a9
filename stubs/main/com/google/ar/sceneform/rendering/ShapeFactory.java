package com.google.ar.sceneform.rendering;

// Stand-in for Sceneform's ShapeFactory: spheres and boxes in a material.

import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static ModelRenderable makeSphere(float radius, Vector3 center, Material material) {
        return new ModelRenderable(material, new Vector3(center), radius, null);
    }

    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        return new ModelRenderable(material, new Vector3(center), 0f, new Vector3(size));
    }
}
