package com.ixnetix.mfsmcl.ui.scan.model

/**
 * A corner of a translated line, in pixels of the uploaded picture.
 */
data class Point(val x: Int, val y: Int)
