/*
 * Launches LoginActivity and passes its outcome to this helper's callbacks through a single static
 * slot, current, which startLogin fills. Success and cancel empty the slot before calling back, so
 * a callback can start a new login without that login being cleared. Failure leaves the slot in
 * place, so later attempts still report. Only the helper started last is reported to.
 */
package com.ixnetix.mfsmcl.ui.login

import android.app.Activity
import android.content.Intent

/**
 * Opens the login screen and reports its outcome to the callbacks set here. Success means the
 * user is signed in (no longer a visitor); failed is reported on each refused sign-in and the
 * screen stays open; cancel when the screen is left without signing in.
 */
class LoginHelper(private val activity: Activity) {
    /**
     * Unset callbacks default to doing nothing.
     */
    private var successCallback: () -> Unit = {}
    private var failedCallback: () -> Unit = {}
    private var cancelCallback: () -> Unit = {}

    fun setLoginSuccessCallback(callback: () -> Unit) {
        successCallback = callback
    }

    fun setLoginFailedCallback(callback: () -> Unit) {
        failedCallback = callback
    }

    fun setLoginCancelCallback(callback: () -> Unit) {
        cancelCallback = callback
    }

    fun startLogin() {
        current = this
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }

    companion object {
        /** The helper whose login screen is open; LoginActivity reports to it. */
        private var current: LoginHelper? = null

        internal fun onSuccess() {
            val helper = current
            current = null
            helper?.successCallback?.invoke()
        }

        internal fun onFailed() {
            current?.failedCallback?.invoke()
        }

        internal fun onCancel() {
            val helper = current
            current = null
            helper?.cancelCallback?.invoke()
        }
    }
}
