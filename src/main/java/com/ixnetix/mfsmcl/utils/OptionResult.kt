/*
 * Sealed base type for the OptionSuccess and OptionError results.
 */
package com.ixnetix.mfsmcl.utils

sealed class OptionResult<out T>
