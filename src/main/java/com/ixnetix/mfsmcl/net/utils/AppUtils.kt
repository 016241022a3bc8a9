package com.ixnetix.mfsmcl.net.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

object AppUtils {
    /**
     * The device IMEI, or null when it can't be read: from Android 10 on apps no longer get it,
     * and before that it needs READ_PHONE_STATE.
     */
    @JvmStatic
    fun getImei(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        return try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei
        } catch (e: SecurityException) {
            null
        }
    }
}
