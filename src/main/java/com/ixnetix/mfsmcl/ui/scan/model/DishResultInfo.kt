/*
 * Extends the shared recognition result with a calorie value that stays null until set.
 */
package com.ixnetix.mfsmcl.ui.scan.model

class DishResultInfo : RecognitionResultInfo() {
    var calorie: String? = null
}
