/*
 * AnchorInfo holds one point's stored anchor, scene node, text and length; calculateArea applies
 * the shoelace formula to anchors projected onto x and z, dropping y.
 */
package com.ixnetix.mfsmcl.ui.measure

import com.google.ar.core.Anchor
import com.google.ar.sceneform.Node
import kotlin.math.absoluteValue

data class AnchorInfo(
    var dataText: String, var anchor: Anchor, var length: Double,
    var node: Node
)

/**
 * 求解多Anchor所围成图形的面积
 */
fun calculateArea(anchorList: List<Anchor>): Double {
    if (anchorList.size < 3) return 0.0
    val size = anchorList.size
    val vectorList = ArrayList<Vector2>(anchorList.map {
        val anchorPose = it.pose
        Vector2(anchorPose.tx(), anchorPose.tz())
    })
    var area = 0.0
    for (i in 0 until size) {
        val p0 = vectorList[i]
        val p1 = vectorList[(i + 1) % size]
        // For example, the unit square (0,0),(1,0),(1,1),(0,1) sums to 0+1+1+0=2, which halves to
        // 1.
        area += (p0.x * p1.y - p1.x * p0.y)
    }
    return area.absoluteValue / 2
}
