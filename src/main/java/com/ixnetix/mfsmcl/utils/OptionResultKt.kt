/*
 * Shared default results: a success with no data and an error with no code.
 */
@file:JvmName("OptionResultKt")

package com.ixnetix.mfsmcl.utils

val OPTION_SUCCESS = OptionSuccess<Nothing>()
val OPTION_ERROR = OptionError()
