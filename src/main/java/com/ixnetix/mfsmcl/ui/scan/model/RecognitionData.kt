/*
 * Holds the list of recognition matches; result_num and log_id are nullable and stay null when the
 * JSON omits them.
 */
package com.ixnetix.mfsmcl.ui.scan.model

import com.google.gson.annotations.SerializedName

data class RecognitionData(
    val result: List<ResultItem>,
    @SerializedName("result_num") val resultNum: Int? = null,
    @SerializedName("log_id") val logId: Long? = null
)
