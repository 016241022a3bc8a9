/*
 * Shows scan options as tappable tiles and passes a tapped option to scanOptionCallback. Every
 * tile whose scan type differs from the selected one is dimmed. refreshOptions replaces the list
 * without notifying the view, while refreshSelected stores the selection and redraws every row, so
 * calling refreshSelected after refreshOptions shows both changes.
 */
package com.ixnetix.mfsmcl.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixnetix.mfsmcl.databinding.ItemScanOptionBinding
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.ui.scan.model.ScanOption

class ScanOptionAdapter(val context: Context) :
    RecyclerView.Adapter<ScanOptionAdapter.ScanOptionViewHolder>() {

    private var options: MutableList<ScanOption> = mutableListOf()
    private var selectScanType: ScanType? = null
    /**
     * The default does nothing, so taps have no effect until a handler is assigned.
     */
    var scanOptionCallback: (ScanOption) -> Unit = {}

    override fun getItemCount(): Int {
        return options.size
    }

    fun refreshOptions(options: List<ScanOption>) {
        this.options.clear()
        this.options.addAll(options)
    }

    fun refreshSelected(selectScanType: ScanType?) {
        this.selectScanType = selectScanType
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanOptionViewHolder {
        val view = ItemScanOptionBinding
            .inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        return ScanOptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ScanOptionViewHolder, position: Int) {
        val option = options[position]
        val binding = holder.binding
        // Only the tile matching the selected type is fully opaque. With no selection (null),
        // every tile is at 0.5 unless its own scanType is also null.
        binding.optionContainer.alpha = if (selectScanType == option.scanType) {
            1f
        } else {
            0.5f
        }
        // The listener is set again on every bind, so a recycled tile reports the option it now
        // shows.
        binding.optionContainer.setOnClickListener {
            scanOptionCallback(option)
        }
        Glide.with(context).load(option.res).into(binding.optionImg)
        binding.optionName.text = option.name

    }

    inner class ScanOptionViewHolder(val binding: ItemScanOptionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
