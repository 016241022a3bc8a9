/*
 * Lists the kinds of subject an image recognition can target.
 */
package com.ixnetix.mfsmcl.ui.scan.enumType

enum class RecognizeType {
    GENERAL,
    PLANT,
    INGREDIENT,
    ANIMAL,
    DISH,
}
