package com.ixnetix.mfsmcl.ui.measure

import com.google.ar.core.Anchor
import com.google.ar.sceneform.Node

/**
 * length is the distance in metres from the previous point; it is 0.0 for the first point.
 */
data class AnchorInfo(
    var dataText: String, var anchor: Anchor, var length: Double,
    var node: Node
)
