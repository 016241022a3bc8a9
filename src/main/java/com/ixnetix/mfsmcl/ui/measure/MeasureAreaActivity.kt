/*
 * Lets the user tap points on a Baidu map to outline a plot of land, then shows its perimeter and
 * area and hands a snapshot on to a result screen. Map taps add to mListUse only while the view
 * model's handState is 1. Each tap calls startDraw, which rebuilds every overlay from that list
 * and writes the distance and area into both the labels and the companion fields. Action codes
 * from the view model's clickState drive the flow: toggle marking, ask for permission, undo, or
 * finish. The location client is created only once location permission is held, either at startup
 * or after the request with code 100.
 */
package com.ixnetix.mfsmcl.ui.measure

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.utils.DistanceUtil
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.svkj.basemvvm.base.MvvmActivity
import com.ixnetix.mfsmcl.MyApplication
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.ActivityMeasureAreaBinding
import com.ixnetix.mfsmcl.dialog.TwiceSureDialog
import com.ixnetix.mfsmcl.utils.UIUtils
import com.ixnetix.mfsmcl.utils.map.MyNeedUtils

/**
 * mActivity：测面积界面
 */
class MeasureAreaActivity : MvvmActivity<ActivityMeasureAreaBinding, MeasureAreaViewModel>() {
    //是否初始化定位方式
    private var mHasInit: Boolean = false

    private var mLocationClient: LocationClient? = null //定位

    //使用的坐标集合 测距
    private val mListUse = arrayListOf<LatLng>()

