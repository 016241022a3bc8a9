package com.ixnetix.mfsmcl.utils

import android.graphics.Point
import com.ixnetix.mfsmcl.Constants

/** The size that the camera screens show the camera at: the whole screen. */
object CameraUtils {
    fun getCameraSize(): Point = Point(Constants.screenWidth, Constants.screenHeight)
}
