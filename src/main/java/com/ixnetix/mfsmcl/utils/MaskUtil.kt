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
        // until dismissMaskDialog clears it or the activity it was made for is destroyed.
        if (progressDialog?.ownerActivity?.isDestroyed != false) {
            progressDialog = ProgressDialog(activity).apply {
                setOwnerActivity(activity!!)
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
