/*
 * Binds a list of folders to RecyclerView rows, each showing a thumbnail taken from a file inside
 * the folder, the folder's name and its last-modified time. The owner passes the list in at
 * construction, replaces it later through refreshData, and receives each row's options tap through
 * fileOptionCallback.
 */
package com.ixnetix.mfsmcl.ui.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixnetix.mfsmcl.databinding.ItemHistoryBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryAdapter(val context: Context, private var dirFiles: List<File>) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * The pattern gives a dashed year-month-day, then an underscore, then the hour and minute on a
     * 24-hour clock, so 2:05 PM shows as 14:05.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm", Locale.getDefault())

    /**
     * The default does nothing, so an options tap before the owner assigns a handler has no
     * effect.
     */
    var fileOptionCallback: (File)->Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val inflater = LayoutInflater.from(this.context)
        val binding = ItemHistoryBinding.inflate(inflater, parent, false)
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val itemFile = dirFiles[position]
        holder.binding.apply {
            // The first file in the folder is shown as the preview
            val firstFile = itemFile.listFiles()?.firstOrNull()
            Glide.with(context)
                .asBitmap()
                .load(firstFile)
                .into(preview)
            title.text = itemFile.name
            val lastModifiedTime = Date(itemFile.lastModified())
            time.text = dateFormat.format(lastModifiedTime)
            options.setOnClickListener {
                fileOptionCallback.invoke(itemFile)
            }
        }
    }

    override fun getItemCount(): Int {
        return dirFiles.size
    }

    fun refreshData(dirFiles: List<File>) {
        this.dirFiles = dirFiles
        // The whole list is swapped without a diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class HistoryViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
