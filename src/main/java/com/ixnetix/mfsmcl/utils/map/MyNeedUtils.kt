/*
 * Stateless static helpers for map-related work: SDK setup, unit conversion and formatting of
 * distances and areas, spherical polygon area from latitude and longitude points, location
 * permission checks, and view snapshots. All members sit in a companion object and share only the
 * earth radius constant, so they can be called independently.
 */
package com.ixnetix.mfsmcl.utils.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.model.LatLng
import com.ixnetix.mfsmcl.MyApplication
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import kotlin.math.sin

//自定义工具类
class MyNeedUtils {
    companion object{
        //返回一个view生成的bitmap
        fun getViewBitmap(view: View): Bitmap {
            // The view must already be laid out, because createBitmap throws when width or height
            // is zero. draw renders the view's current content into the bitmap.
            val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val cv = Canvas(bmp)
            view.draw(cv)
            return bmp
        }
        @JvmStatic
        //初始化地图
        fun initMap(){
            //隐私权政策
            //在调用地图相关 SDK 接口之前，接入方需要取得用户的同意授权，否则地图 SDK会拒绝工作
            SDKInitializer.setAgreePrivacy(MyApplication.getmInstance().applicationContext, true)
            //在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
            SDKInitializer.initialize(MyApplication.getmInstance().applicationContext)
            //设置使用的坐标类型为BD09LL
            SDKInitializer.setCoordType(CoordType.BD09LL)
        }

        //将平方米转为亩
        fun getMuData(squareMeters:Double):Double{
            // For example, 1333.34 square meters gives 2.0.
            return squareMeters/666.67
        }
        //将平方米转为公顷
        fun getHectareData(squareMeters:Double):Double{
            // Divides by 10000, so 25000 square meters gives 2.5.
            return squareMeters/10000.0f
        }
        //将平方米转为大亩
        fun getDaMuData(squareMeters:Double):Double{
            // Divides by 1000, so 2500 square meters gives 2.5.
            return squareMeters/1000.0f
        }
        fun getDistance(distance : Double): String {
            //判断distance距离>=1000米时将其转化为*.*千米
            var dis: String
            // For example, 1500 gives "1.5千米" and 850 gives "850米". Numbers are formatted with the
            // default locale.
            dis = if (distance >= 1000) {
                String.format("%.1f", (distance / 1000.0f)) + "千米"
            } else {
                String.format("%.0f", distance) + "米"
            }
            return dis
        }

        fun getArea(area:Double):String{
            //判断area面积>=1000000平方米时候将其转为平方公里
            val areaString:String
            // For example, 2500000 gives "2.5平方公里" and 5000 gives "5000平方米".
            if (area <1000000) {
                areaString=String.format("%.0f",area)+"平方米"
            } else{
                areaString=String.format("%.1f",area/1000000)+"平方公里"
            }
            return areaString
        }

        //经纬度多边形的面积
        //地球半径（米）
        private const val EARTH_RADIUS = 6378137.0

        /**
         * 求解经纬度点依次围成的多边形在地球表面上的面积（平方米），少于三个点时为0
         */
        @JvmStatic
        fun getArea(points: List<LatLng>): Double {
            // Fewer than three points enclose no area.
            if (points.size < 3) return 0.0
            var sum = 0.0
            // Sum over the closed ring on a sphere: (λ2−λ1)(2+sinφ1+sinφ2), in radians.
            for (i in points.indices) {
                val p1 = points[i]
                // The modulo index pairs the last point with the first to close the ring, so the
                // list need not repeat its starting point.
                val p2 = points[(i + 1) % points.size]
                sum += Math.toRadians(p2.longitude - p1.longitude) *
                        (2 + sin(Math.toRadians(p1.latitude)) + sin(Math.toRadians(p2.latitude)))
            }
            // Multiplying by the radius squared and halving turns the summed radian term into
            // square meters. abs gives the same result for clockwise and counterclockwise point
            // order.
            return abs(sum * EARTH_RADIUS * EARTH_RADIUS / 2.0)
        }

        //判断是否有定位相关的权限
        @JvmStatic
         fun checkPermission(context:Context):Boolean{
            // Returns true only when both coarse and fine location are granted; if either is
            // missing, the result is false.
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        }
        //获取当前的日期
        @SuppressLint("SimpleDateFormat")
        fun getNowTime():String{
            // A new formatter is built on each call and uses the default time zone, giving text in
            // the form yyyy-MM-dd.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return simpleDateFormat.format(Date(System.currentTimeMillis()))
        }
    }
}
