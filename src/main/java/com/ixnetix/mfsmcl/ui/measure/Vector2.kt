/*
 * Immutable pair of float x and y coordinates with value equality.
 */
package com.ixnetix.mfsmcl.ui.measure

data class Vector2(val x: Float, val y: Float)
