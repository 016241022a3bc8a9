package com.ixnetix.mfsmcl.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Horizontal text wheel: the selected item sits in the middle, highlighted. Dragging scrolls it
 * and settles on the nearest item; a tap selects the tapped item.
 */
class MyWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnWheelItemSelectedListener {
        fun onWheelItemChanged(wheelView: MyWheelView?, position: Int)
        fun onWheelItemSelected(wheelView: MyWheelView?, position: Int)
    }

    var items: List<String> = emptyList()
        set(value) {
            field = value
            selectedIndex = selectedIndex.coerceIn(0, (value.size - 1).coerceAtLeast(0))
            invalidate()
        }

    private var listener: OnWheelItemSelectedListener? = null
    private var selectedIndex = 0
    private var offset = 0f
    private var downX = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val density = resources.displayMetrics.density
    private val itemWidth = 88 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 15 * resources.displayMetrics.scaledDensity
    }

    fun setOnWheelItemSelectedListener(listener: OnWheelItemSelectedListener?) {
        this.listener = listener
    }

    fun selectIndex(index: Int) {
        if (index !in items.indices) return
        offset = 0f
        setSelected(index)
        listener?.onWheelItemSelected(this, index)
    }

    private fun setSelected(index: Int) {
        if (index != selectedIndex) {
            selectedIndex = index
            listener?.onWheelItemChanged(this, index)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2
        items.forEachIndexed { i, text ->
            val x = centerX + (i - selectedIndex) * itemWidth - offset
            paint.color = if (i == selectedIndex && offset == 0f) Color.parseColor("#FFD54F") else Color.parseColor("#CCFFFFFF")
            canvas.drawText(text, x, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.x - downX) > touchSlop) dragging = true
                if (dragging) {
                    val max = (items.size - 1 - selectedIndex) * itemWidth
                    val min = -selectedIndex * itemWidth
                    offset = (downX - event.x).coerceIn(min, max)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                val target = if (dragging) {
                    selectedIndex + (offset / itemWidth).roundToInt()
                } else {
                    selectedIndex + ((event.x - width / 2f) / itemWidth).roundToInt()
                }
                selectIndex(target.coerceIn(0, items.size - 1))
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                offset = 0f
                invalidate()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
