package com.ixnetix.mfsmcl.utils

import android.app.Activity
import android.app.ProgressDialog

object MaskUtil {
    private var progressDialog: ProgressDialog? = null

    fun dismissMaskDialog() {

        progressDialog?.dismiss()
        progressDialog = null

    }

    fun showMaskDialog(
            msg: String?,
            activity: Activity?
    ) {
        // One dialog is shared. Later calls only update the message and ignore their activity
        // until dismissMaskDialog clears it.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
        progressDialog!!.setMessage(msg)
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }
}
