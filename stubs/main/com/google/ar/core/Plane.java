package com.google.ar.core;

// Stand-in for ARCore's Plane: a detected horizontal plane, given by its centre pose.

public class Plane {
    private final Pose centerPose;

    public Plane(Pose centerPose) {
        this.centerPose = centerPose;
    }

    public Pose getCenterPose() {
        return centerPose;
    }
}
