package com.ixnetix.mfsmcl.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.ixnetix.mfsmcl.databinding.DialogTipStyleTwoBinding

/** A request with a title and an explanation: confirm runs the listener, cancel only closes. */
class TipStyleTwoDialog(private val context: Context) {

    fun show(title: String, content: String, listener: OnEventListener) {
        val dialog = Dialog(context)
        val binding = DialogTipStyleTwoBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            listener.onConfirm()
        }
        dialog.show()
    }

    interface OnEventListener {
        fun onConfirm()
    }
}
