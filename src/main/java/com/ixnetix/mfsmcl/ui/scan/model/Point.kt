package com.ixnetix.mfsmcl.ui.scan.model

/**
 * A corner of a translated text block, in pixels of the translated picture.
 */
data class Point(val x: Int, val y: Int)
