/*
 * Lets the user crop and rotate a list of bitmaps page by page, then writes the cropped results
 * back into that same list. A caller passes the bitmaps and a start page to launcher. Launcher
 * stores them in companion-object state that the activity instance reads in onCreate, where one
 * overlay page is inflated per bitmap, each holding an image and a BitmapCropView. Only the page
 * at showIndex is visible, and the toolbar buttons act on that page. Confirm crops every page and
 * replaces the list's contents before going back, so the caller sees the results in the list
 * object it passed in.
 */
package com.ixnetix.mfsmcl.ui.crop

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.ActivityCropBinding
import com.ixnetix.mfsmcl.ui.crop.view.BitmapCropView
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils

class CropActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCropBinding
    /**
     * One inflated item_crop view per bitmap, in list order, so index i here matches page i of
     * bitmapList and showIndex selects from both.
     */
    private val pageViews: MutableList<View> = mutableListOf()
    /**
     * Reused buffer for the rotated image's on-screen bounds; the confirm handler shadows it with
     * a local rect of the same name.
     */
    private val rect = Rect()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A process restarted on this screen brings an empty shared list: there is no page to crop.
        if (bitmapList.isEmpty()) {
            finish()
            return
        }
        Utils.setActivityBarStyle(this)
        binding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    /**
     * Hides every page but the current one, sets the shared whole-range toggle from that page's
     * rangeChanged flag, and shows a one-based counter, e.g. showIndex 0 of 3 pages reads 1 and 3.
     */
    private fun showCurrentPage() {
        pageViews.forEachIndexed { index, view ->
            view.visibility =
                if (showIndex == index) View.VISIBLE else View.INVISIBLE
        }
        val bitmapCropView = pageViews[showIndex].findViewById<BitmapCropView>(R.id.crop_view)!!
        binding.tvAllRange.isSelected = !bitmapCropView.rangeChanged
        binding.currentPage.text = (showIndex + 1).toString()
        binding.countPage.text = bitmapList.size.toString()
    }

    private fun initViews() {
        binding.tvAllRange.isSelected = true
        bitmapList.forEach {
            val pageView = LayoutInflater.from(this)
                .inflate(R.layout.item_crop, binding.clContent, false)
            val imageView = pageView.findViewById<ImageView>(R.id.img)!!
            val bitmapCropView = pageView.findViewById<BitmapCropView>(R.id.crop_view)!!
            // The toggle is shared by all pages, so whichever page reports a change sets it to the
            // inverse of the reported value.
            bitmapCropView.setCropStatusChangedListener {
                binding.tvAllRange.isSelected = !it
            }
            pageViews.add(pageView)
            imageView.setImageBitmap(it)
            binding.clContent.addView(pageView)
        }
        showCurrentPage()
        // Resets only the visible page's crop view.
        binding.tvAllRange.setOnClickListener {
            pageViews[showIndex].findViewById<BitmapCropView>(R.id.crop_view)!!.resetView()
        }
        binding.tvRotate.setOnClickListener {
            val imageView = pageViews[showIndex].findViewById<ImageView>(R.id.img)!!
            val bitmapCropView = pageViews[showIndex].findViewById<BitmapCropView>(R.id.crop_view)!!
            imageView.rotation += 90f
            // Posted so the bounds are read on a later loop pass, after the rotation is applied.
            // The crop view then drops its saved layout params and changed flag and is laid out
            // over those bounds.
            imageView.post {
                imageView.getGlobalVisibleRect(rect)
                Log.d("zyz", "initViews2:left ${rect.left}")
                Log.d("zyz", "initViews2:top ${rect.top}")
                Log.d("zyz", "initViews2:right ${rect.right}")
                Log.d("zyz", "initViews2:bottom ${rect.bottom}")
                bitmapCropView.srcLayoutParams = null
                bitmapCropView.rangeChanged = false
                bitmapCropView.layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        }
        binding.prePage.setOnClickListener {
            // Clamps to the first page; next clamps to the last page.
            showIndex = if (showIndex - 1 < 0) 0 else showIndex - 1
            showCurrentPage()
        }
        binding.nextPage.setOnClickListener {
            showIndex = if (showIndex + 1 >= bitmapList.size) bitmapList.size - 1 else showIndex + 1
            showCurrentPage()
        }
        binding.imgConfirm.setOnClickListener {
            val croppedBitmaps = mutableListOf<Bitmap>()
            pageViews.forEach {
                val bitmapCropView = it.findViewById<BitmapCropView>(R.id.crop_view)!!
                val imageView = it.findViewById<ImageView>(R.id.img)!!
                val rect = bitmapCropView.cropRegion!!
                var bitmap = (imageView.drawable as BitmapDrawable).bitmap
                // Rotation accumulates by 90 per tap, so only multiples of 360 skip this step. A
                // value of 450 rotates the bitmap about its centre as 90 would.
                if (imageView.rotation % 360 != 0f) {
                    val matrix = Matrix()
                    matrix.setRotate(
                        imageView.rotation,
                        bitmap.width / 2f,
                        bitmap.height / 2f
                    )
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                }
                // Keep the crop region inside the (possibly rotated) bitmap
                if (rect.left + rect.width() > bitmap.width) {
                    // Example: bitmap width 100, left 20, width 90 gives right 100 and a width of
                    // 80. Left and top are not adjusted here.
                    rect.right = bitmap.width
                }
                if (rect.top + rect.height() > bitmap.height) {
                    rect.bottom = bitmap.height
                }
                val bitmapResult = Bitmap.createBitmap(
                    bitmap,
                    rect.left,
                    rect.top,
                    rect.width(),
                    rect.height()
                )
                croppedBitmaps.add(bitmapResult)
            }
            // Clearing and refilling, rather than reassigning, changes the caller's list object,
            // which is the way the results reach it.
            bitmapList.clear()
            bitmapList.addAll(croppedBitmaps)
            onBackPressed()
        }
    }

    companion object {
        /**
         * Holds the caller's list reference between launcher and the new activity instance.
         */
        private var bitmapList: MutableList<Bitmap> = ArrayList()
        fun launcher(context: Context, bitmaps: MutableList<Bitmap>, index: Int) {
            // Rejects an empty list or an out-of-range index; every page lookup below indexes
            // pageViews with showIndex.
            if (bitmaps.isEmpty() || index !in bitmaps.indices) {
                ToastUtil.showToast(context, "parameter invalid")
                return
            }
            showIndex = index
            bitmapList = bitmaps
            context.startActivity(Intent(context, CropActivity::class.java))
        }

        /**
         * Current page. Launcher sets it to a valid index, and the prev and next buttons keep it
         * within 0 to size minus 1.
         */
        private var showIndex = 0
    }
}
