/*
 * Draws a crop frame over the picture in the ImageView with id img found under the same parent,
 * and lets the user move the frame by dragging inside it or resize it by dragging a corner. The
 * frame is kept as fractions 0..1 of the picture's on-screen rectangle, so it stays attached to
 * the picture through rotation and scaling. pictureRect maps the picture into this view, and
 * frameRect turns the fractions into pixels for drawing and hit-testing. Clearing srcLayoutParams
 * before layout makes the next layout shrink a turned picture to fit and reset the frame.
 * cropRegion turns the same fractions into bitmap pixels.
 */
package com.ixnetix.mfsmcl.ui.crop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixnetix.mfsmcl.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 裁剪框，盖在同一页的图片(@id/img)上。框按图片显示区域的比例记录，拖动框内移动，拖动四角缩放。
 */
class BitmapCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * 用户移动或缩放过裁剪框
     */
    var rangeChanged = false

    /**
     * 裁剪框适配时的布局参数；置为null后，下一次layout把裁剪框重新铺满图片
     */
    var srcLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * Receives true when the frame is first moved or resized, and false whenever resetView runs.
     */
    private var statusChangedListener: ((Boolean) -> Unit)? = null

    // 裁剪框：图片显示区域的比例 0..1
    private val frame = RectF(0f, 0f, 1f, 1f)
    private val density = resources.displayMetrics.density
    private val maskPaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF2F7BFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2F7BFF.toInt() }
    /**
     * The part of the frame the current gesture holds: 0 for none, MOVE, or one horizontal edge
     * flag ORed with one vertical edge flag for a corner.
     */
    private var grab = 0
    /**
     * Last touch position; each move applies only the change since the previous event, so a drag
     * adds up step by step.
     */
    private var lastX = 0f
    private var lastY = 0f

    fun setCropStatusChangedListener(listener: (Boolean) -> Unit) {
        statusChangedListener = listener
    }

    /**
     * 裁剪框恢复为整张图片
     */
    fun resetView() {
        // The listener is told false on every reset, even when the frame was never changed.
        frame.set(0f, 0f, 1f, 1f)
        rangeChanged = false
        statusChangedListener?.invoke(false)
        invalidate()
    }

    /**
     * 裁剪区域，单位为图片(按当前旋转角度转过后)的像素
     */
    val cropRegion: Rect?
        get() {
            val imageView = imageView() ?: return null
            val bitmap = (imageView.drawable as? BitmapDrawable)?.bitmap ?: return null
            // An odd number of quarter turns swaps the bitmap's sides: a 4000x3000 bitmap at
            // rotation 90 gives w 3000 and h 4000, and a frame of 0.1, 0.2, 0.9, 0.8 becomes
            // Rect(300, 800, 2700, 3200). Rotation -90 also counts, since -1 % 2 is -1.
            val turned = (imageView.rotation / 90f).roundToInt() % 2 != 0
            val w = if (turned) bitmap.height else bitmap.width
            val h = if (turned) bitmap.width else bitmap.height
            return Rect(
                (frame.left * w).roundToInt(), (frame.top * h).roundToInt(),
                (frame.right * w).roundToInt(), (frame.bottom * h).roundToInt()
            )
        }

    /**
     * 裁剪框始终盖满所在的页，框本身跟随图片的显示区域；CropActivity旋转后清空srcLayoutParams再调用layout，
     * 这里据此把框重新铺满转过的图片。
     */
    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        val page = parent as? View
        // The current params serve as the marker, so fitting and resetting happen only once per
        // clearing, and later layouts keep the user's frame.
        if (srcLayoutParams == null) {
            srcLayoutParams = layoutParams
            fitTurnedPicture()
            resetView()
        }
        // The given bounds are ignored and the view covers its parent from 0,0, so its coordinates
        // match the page's.
        if (page == null) super.layout(l, t, r, b) else super.layout(0, 0, page.width, page.height)
    }

    /**
     * 图片转过90度后可能超出所在区域，按比例缩小到能完整显示
     */
    private fun fitTurnedPicture() {
        val imageView = imageView() ?: return
        val drawable = imageView.drawable ?: return
        // The picture as the ImageView fits it before rotation: the drawable's bounds mapped
        // through the image matrix.
        val shown = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        imageView.imageMatrix.mapRect(shown)
        val turned = (imageView.rotation / 90f).roundToInt() % 2 != 0
        val w = (imageView.width - imageView.paddingLeft - imageView.paddingRight).toFloat()
        val h = (imageView.height - imageView.paddingTop - imageView.paddingBottom).toFloat()
        // When turned, the shown height must fit the content width and the shown width the content
        // height; content 1000x800 with a shown picture of 1000x750 gives min(1, 1.33, 0.8) = 0.8.
        // An unturned picture gets 1, which undoes an earlier shrink.
        val scale = if (turned && !shown.isEmpty) minOf(1f, w / shown.height(), h / shown.width()) else 1f
        imageView.scaleX = scale
        imageView.scaleY = scale
    }

    private fun imageView(): ImageView? = (parent as? View)?.findViewById(R.id.img)

    /**
     * 图片在本View坐标中的显示区域(含旋转)
     */
    private fun pictureRect(): RectF? {
        val imageView = imageView() ?: return null
        val drawable = imageView.drawable ?: return null
        val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        // The image matrix, then the padding, then the view's own matrix with its rotation and
        // scale, and finally the offset between the two views' positions.
        imageView.imageMatrix.mapRect(rect)
        rect.offset(imageView.paddingLeft.toFloat(), imageView.paddingTop.toFloat())
        imageView.matrix.mapRect(rect)
        rect.offset((imageView.left - left).toFloat(), (imageView.top - top).toFloat())
        // An empty rectangle counts as no picture, so drawing and touch handling stop early.
        return if (rect.isEmpty) null else rect
    }

    /**
     * For a picture at 100,200 that is 800 wide, a frame left of 0.25 lands at x 300.
     */
    private fun frameRect(picture: RectF) = RectF(
        picture.left + frame.left * picture.width(), picture.top + frame.top * picture.height(),
        picture.left + frame.right * picture.width(), picture.top + frame.bottom * picture.height()
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val picture = pictureRect() ?: return
        val box = frameRect(picture)
        // Full-width strips above and below the box, and side strips only as tall as the box, so
        // no area is darkened twice.
        canvas.drawRect(0f, 0f, width.toFloat(), box.top, maskPaint)
        canvas.drawRect(0f, box.bottom, width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(0f, box.top, box.left, box.bottom, maskPaint)
        canvas.drawRect(box.right, box.top, width.toFloat(), box.bottom, maskPaint)
        canvas.drawRect(box, framePaint)
        val corner = 6 * density
        for (x in floatArrayOf(box.left, box.right)) for (y in floatArrayOf(box.top, box.bottom)) {
            canvas.drawRect(x - corner, y - corner, x + corner, y + corner, cornerPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no picture shown, the gesture is not taken.
        val picture = pictureRect() ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val box = frameRect(picture)
                // A touch within 24dp of both a vertical and a horizontal edge grabs that corner;
                // when the frame is so small that both sides are near, left wins over right and
                // top over bottom. With a slop of 48px and the box at 100,200, a touch at 130,230
                // grabs LEFT or TOP, which is 3.
                val slop = 24 * density
                val nearLeft = abs(event.x - box.left) < slop
                val nearRight = abs(event.x - box.right) < slop
                val nearTop = abs(event.y - box.top) < slop
                val nearBottom = abs(event.y - box.bottom) < slop
                grab = when {
                    (nearLeft || nearRight) && (nearTop || nearBottom) ->
                        (if (nearLeft) LEFT else RIGHT) or (if (nearTop) TOP else BOTTOM)
                    // Anywhere outside the box and its corners returns false on the down event, so
                    // the rest of that gesture is not delivered here.
                    box.contains(event.x, event.y) -> MOVE
                    else -> return false
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (grab == 0) return false
                // Pixel deltas become fractions of the picture size, the unit that frame uses.
                drag((event.x - lastX) / picture.width(), (event.y - lastY) / picture.height())
                lastX = event.x
                lastY = event.y
                // The flag and the listener fire only on the first change after a reset.
                if (!rangeChanged) {
                    rangeChanged = true
                    statusChangedListener?.invoke(true)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> grab = 0
        }
        return true
    }

    /**
     * A move clamps the offset so the frame slides up to an edge without shrinking: with left at
     * 0.1 and dx at -0.3, the step is cut to -0.1. Corner drags clamp each edge to 0..1 and keep
     * at least MIN_SIZE, 5% of the picture, from the opposite edge.
     */
    private fun drag(dx: Float, dy: Float) {
        if (grab == MOVE) {
            frame.offset(dx.coerceIn(-frame.left, 1f - frame.right), dy.coerceIn(-frame.top, 1f - frame.bottom))
            return
        }
        if (grab and LEFT != 0) frame.left = (frame.left + dx).coerceIn(0f, frame.right - MIN_SIZE)
        if (grab and RIGHT != 0) frame.right = (frame.right + dx).coerceIn(frame.left + MIN_SIZE, 1f)
        if (grab and TOP != 0) frame.top = (frame.top + dy).coerceIn(0f, frame.bottom - MIN_SIZE)
        if (grab and BOTTOM != 0) frame.bottom = (frame.bottom + dy).coerceIn(frame.top + MIN_SIZE, 1f)
    }

    /**
     * Each edge flag is a single bit, so a corner is an OR of two flags; MOVE has its own bit and
     * is never combined.
     */
    companion object {
        private const val LEFT = 1
        private const val TOP = 2
        private const val RIGHT = 4
        private const val BOTTOM = 8
        private const val MOVE = 16
        private const val MIN_SIZE = 0.05f
    }
}
