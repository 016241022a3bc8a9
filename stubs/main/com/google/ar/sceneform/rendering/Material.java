package com.google.ar.sceneform.rendering;

// Stand-in for Sceneform's Material: here just the colour a shape is drawn in.

public class Material {
    final Color color;

    Material(Color color) {
        this.color = color;
    }
}
