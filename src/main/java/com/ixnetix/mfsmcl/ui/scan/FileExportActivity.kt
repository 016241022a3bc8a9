/*
 * Shows the pages scanned into one directory and lets the user rename the scan, preview it as a
 * PDF, copy the pages to the gallery, keep it, or discard it. onCreate reads the directory path
 * and scan type from the extras that launcher sets, then loads the sorted bitmaps through
 * BitmapHelper. After that, initViews wires every button. Every exit to the home screen clears
 * BitmapHelper first, and the discard path deletes the directory as well. Gallery export first
 * checks storage access. On Android 11 and up it uses all-files access; below that it uses the
 * read and write runtime permissions, reached through the app settings page.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.ixnetix.mfsmcl.MainActivity
import com.ixnetix.mfsmcl.MyApplication
import com.ixnetix.mfsmcl.databinding.ActivityFileExportBinding
import com.ixnetix.mfsmcl.dialog.ExportBackTipWindow
import com.ixnetix.mfsmcl.dialog.RenameWindow
import com.ixnetix.mfsmcl.dialog.TipDialog
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.utils.GalleryUtils
import com.ixnetix.mfsmcl.utils.Utils

import java.io.File

class FileExportActivity : AppCompatActivity() {
    lateinit var dirPath: String
    private var needSave=false
    private lateinit var bitmaps:List<Bitmap>
    private var fileName="";
    /**
     * perStorageRequestCode tags the runtime permission request on older Android.
     * tipSettingRequestCode tags the settings screen opened from the tip dialog.
     */
    private val perStorageRequestCode=Utils.getRequestCode()
    internal val tipSettingRequestCode= Utils.getRequestCode()

    /**
     * Built when the field is initialised, before onCreate. The same dialog is reused each time a
     * gallery export finds storage access missing.
     */
    private val tipDialog = TipDialog(this)
    private lateinit var binding:ActivityFileExportBinding
    private lateinit var scanType: ScanType

    /**
     * Clears the cached bitmaps before navigating. FLAG_ACTIVITY_CLEAR_TOP closes the activities
     * above an existing MainActivity in the task.
     */
    internal fun backToHome(){
        BitmapHelper.clearAll()
        val intent= Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
    private fun checkStoragePermission(): Boolean {
        // On Android 11 (R) and later, only all-files access counts. On older versions, both the
        // read and the write permission must be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
    //没有存储权限申请
    internal fun goApplicationSetting(code:Int){
        // Opens this app's details page in system settings. A negative code starts it without
        // waiting for a result; any other code uses startActivityForResult under that code.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        MyApplication.allowLoadSplash=false;
        if(code<0){
            startActivity(intent)
        }else{
            startActivityForResult(intent, code)
        }
    }
    private fun initViews(){
        // Only the first page is previewed. If the directory held no bitmaps, first() throws
        // NoSuchElementException.
        Glide.with(this)
                .load(bitmaps.first())
            .into(binding.preview)

        // Both labels take the page count; for 3 bitmaps, each shows 3.
        binding.count.text="共"+bitmaps.size+"页"
        binding.exportImg.text="保存图片到相册（共"+bitmaps.size+"）张"
        binding.editName.setOnClickListener{
            val renamePopup = RenameWindow(this@FileExportActivity,fileName)
            // The confirmed name goes through setFileName, so the field and the label stay in
            // step. That name later names the PDF.
            renamePopup.confirmCallBack = { content: String ->
                setFileName(content)
                renamePopup.dismiss()
            }
            renamePopup.showPopupWindow()
        }
        binding.backEdit.setOnClickListener{
           onBackPressed()
        }
        binding.back.setOnClickListener{
            val tipPopup = ExportBackTipWindow(this@FileExportActivity)
            // Discarding removes the whole scan directory from disk before returning home.
            tipPopup.confirmCallBack = {
                File(dirPath).deleteRecursively()
               BitmapHelper.clearAll()
                backToHome()
            }
            tipPopup.showPopupWindow()

        }
        binding.save.setOnClickListener{
            // Saving leaves the directory on disk and only drops the cached bitmaps.
            BitmapHelper.clearAll()
            backToHome()
        }
        binding.exportPdf.setOnClickListener{
            // Passes the current fileName, so a rename made before this tap names the PDF.
            PdfPreviewActivity.launcher(this,dirPath,fileName)
        }
        binding.exportImg.setOnClickListener{
            if(checkStoragePermission()){
                // Pages are copied in BitmapHelper's sorted order, each under the "scanPicture"
                // label.
                val files= BitmapHelper.getSortedFiles(dirPath)
                for (file in files){
                    GalleryUtils.saveImageToGallery(this,"scanPicture",file)
                }
            }else{
               tipDialog.show("获取存储权限用于保存您拍摄的照片至手机相册，或选择本地相册图片进行编辑","去开启",
                    object : TipDialog.OnEventListener() {
                        override fun onConfirm() {
                            // On Android 11 and up, this opens the all-files access screen. Below
                            // that, it sends the user to the app settings page rather than showing
                            // the runtime prompt.
                            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.R){
                                requestStoragePermission()
                            }else{
                                goApplicationSetting(tipSettingRequestCode)
                            }
                        }
                    })
            }
        }

    }
    /**
     * On R and later, the access screen opens only when access is not already granted. Earlier
     * versions request both permissions together under perStorageRequestCode.
     */
    internal fun requestStoragePermission(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            if(!Environment.isExternalStorageManager()){
                val intent= Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        }else{
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                perStorageRequestCode
            )
        }
    }

    internal fun setFileName(fileName: String){
        this.fileName=fileName
        binding.name.text=fileName
    }
    /**
     * While needSave is false, backing out deletes the scan directory before the normal back
     * handling finishes the screen.
     */
    override fun onBackPressed() {
     if(!needSave){
          if(File(dirPath).exists()){
              File(dirPath).deleteRecursively()
          }
     }
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
         binding=ActivityFileExportBinding.inflate(layoutInflater)
        setContentView(binding.root)
         // The !! throws if the extra is absent; launcher always sets it. The initial name is the
         // directory's last path segment, so ".../scan_01" gives "scan_01".
         dirPath= intent.getStringExtra("dir_path")!!
         val name=File(dirPath).name
        setFileName(name)
        // valueOf throws IllegalArgumentException for an unknown name. launcher stores
        // scanType.name, so the value round-trips.
        scanType=ScanType.valueOf(intent.getStringExtra("scanType")!!)
        bitmaps= BitmapHelper.getSortedBitmapsFromDirectory(dirPath)
        initViews()
    }

    companion object {
        fun launcher(context: Context, dir: String, scanType: ScanType) {
            context.startActivity(Intent(context, FileExportActivity::class.java)
                .putExtra("dir_path",dir)
                .putExtra("scanType",scanType.name))
        }
    }
}
