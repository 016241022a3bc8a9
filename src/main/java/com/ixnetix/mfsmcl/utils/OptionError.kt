/*
 * Failure case of OptionResult, carrying an optional numeric code and message.
 */
package com.ixnetix.mfsmcl.utils

class OptionError constructor(
    val code: Int? = null,
    val message: String? = null,
) : OptionResult<Nothing>()