    /**
     * These values live in the companion object, so they are shared by every instance and outlive
     * this activity after it finishes.
     */
    companion object {
        //当前地址
        var mNowAddress: String = "" //地址

        //当前距离
        var mDistance: Double = 0.0 //距离

        //当前面积
        var mArea: Double = 0.0 //面积

        var mBitmap: Bitmap? = null //地图截屏

        /**
         * 进入测面积界面
         */
        @JvmStatic
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, MeasureAreaActivity::class.java))
        }

    }

    /**
     * Taps made while marking is off are ignored.
     */
    var listener = object : BaiduMap.OnMapClickListener {
        override fun onMapClick(point: LatLng) {
            //开启标测点时
            if (mViewModel.handState.value == 1) {
                // Only the first point is reverse-geocoded, so the address always describes where
                // the outline starts. The lookup is asynchronous, so mNowAddress may still be
                // empty for a short time after this tap.
                if (mListUse.size == 0) { //首个坐标点要有效
                    getAddress(point)
                }
                mListUse.add(point)
                startDraw()
            }
        }

        override fun onMapPoiClick(mapPoi: MapPoi) {

        }
    }

    /**
     * Returns false for every polyline click.
     */
    val listenerPolyline = BaiduMap.OnPolylineClickListener { polyline -> false }

    /*------------------------------------------模块方法------------------------------------------*/

    /**
     * 根据经纬度获取地址信息
     */
    private fun getAddress(latLng: LatLng) {
        // A new GeoCoder is made for each lookup and released in its own result callback.
        val geoCoder = GeoCoder.newInstance()
        val reverseGeoCodeOption = ReverseGeoCodeOption().location(latLng)
        geoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult?) {
            }

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
                // A failed lookup carries no address, and the outline then has none.
                mNowAddress = result.address ?: ""
                geoCoder.destroy()
            }

        })
        geoCoder.reverseGeoCode(reverseGeoCodeOption)
    }


    /**
     * 初始化定位方式
     */
    private fun initLocationWay() {
        // The permission hint is hidden on every call, even when the client already exists.
        mViewDataBinding.tvPermission.visibility = View.GONE
        // Guards against a second LocationClient and listener when permission is granted again or
        // this is reached from both initView and onRequestPermissionsResult.
        if (mHasInit) {
            return
        }
        mHasInit = true

        LocationClient.setAgreePrivacy(true)
        mViewDataBinding.mapView.map.isMyLocationEnabled = true
        mLocationClient = LocationClient(this)
        val option = LocationClientOption()
        option.isOpenGps = true //打开GPS
        option.setCoorType("bd09ll") //设置坐标类型 gps定位,用这个坐标可以采用bd09ll
        option.setScanSpan(5000) //每5秒钟回调一次
        option.setIsNeedAddress(true) //获取详细地址信息
        mLocationClient?.locOption = option
        // The listener gets the MapView so that it can move the location layer and camera itself.
        mLocationClient?.registerLocationListener(MyLocationListener(mViewDataBinding.mapView))
        //准备启动sdk
        mLocationClient?.start()
    }


    /**
     * 加载插屏广告
     */
    private fun loadInnerAd() {
        HHADSDK.loadInner(this, "cp7", "测亩仪", object : ADSDKListener {
            override fun success() {
            }

            override fun show() {
            }

            override fun error(code: Int, msg: String) {
            }

            override fun skip() {
            }

        })
    }

    /**
     * 撤销操作
     */
    private fun undoLastPoint() {
        // With two or more points, only the last point is dropped and startDraw recomputes
        // everything from the rest.
        if (mListUse.size > 1) { //有两个点以上可撤销
            mListUse.removeAt(mListUse.size - 1)
            startDraw()
        } else if (mListUse.size == 1) {
            // Removing the only point also resets the shared address, distance, area and snapshot.
            // startDraw is not called here, so the text labels keep what they last showed.
            mListUse.removeAt(0)
            mNowAddress = ""
            mArea = 0.0
            mDistance = 0.0
            mBitmap = null
            mViewDataBinding.mapView.map.clear()
            mViewDataBinding.imgReturnOpr.visibility = View.GONE
        } else {
            mViewDataBinding.mapView.map.clear()
            mViewDataBinding.imgReturnOpr.visibility = View.GONE
        }
    }

    /**
     * 展示获取权限弹窗
     */
    private fun showDialog() {
        TwiceSureDialog(
            this,
            "权限申请",
            "定位权限：获取定位信息需要获取定位权限",
            "取消",
            "获取权限",
            false,
            true,
            object : TwiceSureDialog.CallBack {
                override fun sureClick() { //去获取权限
                    // Request code 100 must match the branch in onRequestPermissionsResult;
                    // otherwise location never starts after the user grants permission.
                    val permission = Array<String>(2) {
                        ""
                    }
                    permission.set(0, Manifest.permission.ACCESS_COARSE_LOCATION)
                    permission.set(1, Manifest.permission.ACCESS_FINE_LOCATION)
                    ActivityCompat.requestPermissions(
                        this@MeasureAreaActivity,
                        permission,
                        100
                    )
                }

                override fun cancelClick() {
                }

            }).show()
    }


    /**
     * 开始绘制
     */
    @SuppressLint("SetTextI18n")
    private fun startDraw() {
        // The map is cleared and every overlay redrawn from the list on each call. For example,
        // three points A, B, C give three markers, the line A–B–C, the closing segment A–C and a
        // filled triangle.
        if (mListUse.size > 0) {
            mViewDataBinding.imgReturnOpr.visibility = View.VISIBLE
        } else {
            mViewDataBinding.imgReturnOpr.visibility = View.GONE
        }
        mViewDataBinding.mapView.map.clear()

        //绘制标注点
        for (n in 0 until mListUse.size) {
            val dot = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_area_dot)
            val option = MarkerOptions()
                .position(mListUse[n])
                .icon(dot)
                .anchor(0.5f, 0.5f)
            mViewDataBinding.mapView.map.addOverlay(option)
        }
        //绘制线段
        if (mListUse.size > 1) {
            val option1 = PolylineOptions()
                .width(UIUtils.dip2px(this, 2f))
                .color(Color.parseColor("#FF6F00"))
                .points(mListUse)
            mViewDataBinding.mapView.map.addOverlay(option1)

            // The extra segment from the first point to the last closes the outline once there are
            // three or more points.
            if (mListUse.size > 2) {
                val ll = arrayListOf<LatLng>()
                ll.add(mListUse[0])
                ll.add(mListUse[mListUse.size - 1])
                val option2 = PolylineOptions()
                    .width(UIUtils.dip2px(this, 2f))
                    .color(Color.parseColor("#FF6F00"))
                    .points(ll)
                mViewDataBinding.mapView.map.addOverlay(option2)
            }
        }

        //绘制区域
        if (mListUse.size >= 3) {
            // The polygon has a transparent stroke, so its edges come only from the two polylines
            // above.
            val option3 = PolygonOptions()
                .points(mListUse)
                .fillColor(Color.parseColor("#1FFF6F00")) //填充区域颜色
                .stroke(Stroke(0, Color.parseColor("#00000000"))) //外边框宽度
            mViewDataBinding.mapView.map.addOverlay(option3)
        }

        //测距
        var distanceResult = 0.0
        // With two points the result is one segment. With more, the loop sums consecutive segments
        // and, at the last index, adds the segment back to the first point. For A, B, C that is AB
        // + BC + CA, the closed perimeter.
        if (mListUse.size > 1) {
            if (mListUse.size == 2) {
                distanceResult = DistanceUtil.getDistance(mListUse[0], mListUse[1])
            } else {
                for (n in 0 until mListUse.size) {
                    if (n == mListUse.size - 1) {
                        distanceResult += DistanceUtil.getDistance(mListUse[0], mListUse[n])
                    } else {
                        distanceResult += DistanceUtil.getDistance(mListUse[n], mListUse[n + 1])
                    }
                }
            }
        }
        // Stored in the shared field as well as shown, so both always match the current list.
        mDistance = distanceResult
        mViewDataBinding.tvLength1.text = MyNeedUtils.getDistance(distanceResult)

        //测面积
        mArea = MyNeedUtils.getArea(mListUse)
        mViewDataBinding.tvLength2.text = MyNeedUtils.getArea(mArea)
    }


    /*------------------------------------------继承方法------------------------------------------*/
    override fun initListener() {
        super.initListener()
        // Codes: 1 toggles marking, 2 shows the permission dialog, 3 undoes, and 4 finishes and
        // opens the result screen.
        mViewModel.clickState.observe(this) {
            // A tap is handled once: cleared to 0, a recreated screen does not run it again.
            if (it != 0) mViewModel.clickState.value = 0
            // The 0 written just above is delivered to this same observer and matches no branch.
            when (it) {
                1 -> {
                    if (!MyNeedUtils.checkPermission(this)) { //无权限
                        showDialog()
                        return@observe
                    }
                    // Any value other than 0, including null, switches marking off.
                    mViewModel.handState.value = if (mViewModel.handState.value == 0) 1 else 0
                }
                2 -> {
                    showDialog()
                }
                3 -> {
                    undoLastPoint()
                }
                4 -> {
                    if (!MyNeedUtils.checkPermission(this)) { //无权限
                        showDialog()
                        return@observe
                    }
                    // handState 0 means marking is off, and switching it off has already emptied
                    // the list.
                    if (mViewModel.handState.value == 0) { //未开启标注点功能
                        showToast("请点击标测点开启标测点功能")
                        return@observe
                    }
                    // At least three points are needed to form an area.
                    if (mListUse.size < 3) {
                        showToast("至少在地图上点击标注三个点形成平面")
                        return@observe
                    }
                    //获取截屏
                    mViewDataBinding.mapView.map.snapshot { bitmap ->
                        if (bitmap == null) {
                            // If the snapshot fails, the shared bitmap stays unchanged and the
                            // result screen is not opened.
                            showToast("获取地图信息失败，请稍候重试")
                            return@snapshot
                        }
                        // The bitmap must be stored before the result screen starts, since it is
                        // passed through the companion field rather than the intent.
                        mBitmap = bitmap
                        MeasureAreaResultActivity.startSelf(this)
                    }
                }
            }
        }

        mViewModel.handState.observe(this) {
            // Switching marking off discards all points and redraws, which hides the undo button
            // and resets the distance and area. This only happens while permission is held.
            if (it == 0) { //停止标注点
                if (MyNeedUtils.checkPermission(this)) { //有权限
                    mListUse.clear()
                    startDraw()
                }
            }
        }

        // Tap handling depends on handState, which is updated by the observer above.
        mViewDataBinding.mapView.map.setOnMapClickListener(listener)
        mViewDataBinding.mapView.map.setOnPolylineClickListener(listenerPolyline)
    }

    override fun initView() {
        //处理沉浸式头部
        val layoutParamsRelTop = mViewDataBinding.relTop.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the header below the status bar so that it does not sit under it.
        layoutParamsRelTop.topMargin = UIUtils.getStatusBarHeight(this).toInt()

        mViewDataBinding.mapView.showZoomControls(false)

        // Without permission only the hint is shown; location starts later from
        // onRequestPermissionsResult.
        if (MyNeedUtils.checkPermission(this)) {
            initLocationWay()
        } else {
            mViewDataBinding.tvPermission.visibility = View.VISIBLE
        }

        //加载插屏广告
        loadInnerAd()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Location updates are stopped before the map is destroyed, because the listener keeps
        // writing to the map.
        mLocationClient?.stop()
        mViewDataBinding.mapView.map.isMyLocationEnabled = false
        mViewDataBinding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        mViewDataBinding.mapView.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                // Location starts only if permission is really held now, not merely because a
                // result came back for code 100.
                if (MyNeedUtils.checkPermission(this)) { //有权限
                    initLocationWay()
                }
            }
        }
    }

    override fun onResume() {
        mViewDataBinding.mapView.onResume()
        super.onResume()
    }

    /**
     * 定位监听
     */
    class MyLocationListener(val mapView: MapView) : BDAbstractLocationListener() {
        /**
         * Only the first fix clears the map's overlays and centres the camera at zoom 15. Later
         * fixes just move the location marker.
         */
        private var isFirstLoc = true

        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null) {
                return
            }
            // Permission is checked against the application context on every callback, so fixes
            // that arrive after permission is revoked are dropped.
            if (!MyNeedUtils.checkPermission(
                    MyApplication.getmInstance()
                )
            ) { //无权限
                return
            }
            val locData = MyLocationData.Builder()
                .accuracy(location.radius) //此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude).build()
            // Every fix, not just the first one, updates the location marker's position, accuracy
            // and direction.
            mapView.map.setMyLocationData(locData)
            if (isFirstLoc) {
                isFirstLoc = false
                mapView.map.clear()
                //构造新的坐标
                val ll = LatLng(location.latitude, location.longitude)
                val msu =
                    MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(ll).zoom(15f).build())
                mapView.map.animateMapStatus(msu)
            }
        }
    }

    /*------------------------------------------默认方法------------------------------------------*/

    override fun getViewModel(): MeasureAreaViewModel =
        provideViewModel(MeasureAreaViewModel::class.java)

    override fun getBindingVariable(): Int = 2

    override fun getLayoutId(): Int = R.layout.activity_measure_area


}
