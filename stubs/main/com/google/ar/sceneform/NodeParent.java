package com.google.ar.sceneform;

// Stand-in for Sceneform's NodeParent: something that holds child nodes (the scene or a node).

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {
    final ArrayList<Node> children = new ArrayList<>();

    public List<Node> getChildren() {
        return new ArrayList<>(children);
    }

    public void addChild(Node child) {
        if (child.parent == this) return;
        if (child.parent != null) child.parent.removeChild(child);
        children.add(child);
        child.parent = this;
        requestRender();
    }

    /** Removing a node that is not a child does nothing. */
    public void removeChild(Node child) {
        if (children.remove(child)) {
            child.parent = null;
            requestRender();
        }
    }

    void requestRender() {
    }
}
