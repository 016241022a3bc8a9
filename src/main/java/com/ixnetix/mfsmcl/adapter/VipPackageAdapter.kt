/*
 * Shows membership packages as priced cards with one card selected at a time, and reports the
 * chosen package through a callback. refreshData loads the list, selects the first card and
 * reports it, and a tap moves the selection and reports the tapped package. Moving the selection
 * notifies only the old and new rows, with a payload. The payload bind then flips just the
 * background and does not rebind the prices. Prices arrive in hundredths and are divided by 100
 * for display.
 */
package com.ixnetix.mfsmcl.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.svkj.lib_trackz.bean.MemberBean
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.ListitemVipPackageBinding

import java.text.DecimalFormat

class VipPackageAdapter(val context: Context) :
    RecyclerView.Adapter<VipPackageAdapter.CustomViewHolder>() {
    /**
     * setCurrentSelectedIndex treats -1 as no selection and skips notifying that index.
     */
    private var currentSelectedIndex = 0
    /**
     * Stays null until setMemberCallback is called; refreshData and taps then report nothing.
     */
    private var memberCallback: ((MemberBean) -> Unit)? = null
    fun setMemberCallback(callback: (MemberBean) -> Unit) { memberCallback = callback }
    private val memberBeans: MutableList<MemberBean> = mutableListOf()
    private val df = DecimalFormat("0.##")

    private fun setCurrentSelectedIndex(index: Int) {
        // Both the old and the new row are redrawn with the payload. If they are the same index,
        // that row is simply notified twice.
        if (currentSelectedIndex != -1) {
            notifyItemChanged(currentSelectedIndex, ITEM_SELECT_CODE)
        }
        currentSelectedIndex = index
        if (currentSelectedIndex != -1) {
            notifyItemChanged(currentSelectedIndex, ITEM_SELECT_CODE)
        }
    }

    override fun getItemCount(): Int {
        return memberBeans.size
    }

    fun refreshData(memberBeans: List<MemberBean>) {
        this.memberBeans.clear()
        this.memberBeans.addAll(memberBeans)
        notifyDataSetChanged()
        // Runs after notifyDataSetChanged, so card 0 becomes selected even if a different card was
        // selected before. The getOrNull below reads the parameter list, which has the same
        // contents, and reports nothing when that list is empty.
        setCurrentSelectedIndex(0)
        memberBeans.getOrNull(currentSelectedIndex)?.let { memberCallback?.invoke(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding = DataBindingUtil.inflate<ListitemVipPackageBinding>(
            LayoutInflater.from(context),
            R.layout.listitem_vip_package,
            parent,
            false
        )
        return CustomViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val memberBean: MemberBean = memberBeans[position]
        val binding = holder.binding
        binding.bg.isSelected = position == currentSelectedIndex
        val originPrice: String = df.format(memberBean.originalPrice / 100)
        // For example, a todayPrice of 1990 gives 19.9, shown as "￥19.9".
        val todayPrice: Double = memberBean.todayPrice / 100.0
        binding.tvPrice.text = "￥" + DecimalFormat("#0.0").format(todayPrice)
        binding.tvOriginPrice.text = "原价：￥$originPrice"
        // The saving is the formatted original price minus today's price, formatted like it.
        binding.tvSave.text =
            "￥立省" + df.format(originPrice.toFloat() - todayPrice.toFloat())
        binding.tvName.text = memberBean.memberName
        // The discount is given in tenths: today 20 against an original 40 gives 20 / 40 * 10 =
        // 5.0, shown as 限时5.0折.
        binding.tvTag.text =
            "限时" + DecimalFormat("#0.0").format(todayPrice.toFloat() / originPrice.toFloat() * 10) + "折"
        binding.tvOriginPrice.paintFlags =
            binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.itemView.setOnClickListener {
            // position is the value captured at bind time, and it is both selected and reported
            // with its bean.
            setCurrentSelectedIndex(position)
            memberCallback?.invoke(memberBean)
        }
    }

    override fun onBindViewHolder(
        holder: CustomViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which super forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return;
        }
        // Only an Int payload, such as ITEM_SELECT_CODE, is handled, and it refreshes only the
        // background. Any other payload leaves the row unchanged.
        if (payloads[0] is Int) {
            holder.binding.bg.isSelected = currentSelectedIndex == position
        }
    }

    class CustomViewHolder(val binding: ListitemVipPackageBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val ITEM_SELECT_CODE = 200
    }
}
