package com.ixnetix.mfsmcl.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.ixnetix.mfsmcl.databinding.DialogTipBinding

/**
 * A tip with a cancel and a confirm button. Screens create it in a field initialiser, before the
 * activity can give a window, so the dialog itself is built when it is first shown.
 */
class TipDialog(private val context: Context) {
    private var dialog: Dialog? = null
    private lateinit var binding: DialogTipBinding

    fun show(title: String, confirmText: String, listener: OnEventListener) {
        val dialog = dialog ?: Dialog(context).also {
            binding = DialogTipBinding.inflate(LayoutInflater.from(context))
            it.setContentView(binding.root)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.tvCancel.setOnClickListener { _ -> it.dismiss() }
            dialog = it
        }
        binding.tvTitle.text = title
        binding.tvConfirm.text = confirmText
        binding.tvConfirm.setOnClickListener {
            dialog.dismiss()
            listener.onConfirm()
        }
        dialog.show()
    }

    abstract class OnEventListener {
        abstract fun onConfirm()
    }
}
