package com.google.ar.core;

// Stand-in for ARCore's Anchor: a fixed pose in the world (nothing moves on the host).

public class Anchor {
    private final Pose pose;

    Anchor(Pose pose) {
        this.pose = pose;
    }

    /**
     * The pose stays fixed, while ARCore refines an anchor's pose over time.
     */
    public Pose getPose() {
        return pose;
    }

    // The host tracks nothing, so there is nothing to let go of.
    public void detach() {
    }
}
