/*
 * Extension that removes every item decoration from a RecyclerView.
 */
package com.ixnetix.mfsmcl.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * 移除 RecyclerView 上的所有 ItemDecoration（从后往前）
 */
fun RecyclerView.removeAllItemDecorations() {
    // Counting down keeps each index valid, because a removal shifts later decorations toward
    // lower indices.
    for (i in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}
