package com.ixnetix.mfsmcl.utils

import android.content.Context
import android.widget.Toast

/** Short toasts; showToast2 stays longer. A null context shows nothing. */
object ToastUtil {
    @JvmStatic
    fun showToast(context: Context?, msg: String) {
        if (context != null) Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast2(context: Context?, msg: String) {
        if (context != null) Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
    }
}
