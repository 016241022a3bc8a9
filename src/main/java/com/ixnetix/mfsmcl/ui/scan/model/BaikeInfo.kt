/*
 * Holds the baike link, image link and description that Gson reads from snake_case JSON keys.
 */
package com.ixnetix.mfsmcl.ui.scan.model

import com.google.gson.annotations.SerializedName

data class BaikeInfo(
    @SerializedName("baike_url") val baikeUrl: String,
    @SerializedName("image_url") val imageUrl: String,
    val description: String
)
