package com.ixnetix.mfsmcl.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import java.text.DecimalFormat

/**
 * 直尺：从视图顶边（0刻度）起沿竖直方向画毫米刻度，1毫米的像素数 = ydpi/25.4 × 校准比例
 * （SharePreferenceUtils.getCalibrationScale）。拖动蓝线量取当前一段的长度；continueSum把这一段累加起来，
 * 再从0量下一段。
 * lastScale是已累加的长度（px），currentScale是当前一段的长度（px）；两个回调都收到（总长度px，每毫米px），
 * 二者之比就是毫米数。
 */
class RuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var lastScale: Float = 0f
        set(value) {
            field = value
            notifyScale()
        }

    var currentScale: Float = 0f
        set(value) {
            field = value
            notifyScale()
        }

    private var scaleChangeCallback: ((Float, Float) -> Unit)? = null
    private var allowDrag: ((Float, Float) -> Boolean)? = null
    private var dragRefused = false
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * density }
    private val labelFormat = DecimalFormat("0.#")

    fun setScaleChangeCallback(callback: (currentScale: Float, lastScale: Float) -> Unit) {
        scaleChangeCallback = callback
        notifyScale()
    }

    /**
     * 拖动前询问；返回false时这次拖动不生效，手指抬起前的后续移动也不再生效
     */
    fun setAllowDrag(allow: (currentScale: Float, lastScale: Float) -> Boolean) {
        allowDrag = allow
    }

    /**
     * 把当前一段累加到总长度，从0开始量下一段
     */
    fun continueSum() {
        val sum = lastScale + currentScale
        currentScale = 0f
        lastScale = sum
    }

    fun reset() {
        currentScale = 0f
        lastScale = 0f
    }

    private fun pxPerMm(): Float =
        resources.displayMetrics.ydpi / 25.4f * SharePreferenceUtils.getCalibrationScale(context)

    private fun notifyScale() {
        invalidate()
        scaleChangeCallback?.invoke(lastScale + currentScale, pxPerMm())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) dragRefused = false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> if (!dragRefused) {
                val y = event.y.coerceIn(0f, height.toFloat())
                if (allowDrag?.invoke(lastScale + y, pxPerMm()) != false) {
                    currentScale = y
                } else {
                    dragRefused = true
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.parseColor("#FFF8E1"))
        val pitch = pxPerMm()
        // 已量的一段
        paint.color = Color.parseColor("#332196F3")
        canvas.drawRect(0f, 0f, width.toFloat(), currentScale, paint)
        // 刻度：1毫米短线，5毫米中线，1厘米长线并标出总长度的厘米数
        paint.color = Color.BLACK
        paint.strokeWidth = density
        val offsetMm = lastScale / pitch
        var mm = 0
        while (mm * pitch <= height) {
            val y = mm * pitch
            val len = when {
                mm % 10 == 0 -> 30 * density
                mm % 5 == 0 -> 20 * density
                else -> 12 * density
            }
            canvas.drawLine(0f, y, len, y, paint)
            if (mm % 10 == 0) {
                canvas.drawText(labelFormat.format((offsetMm + mm) / 10), len + 4 * density, y + paint.textSize / 3, paint)
            }
            mm++
        }
        // 蓝色滑线
        paint.color = Color.parseColor("#2196F3")
        paint.strokeWidth = 2 * density
        canvas.drawLine(0f, currentScale, width.toFloat(), currentScale, paint)
        canvas.drawCircle(width * 0.75f, currentScale, 10 * density, paint)
    }
}
