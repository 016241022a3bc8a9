/*
 * Keeps location state in a companion object and formats it into display strings. getLocation
 * joins the stored province, city and district, and getLocationPoi returns the street or, failing
 * that, the town. getWholeLocation combines the writable prefix and suffix fields.
 */
package com.ixnetix.mfsmcl.utils

import android.content.Context

import com.baidu.location.BDLocation

public class LocationUtils{
    companion object{
        private var currentLocation: BDLocation? = null

        @JvmStatic
        fun getCurrentLocation(): BDLocation? {
            return currentLocation
        }

        // 省+市+区
        @JvmStatic
        fun getLocation(): String? {
            if (getCurrentLocation() == null) {
                return null
            }
            // The parts are concatenated with no separator, so province A, city B and district C
            // give "ABC".
            return (getCurrentLocation()!!.province
                    + getCurrentLocation()!!.city
                    + getCurrentLocation()!!.district)
        }

        @JvmField
        var addressLevel = 7

        @JvmStatic
        fun getLocationPoi(): String? {
            val loc = getCurrentLocation() ?: return null

            loc.street?.let {
                return it
            } ?: run {
                loc.town.let {
                    return it
                } ?: run {
                    return null;
                }
            }


        }

        @JvmField
        var currentPrefix: String? = null
        @JvmField
        var currentSuffix: String? = null

        @JvmStatic
        fun getWholeLocation(): String {
            var suffix = currentSuffix ?: "正在定位";
            var prefix: String? = currentPrefix;

            // Cases are checked in order. With no prefix it returns the suffix, or the placeholder
            // text when that is null too. A prefix with a null suffix gives the prefix alone, and
            // an empty prefix gives the suffix. Otherwise it returns "prefix · suffix", for
            // example "A · B".
            return when {
                prefix == null -> {
                    suffix

                }
                currentSuffix == null -> {

                    prefix
                }
                prefix.isEmpty() -> suffix
                else -> "$prefix · $suffix";
            }

        }

        @JvmStatic
        fun init(context: Context) {

        }

    }
    interface OnLocationListener {
        fun onLocation()
    }
}
