/*
 * Shows a list of bitmaps, one row each, inflated from listitem_suggest_img. setImages replaces
 * the whole list and redraws every row. The adapter copies the bitmaps into its own list, so later
 * changes to the caller's list are not seen until setImages runs again.
 */
package com.ixnetix.mfsmcl.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixnetix.mfsmcl.R

class SuggestImgAdapter(val context: Context) :
    RecyclerView.Adapter<SuggestImgAdapter.CustomViewHolder>() {
    private val images: MutableList<Bitmap> = arrayListOf()

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.listitem_suggest_img, parent, false)
        return CustomViewHolder(
            view
        )
    }

    override fun onBindViewHolder(
        holder: CustomViewHolder,
        position: Int
    ) {
        holder.imgAlbum.setImageBitmap(images[position])
    }

    fun setImages(imageList: List<Bitmap>) {
        images.clear()
        // Copies the bitmap references, so clearing first leaves exactly the new images in order.
        images.addAll(imageList)
        notifyDataSetChanged()
    }

    class CustomViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        /**
         * The !! makes holder creation throw if the inflated layout has no img_album view.
         */
        val imgAlbum: ImageView = rootView.findViewById<ImageView>(R.id.img_album)!!


    }
}
