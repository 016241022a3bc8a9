package com.ixnetix.mfsmcl.utils.map

import com.baidu.mapapi.model.LatLng
import kotlin.math.abs
import kotlin.math.sin

//自定义工具类：经纬度多边形的面积
class MyNeedUtils2 {
    companion object {
        //地球半径（米）
        private const val EARTH_RADIUS = 6378137.0

        /**
         * 求解经纬度点依次围成的多边形在地球表面上的面积（平方米），少于三个点时为0
         */
        @JvmStatic
        fun getArea(points: List<LatLng>): Double {
            if (points.size < 3) return 0.0
            var sum = 0.0
            // Sum over the closed ring on a sphere: (λ2−λ1)(2+sinφ1+sinφ2), in radians.
            for (i in points.indices) {
                val p1 = points[i]
                val p2 = points[(i + 1) % points.size]
                sum += Math.toRadians(p2.longitude - p1.longitude) *
                        (2 + sin(Math.toRadians(p1.latitude)) + sin(Math.toRadians(p2.latitude)))
            }
            return abs(sum * EARTH_RADIUS * EARTH_RADIUS / 2.0)
        }
    }
}
