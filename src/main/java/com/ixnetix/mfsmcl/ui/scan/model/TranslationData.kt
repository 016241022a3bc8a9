/*
 * Immutable holder for one translation result; content may be null.
 */
package com.ixnetix.mfsmcl.ui.scan.model

data class TranslationData(
    val from: String,
    val to: String,
    val content: List<ContentItem>?,
    val sumSrc: String,
    val sumDst: String,
    val pasteImg: String
)
