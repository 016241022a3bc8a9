/*
 * ArFragment subclass that handles AR session creation failures by showing a toast whose text
 * depends on the exception subtype. onDestroyView only calls the parent.
 */
package com.ixnetix.mfsmcl.ui.measure

import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.sceneform.ux.ArFragment
import com.ixnetix.mfsmcl.utils.ToastUtil

class CustomArFragment : ArFragment() {

    override fun handleSessionException(sessionException: UnavailableException) {
        // The specific subclasses are checked first. The else branch gives a general message for
        // every other UnavailableException.
        val message: String = when (sessionException) {
            is UnavailableArcoreNotInstalledException -> "请安装ARCore"
            is UnavailableApkTooOldException -> "请升级ARCore"
            is UnavailableSdkTooOldException -> "请升级app"
            is UnavailableDeviceNotCompatibleException -> "当前设备部不支持AR"
            else -> "未能创建AR会话,请查看机型适配,arcore版本与系统版本"
        }
        ToastUtil.showToast(context, message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
