package com.google.ar.core;

// Stand-in for ARCore's HitResult: where a tap's ray meets a plane.

public class HitResult {
    private final Pose hitPose;
    private final Plane plane;

    public HitResult(Pose hitPose, Plane plane) {
        this.hitPose = hitPose;
        this.plane = plane;
    }

    public Pose getHitPose() {
        return hitPose;
    }

    public Plane getTrackable() {
        return plane;
    }

    /** Each call makes a new anchor at the hit pose. */
    public Anchor createAnchor() {
        return new Anchor(hitPose);
    }
}
