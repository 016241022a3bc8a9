/*
 * Shows the result of an area measurement and lets the user save it as a picture. initData reads
 * the area, distance, address and image from static fields on MeasureAreaActivity, so that screen
 * must fill them before startSelf is called. Taps go from the view model's BindingCommands through
 * clickState to initListener, which runs saveWay or finishes. saveWay renders the consCenter view
 * to a JPEG under the temp path and copies it to the gallery only if checkStoragePermission
 * passes. Otherwise it asks through TipDialog and requestStoragePermission, and the result comes
 * back through onRequestPermissionsResult.
 */
package com.ixnetix.mfsmcl.ui.measure

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.svkj.basemvvm.base.MvvmActivity
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.ActivityMeasureAreaResultBinding
import com.ixnetix.mfsmcl.dialog.TipDialog
import com.ixnetix.mfsmcl.utils.GalleryUtils
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.UIUtils
import com.ixnetix.mfsmcl.utils.map.MyNeedUtils
import lib.mvvm.base.utils.BitmapSaver
import java.io.File

class MeasureAreaResultActivity :
    MvvmActivity<ActivityMeasureAreaResultBinding, MeasureAreaResultViewModel>() {

    /**
     * Built when the activity object is constructed, with this activity as its context, and reused
     * for every permission prompt from saveWay.
     */
    private val tipDialog = TipDialog(this)

    companion object {
        // Starts the screen with a bare intent and no extras; all data comes from
        // MeasureAreaActivity's static fields instead.
        @JvmStatic
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, MeasureAreaResultActivity::class.java))
        }
    }

    override fun getBindingVariable() = 3

    override fun getLayoutId() = R.layout.activity_measure_area_result

    override fun getViewModel(): MeasureAreaResultViewModel =
        provideViewModel(MeasureAreaResultViewModel::class.java)


    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Mu value rounded to a whole number with no decimals, followed by the 亩 unit.
        mViewDataBinding.tv2.text = "${String.format("%.0f", MyNeedUtils.getMuData(MeasureAreaActivity.mArea))}亩"
        // Joins getArea's text with the 大亩 value (no decimals) and the 公顷 value (one decimal),
        // separated by slashes, e.g. "<area>/3大亩/0.2公顷".
        mViewDataBinding.tv3.text =
            StringBuffer().append(
                MyNeedUtils.getArea(
                    MeasureAreaActivity.mArea
                )
            ).append(
                "/${
                    String.format(
                        "%.0f",
                        MyNeedUtils.getDaMuData(MeasureAreaActivity.mArea)
                    )
                }大亩"
            )
                .append(
                    "/${
                        String.format(
                            "%.1f",
                            MyNeedUtils.getHectareData(MeasureAreaActivity.mArea)
                        )
                    }公顷"
                ).toString()
        // Caption made of the 测亩仪 prefix, the current time and the whole-number mu value, joined
        // by dashes.
        mViewDataBinding.tv8.text =
            StringBuffer().append("测亩仪-").append(MyNeedUtils.getNowTime()).append("-")
                .append("${String.format("%.0f", MyNeedUtils.getMuData(MeasureAreaActivity.mArea))}亩").toString()
        // Address and distance are read once here; later changes to those static fields do not
        // update this screen.
        mViewDataBinding.tv7.text = MeasureAreaActivity.mNowAddress
        mViewDataBinding.tv5.text = MyNeedUtils.getDistance(MeasureAreaActivity.mDistance)
    }

    override fun initListener() {
        super.initListener()
        mViewModel.clickState.observe(this) {
            // A tap is handled once: cleared to 0, a recreated screen does not save or finish again.
            if (it != 0) mViewModel.clickState.value = 0
            // Code 1 comes from the save tap and 2 from the continue tap; the reset value 0
            // matches no branch and does nothing.
            when (it) {
                1 -> {
                    saveWay()
                }
                2 -> {
                    finish()
                }
            }
        }
    }


    override fun initView() {
        val params: ConstraintLayout.LayoutParams =
            mViewDataBinding.relTop.layoutParams as ConstraintLayout.LayoutParams
        // Moves the top bar down by the status bar height by changing its existing layout params
        // in place.
        params.topMargin = UIUtils.getStatusBarHeight(this).toInt()
        // With no bitmap, the image view keeps whatever the layout gives it.
        MeasureAreaActivity.mBitmap?.let {
            mViewDataBinding.imgResult.setImageBitmap(it)
        }
    }

    /**
     * 保存
     */
    private fun saveWay() {
        // The timestamped name keeps each save in its own file, and the file is written before any
        // permission check.
        val savePath = Constants.getTempPath("", "ceMu_" + System.currentTimeMillis() + ".jpg")
        // Renders only the consCenter view, not the whole screen, into the saved bitmap.
        BitmapSaver.save(savePath, MyNeedUtils.getViewBitmap(mViewDataBinding.consCenter))

        //检查存储权限
        if (checkStoragePermission()) {
            // Copies the written file into the gallery under the ceMuPicture name.
            GalleryUtils.saveImageToGallery(this, "ceMuPicture", File(savePath))
            ToastUtil.showToast(this, "保存成功")

        } else {
            // Without permission this save never reaches the gallery; after granting, the user
            // must tap save again because nothing retries it.
            tipDialog.show("获取存储权限用于保存您拍摄的照片至手机相册，或选择本地相册图片进行编辑", "去开启", object :
                TipDialog.OnEventListener() {
                override fun onConfirm() {
                    requestStoragePermission()
                }
            })
        }
    }

    private fun checkStoragePermission(): Boolean {
        // Android 11 and up check for all-files access; older versions need both read and write
        // permission granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val readPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val writePermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent =
                    Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                // Opens the system settings page for all-files access; its result is not awaited,
                // so the next save runs the check again.
                startActivity(intent)
            }
        } else {
            // Request code 100 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                100
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Rechecks the live permission state instead of reading grantResults, so a partial grant
        // still shows the warning toast.
        if (requestCode == 100){
            if (!checkStoragePermission()){
                ToastUtil.showToast(this,"请授予App读写文件的权限")
            }
        }
    }
}
