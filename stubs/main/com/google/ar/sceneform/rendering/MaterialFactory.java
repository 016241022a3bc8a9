package com.google.ar.sceneform.rendering;

// Stand-in for Sceneform's MaterialFactory: materials are ready at once, so the future is already complete.

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public final class MaterialFactory {
    private MaterialFactory() {
    }

    public static CompletableFuture<Material> makeOpaqueWithColor(Context context, Color color) {
        return CompletableFuture.completedFuture(new Material(color));
    }
}
