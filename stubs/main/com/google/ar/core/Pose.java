package com.google.ar.core;

// Stand-in for ARCore's Pose (no AR device here): a position in metres plus a rotation quaternion.

public class Pose {
    private final float[] translation;
    private final float[] rotation;

    public Pose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public static Pose makeTranslation(float tx, float ty, float tz) {
        return new Pose(new float[]{tx, ty, tz}, new float[]{0f, 0f, 0f, 1f});
    }

    public float tx() {
        return translation[0];
    }

    public float ty() {
        return translation[1];
    }

    public float tz() {
        return translation[2];
    }
}
