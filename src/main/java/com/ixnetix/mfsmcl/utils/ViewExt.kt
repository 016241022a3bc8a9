/*
 * Extension helpers that animate a view's height or rotation, restyle a range of a TextView's
 * text, and set margins. Height changes go through animateHeight, which rewrites the view's layout
 * params on each frame. toggleDrawer uses it to grow a view to its measured content height or
 * shrink it to zero. Optional end callbacks run when an animator finishes.
 */
package com.ixnetix.mfsmcl.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi

/**
 * Expand or collapse a view depending on [show]
 */
fun View.toggleDrawer(show: Boolean = false, duration: Long = 750) {
    if (show) {
        // Measuring with UNSPECIFIED specs gives the height the content wants without any parent
        // limit. That height becomes the animation target, and the current height is the start.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        animateHeight(
            this,
            height,
            measuredHeight,
            duration
        )
    } else {
        animateHeight(this, height, 0, duration)
    }
}

/**
 * Animates the height of a view from start to end
 */
fun animateHeight(
    view: View,
    start: Int,
    end: Int,
    duration: Long,
    onAnimationEnd: (() -> Unit)? = null
) {
    val valueAnimator = ValueAnimator.ofInt(start, end)
    valueAnimator.addUpdateListener { updatedAnimation ->

        val animatedValue = updatedAnimation.animatedValue as Int
        // Reassigning layoutParams, rather than only changing height, makes the view request a new
        // layout, so each frame's height takes effect.
        view.layoutParams = view.layoutParams.apply {
            height = animatedValue
        }
    }

    valueAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd?.invoke()
        }
    })
    valueAnimator.duration = duration
    valueAnimator.start()
}

/**
 * View的动画扩展函数
 * 用于View的旋转动画
 */
fun View.animateRotate(
    duration: Long = 750, from: Float = 180f, to: Float = 0f,
    onAnimationEnd: (() -> Unit)? = null
) {
    val objectAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, from, to)
    objectAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd?.invoke()
        }
    })
    objectAnimator.duration = duration
    objectAnimator.start()
}

/**
 * 用于设置指定范围文本的颜色和字号
 */
@RequiresApi(Build.VERSION_CODES.M)
fun TextView.changeTextAppearance(
    start: Int, end: Int,
    color: String, size: Float
) {
    // start and end must lie within the text length or setSpan throws. color must be a string
    // Color.parseColor accepts, such as "#FF0000", or it throws.
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        ForegroundColorSpan(Color.parseColor(color)),
        start, end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableString.setSpan(
        AbsoluteSizeSpan(size.toInt()),
        start, end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannableString

}

/**
 * 设置View的外边距（单位px），父布局给出MarginLayoutParams时生效
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams
    // Other layout param types carry no margins, so the call does nothing for them. requestLayout
    // is needed because editing the params in place does not lay the view out again.
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(left, top, right, bottom)
        requestLayout()
    }
}
