package com.ixnetix.mfsmcl.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils

/**
 * 校准视图：参照物一端贴住视图顶边，上下拖动蓝色滑块对齐另一端。
 * 参照长度：1 银行卡宽 85.6mm，2 直尺 30mm，3 一元硬币直径 25mm。
 * getCurrentScale() = 滑块的像素长度 / 参照长度按屏幕密度（ydpi/25.4）应有的像素长度，即直尺所用的校准比例。
 */
class CalibrationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var referenceMm = 85.6f
    private var sliderPx = 0f
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setType(1)
    }

    private fun basePxPerMm(): Float = resources.displayMetrics.ydpi / 25.4f

    /**
     * 换参照物，滑块放到按当前保存的校准比例应在的位置
     */
    fun setType(type: Int) {
        referenceMm = when (type) {
            1 -> 85.6f
            2 -> 30f
            3 -> 25f
            else -> referenceMm
        }
        sliderPx = referenceMm * basePxPerMm() * SharePreferenceUtils.getCalibrationScale(context)
        invalidate()
    }

    fun getCurrentScale(): Float = sliderPx / (referenceMm * basePxPerMm())

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                sliderPx = event.y.coerceIn(1f, maxOf(1f, height.toFloat()))
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 参照物所占的一段
        paint.color = Color.parseColor("#332196F3")
        canvas.drawRect(0f, 0f, width.toFloat(), sliderPx, paint)
        paint.color = Color.parseColor("#2196F3")
        paint.strokeWidth = 2 * density
        canvas.drawLine(0f, 0f, width.toFloat(), 0f, paint)
        canvas.drawLine(0f, sliderPx, width.toFloat(), sliderPx, paint)
        canvas.drawCircle(width * 0.75f, sliderPx, 12 * density, paint)
    }
}
