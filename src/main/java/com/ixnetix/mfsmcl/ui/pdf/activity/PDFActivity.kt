/*
 * Shows a menu of four PDF tools and opens the matching screen only after the needed storage
 * access is in place. Every tile first checks all-files access, which applies on Android 11 and
 * later. The picture-to-PDF tile also asks for read and write storage at runtime. When that
 * runtime request is granted, onRequestPermissionsResult opens the photo screen directly. An inner
 * ad loads in onCreate, and a feed ad loads at the bottom of the page from initViews.
 */
package com.ixnetix.mfsmcl.ui.pdf.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.ixnetix.mfsmcl.databinding.ActivityPdfBinding
import com.ixnetix.mfsmcl.dialog.TipStyleTwoDialog
import com.ixnetix.mfsmcl.utils.Utils

class PDFActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPdfBinding
    /**
     * On Android 11 (R) and later without all-files access, a confirm dialog opens the system
     * settings page for it with request code 200. In that branch action is not called, so the user
     * has to tap the tile again after returning. Below R, or once access is granted, action runs
     * at once.
     */
    private fun allowManagerPermission(action: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val dialog = TipStyleTwoDialog(this)
            dialog.show("管理所有文件权限请求","我们需要访问所有文件权限，才能正常使用文件读写等功能",object :TipStyleTwoDialog.OnEventListener{
                override fun onConfirm() {
                    val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                    startActivityForResult(intent,200)
                }
            })
        } else {
            action()
        }
    }

    /**
     * 动态获取存储权限
     */
    internal fun allowWritePermission(action: () -> Unit) {
        // Both permissions are requested together when either is missing, and WRITE is added
        // first. So grantResults[0] in onRequestPermissionsResult is the write result.
        val permissionList = ArrayList<String>()
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // Action runs here only when nothing is missing. After a grant, onRequestPermissionsResult
        // starts PhotoOverviewActivity itself rather than calling action. Any caller with a
        // different action would not see it run after the grant.
        if (permissionList.isNotEmpty())  {
            val dialog = TipStyleTwoDialog(this)
            dialog.show("存储权限请求","我们需要存储权限，才能正常使用相册导入、图片存储等功能",object :TipStyleTwoDialog.OnEventListener{
                override fun onConfirm() {
                    ActivityCompat.requestPermissions(
                        this@PDFActivity,
                        permissionList.toTypedArray(), 200
                    )
                }
            })
            
        } else {
            action()
        }
    }

    private fun initViews() {
        // 合并
        binding.rlPdfMerge.setOnClickListener {
            // Merge, split and PDF-to-picture all open PDFOverviewActivity and differ only in the
            // PDF_OPERATION_KEY extra.
            allowManagerPermission{
                startActivity(Intent(this, PDFOverviewActivity::class.java).apply {
                    putExtra("PDF_OPERATION_KEY", PDFOverviewActivity.OPERATION_MERGE)
                })
            }
        }
        // 分离
        binding.rlPdfSplit.setOnClickListener {
            allowManagerPermission{
                startActivity(Intent(this, PDFOverviewActivity::class.java).apply {
                    putExtra("PDF_OPERATION_KEY", PDFOverviewActivity.OPERATION_SPLIT)
                })
            }

        }
        // PDF转图片
        binding.rlPdfToPicture.setOnClickListener {
            allowManagerPermission{
                startActivity(Intent(this, PDFOverviewActivity::class.java).apply {
                    putExtra("PDF_OPERATION_KEY", PDFOverviewActivity.OPERATION_TO_PICTURE)
                })
            }
        }
        // 图片转PDF
        binding.rlPictureToPdf.setOnClickListener {
            // Both checks are nested: all-files access first, then runtime storage. The photo
            // screen opens only when both already pass.
            allowManagerPermission{
                allowWritePermission {
                    startActivity(Intent(this, PhotoOverviewActivity::class.java))
                }
            }
        }
        binding.backView.setOnClickListener { finish() }
        // The feed ad fills binding.adContainer, so binding must already be inflated.
        showFeed()
    }



    private fun loadInnerAd() {
        // All callbacks are empty, so whether the ad loads or fails does not change this page.
        HHADSDK.loadInner(this,"cp6","PDF功能子页面",object : ADSDKListener {
            override fun success() {
            }

            override fun error(code: Int, message: String) {
            }

            override fun show() {
            }

            override fun skip() {
            }
        })
    }

    private fun showFeed(){
        HHADSDK.loadFeed(this,binding.adContainer,"xxl2","PDF页底部",object : ADSDKListener {
            override fun success() {
            }

            override fun error(code: Int, message: String) {
            }

            override fun show() {
            }

            override fun skip() {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        // The binding must be inflated before initViews, which attaches the click listeners and
        // the feed ad to its views.
        binding = ActivityPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        loadInnerAd()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 200 is also used for the settings intent, but that result comes through the
        // activity-result path and not through this method.
        if (requestCode == 200){
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 存储权限已授予，进入图片选择
                startActivity(Intent(this,PhotoOverviewActivity::class.java))
            }
        }
    }
}
