package com.google.ar.sceneform;

// Stand-in for Sceneform's AnchorNode: a node placed at its anchor's pose.

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Vector3;

public class AnchorNode extends Node {
    private final Anchor anchor;

    public AnchorNode(Anchor anchor) {
        this.anchor = anchor;
        Pose pose = anchor.getPose();
        // Position copied once, rotation dropped; Sceneform's AnchorNode follows the anchor's
        // whole pose each frame.
        setLocalPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
    }

    public Anchor getAnchor() {
        return anchor;
    }
}
