/*
 * Wraps a response whose error code and message are strings; data may be null, so callers check it
 * first.
 */
package com.ixnetix.mfsmcl.ui.scan.model

import com.google.gson.annotations.SerializedName

data class ImgTransData(
    @SerializedName("error_code") val errorCode: String,
    @SerializedName("error_msg") val errorMsg: String,
    val data: TranslationData?
)
