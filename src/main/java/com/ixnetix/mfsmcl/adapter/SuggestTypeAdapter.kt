/*
 * Lays out fixed text labels as equal-width chips, three per screen width, which the user toggles
 * on and off. The selection is kept as a set of positions rather than in the views, so a row that
 * scrolls back into view is rebound with the state it was tapped into. The set is private and
 * nothing in this class exposes it.
 */
package com.ixnetix.mfsmcl.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.svkj.weatherlib.SVUtils
import com.ixnetix.mfsmcl.R

class SuggestTypeAdapter(val context: Context, val types: List<String>) :
    RecyclerView.Adapter<SuggestTypeAdapter.CustomViewHolder>() {
    /**
     * Takes the screen width minus 20dp and splits it into thirds. For example, a 1080px width
     * with 20dp as 60px gives (1080 - 60) / 3 = 340px per chip; integer division drops any
     * remainder.
     */
    private var itemWidth: Int = (SVUtils.getScreenWidth(context) - SVUtils.dip2px(context, 20f)) / 3
    private val selected = HashSet<Int>()

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.listitem_suggest_type, parent, false)
        return CustomViewHolder(
            view
        )
    }

    override fun onBindViewHolder(
        holder: CustomViewHolder,
        position: Int
    ) {
        val params =
            holder.clContent.layoutParams as ConstraintLayout.LayoutParams
        // The width is written on every bind, so each holder gets the computed width whatever the
        // layout itself declares.
        params.width = itemWidth
        holder.clContent.layoutParams = params
        holder.tvType.text = types[position]
        // Both views flip together so their selected states stay in step. The state is kept by
        // position, so a recycled view shows the state of the item it is bound to now.
        holder.bgView.isSelected = position in selected
        holder.tvType.isSelected = position in selected
        holder.bgView.setOnClickListener {
            holder.bgView.isSelected = !holder.bgView.isSelected
            holder.tvType.isSelected = !holder.tvType.isSelected
            // The set follows the view's new state: the first tap adds the position and a second
            // tap removes it.
            if (holder.bgView.isSelected) selected.add(position) else selected.remove(position)
        }
    }

    class CustomViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        val tvType: TextView = rootView.findViewById<TextView>(R.id.tv_type)!!
        val clContent : ConstraintLayout= rootView.findViewById<ConstraintLayout>(R.id.cl_content)!!
        val bgView : View = rootView.findViewById<View>(R.id.view_bg)!!

    }
}
