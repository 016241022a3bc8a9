package com.google.ar.sceneform.ux;

// Stand-in for Sceneform's ArFragment: the ready-made AR fragment.

public class ArFragment extends BaseArFragment {
}
