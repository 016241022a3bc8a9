package com.google.ar.sceneform.rendering;

// Stand-in for Sceneform's Color: an RGBA colour with channels from 0 to 1.

public class Color {
    public float r;
    public float g;
    public float b;
    public float a = 1f;

    public Color(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    /** The colour as an Android ARGB int. */
    int toAndroidColor() {
        return android.graphics.Color.argb(Math.round(a * 255), Math.round(r * 255), Math.round(g * 255),
                Math.round(b * 255));
    }
}
