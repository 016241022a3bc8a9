package com.ixnetix.mfsmcl.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnetix.mfsmcl.R

/**
 * 二次确认弹窗：标题、内容、取消和确定两个按钮。
 * onlySure隐藏取消按钮；cancelable为false时返回键和点外部都不能关闭。点任一按钮先关闭弹窗再回调。
 */
class TwiceSureDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val sureText: String,
    private val onlySure: Boolean,
    private val cancelable: Boolean,
    private val callBack: CallBack
) : Dialog(context) {

    interface CallBack {
        fun sureClick()
        fun cancelClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_twice_sure)
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        findViewById<TextView>(R.id.tv_twice_title)?.text = title
        findViewById<TextView>(R.id.tv_twice_content)?.text = content
        findViewById<TextView>(R.id.tv_twice_cancel)?.apply {
            text = cancelText
            visibility = if (onlySure) View.GONE else View.VISIBLE
            setOnClickListener {
                dismiss()
                callBack.cancelClick()
            }
        }
        findViewById<TextView>(R.id.tv_twice_sure)?.apply {
            text = sureText
            setOnClickListener {
                dismiss()
                callBack.sureClick()
            }
        }
    }
}
