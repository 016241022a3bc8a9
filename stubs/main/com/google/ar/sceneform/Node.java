package com.google.ar.sceneform;

// Stand-in for Sceneform's Node: a transform (position, rotation) in a tree, with an optional renderable.

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {
    NodeParent parent;
    private Vector3 localPosition = Vector3.zero();
    private Quaternion localRotation = Quaternion.identity();
    private Renderable renderable;

    public Node() {
    }

    public void setParent(NodeParent newParent) {
        if (newParent == null) {
            if (parent != null) parent.removeChild(this);
        } else {
            newParent.addChild(this);
        }
    }

    /** The scene this node is in, or null while it is not attached to one. */
    public Scene getScene() {
        NodeParent p = parent;
        while (p instanceof Node) p = ((Node) p).parent;
        return p instanceof Scene ? (Scene) p : null;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
        requestRender();
    }

    public Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position);
        requestRender();
    }

    public Quaternion getLocalRotation() {
        return localRotation;
    }

    /**
     * The given Quaternion is stored and returned by reference here, so changing it later turns
     * the node without a render request. Sceneform copies the rotation in and out.
     */
    public void setLocalRotation(Quaternion rotation) {
        localRotation = rotation;
        requestRender();
    }

    /**
     * Nodes have no scale in this stub, so world position is only the parent's world position plus
     * the rotated local offset. Sceneform also applies each parent's world scale.
     */
    public Vector3 getWorldPosition() {
        if (parent instanceof Node) {
            Node p = (Node) parent;
            return Vector3.add(p.getWorldPosition(), Quaternion.rotateVector(p.getWorldRotation(), localPosition));
        }
        return new Vector3(localPosition);
    }

    public void setWorldPosition(Vector3 position) {
        if (parent instanceof Node) {
            Node p = (Node) parent;
            setLocalPosition(Quaternion.rotateVector(p.getWorldRotation().inverted(),
                    Vector3.subtract(position, p.getWorldPosition())));
        } else {
            setLocalPosition(position);
        }
    }

    public Quaternion getWorldRotation() {
        if (parent instanceof Node) {
            return Quaternion.multiply(((Node) parent).getWorldRotation(), localRotation);
        }
        return localRotation;
    }

    public void setWorldRotation(Quaternion rotation) {
        if (parent instanceof Node) {
            setLocalRotation(Quaternion.multiply(((Node) parent).getWorldRotation().inverted(), rotation));
        } else {
            setLocalRotation(rotation);
        }
    }

    /** Called once per frame, before the node is drawn. */
    public void onUpdate(FrameTime frameTime) {
    }

    @Override
    void requestRender() {
        Scene scene = getScene();
        if (scene != null) scene.requestRender();
    }
}
