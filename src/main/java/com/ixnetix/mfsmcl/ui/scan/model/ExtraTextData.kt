/*
 * Binds the log_id, words_result_num and words_result JSON keys; the count is read separately from
 * the list, so nothing here makes them agree.
 */
package com.ixnetix.mfsmcl.ui.scan.model

import com.google.gson.annotations.SerializedName

data class ExtraTextData(
    @SerializedName("log_id") val logId: Long,
    @SerializedName("words_result_num") val wordsResultNum: Int,
    @SerializedName("words_result") val wordsResult: List<WordResult>
)
