/*
 * Sceneform node that turns itself toward the scene camera on every frame, so it keeps facing the
 * viewer.
 */
package com.ixnetix.mfsmcl.ui.measure

import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

class FaceToCameraNode : Node() {
    override fun onUpdate(frameTime: FrameTime) {
        // A node that is not attached to a scene skips the update.
        val scene = scene ?: return
        val cameraPosition: Vector3 = scene.camera.worldPosition
        val nodePosition: Vector3 = worldPosition
        val direction: Vector3 = Vector3.subtract(cameraPosition, nodePosition)
        // The direction points from the node to the camera, and world up keeps the node upright
        // while it turns.
        val lookRotation: Quaternion = Quaternion.lookRotation(direction, Vector3.up())
        this.worldRotation = lookRotation
    }

}
