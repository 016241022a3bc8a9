/*
 * A mutable Serializable base for recognition results; it is open so DishResultInfo can add its
 * calorie, and score starts at 0.0.
 */
package com.ixnetix.mfsmcl.ui.scan.model

import java.io.Serializable

open class RecognitionResultInfo: Serializable {
    var path: String? = null
    var desc: String? = null
    var name: String? = null
    var score: Double = 0.0
    var isCollect: Boolean = false
}
