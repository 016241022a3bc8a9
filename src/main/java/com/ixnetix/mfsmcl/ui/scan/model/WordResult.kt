/*
 * Gson model with a single words field read from the JSON key "words".
 */
package com.ixnetix.mfsmcl.ui.scan.model

import com.google.gson.annotations.SerializedName

data class WordResult(@SerializedName("words") val words: String = "")
