/*
 * Holds one recognition match; Gson fills score from either score or probability, and keyword from
 * either keyword or name.
 */
package com.ixnetix.mfsmcl.ui.scan.model

import com.google.gson.annotations.SerializedName

data class ResultItem(
    @SerializedName(value = "score",alternate = ["probability"]) val score: Double,
    val root: String? = null,
    // keyword接口名字name
    @SerializedName(value = "keyword",alternate = ["name"]) val keyword: String,
    @SerializedName("baike_info") val baikeInfo: BaikeInfo? = null
)
