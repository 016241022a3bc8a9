package com.google.ar.sceneform;

// Stand-in for Sceneform's FrameTime: the time of the frame being drawn.

public class FrameTime {
    private final float deltaSeconds;

    public FrameTime(float deltaSeconds) {
        this.deltaSeconds = deltaSeconds;
    }

    public float getDeltaSeconds() {
        return deltaSeconds;
    }
}
