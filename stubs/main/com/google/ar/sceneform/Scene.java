package com.google.ar.sceneform;

// Stand-in for Sceneform's Scene: the root of the node tree that an ArSceneView draws, with its camera.

public class Scene extends NodeParent {
    private final ArSceneView view;
    private final Camera camera;
    boolean drawing;

    public Scene(ArSceneView view) {
        this.view = view;
        this.camera = new Camera(view);
    }

    public Camera getCamera() {
        return camera;
    }

    public ArSceneView getView() {
        return view;
    }

    @Override
    void requestRender() {
        if (!drawing) view.postInvalidate();
    }
}
