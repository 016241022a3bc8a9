/*
 * Groups a src and dst text pair with its rect, line count, pasted image and points.
 */
package com.ixnetix.mfsmcl.ui.scan.model

data class ContentItem(
    val src: String,
    val dst: String,
    val rect: String,
    val lineCount: Int,
    val pasteImg: String,
    val points: List<Point>
)
