/*
 * Success case of OptionResult, optionally holding data of type T.
 */
package com.ixnetix.mfsmcl.utils

class OptionSuccess<out T> constructor(val data: T? = null) : OptionResult<T>()
