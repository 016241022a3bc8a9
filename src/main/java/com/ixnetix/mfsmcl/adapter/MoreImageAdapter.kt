/*
 * Holds a row of optional bitmap slots and draws each slot as a small square whose selected state
 * shows whether the slot is filled. setMaxSize sets how many slots exist, and setBitmaps only
 * fills those slots, so it shows nothing until setMaxSize has run.
 */
package com.ixnetix.mfsmcl.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.ItemMoreImageBinding

class MoreImageAdapter(var context: Context) :
    RecyclerView.Adapter<MoreImageAdapter.ViewHolder>() {

    var bitmaps: MutableList<Bitmap?> = mutableListOf()

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    // Resizes to the given count, keeping existing bitmaps and filling new slots with null
    fun setMaxSize(size: Int) {
        // The lambda reads the old list before the new one is assigned. For example, three bitmaps
        // resized to 5 keep all three and add two nulls, and resized to 2 keep only the first two.
        bitmaps = MutableList<Bitmap?>(size) { i ->
            bitmaps.getOrNull(i)
        }
        notifyDataSetChanged()
    }

    fun setBitmaps(bitmaps: ArrayList<Bitmap?>) {
        // Loops over the current slots, not over the argument, so the slot count never changes:
        // extra input bitmaps are dropped and missing ones become null.
        this.bitmaps.forEachIndexed { index, _ ->
            this.bitmaps[index] = bitmaps.getOrNull(index)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemMoreImageBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bitmap = bitmaps[position]
        // Only the filled or empty state is shown here; the bitmap itself is never drawn.
        holder.imageView.isSelected = bitmap!=null
    }

    inner class ViewHolder(val binding: ItemMoreImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val imageView: ImageView = binding.imageView

        init {
            // Every item is forced to a dp_18 square, because the binding was inflated without a
            // parent.
            itemView.layoutParams = ViewGroup.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.dp_18),
                context.resources.getDimensionPixelSize(R.dimen.dp_18)
            )
        }
    }


}
