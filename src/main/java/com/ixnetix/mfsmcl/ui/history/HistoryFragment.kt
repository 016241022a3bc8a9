/*
 * Lists saved scan folders from two app storage directories and offers actions on each one: save
 * its images to the gallery, preview it as a PDF, rename it, delete it or share it. initViews
 * builds the adapter and its option callback, which opens a HistoryFileToolWindow and branches on
 * the chosen OptionType. Rename and delete then reload the list through getAllHistory and
 * refreshData. Saving first checks storage access. On Android 11 and later that means all-files
 * access granted on a settings screen. Earlier versions need runtime read and write permissions,
 * and their result comes back through onRequestPermissionsResult.
 */
package com.ixnetix.mfsmcl.ui.history

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixnetix.mfsmcl.MyApplication
import com.ixnetix.mfsmcl.databinding.FragmentHistoryBinding
import com.ixnetix.mfsmcl.dialog.HistoryFileToolWindow
import com.ixnetix.mfsmcl.dialog.OptionType
import com.ixnetix.mfsmcl.dialog.RenameWindow
import com.ixnetix.mfsmcl.dialog.TipDialog
import com.ixnetix.mfsmcl.ui.scan.BitmapHelper
import com.ixnetix.mfsmcl.ui.scan.PdfPreviewActivity
import com.ixnetix.mfsmcl.utils.GalleryUtils
import com.ixnetix.mfsmcl.utils.PathUtils
import com.ixnetix.mfsmcl.utils.Share
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import java.io.File

class HistoryFragment : Fragment() {

    lateinit var binding: FragmentHistoryBinding
    internal lateinit var tipDialog: TipDialog

    internal lateinit var historyAdapter: HistoryAdapter

    /**
     * Both codes come from Utils.getRequestCode when the fragment is constructed.
     * perStorageRequestCode is used only for the runtime request in requestStoragePermission.
     */
    private val perStorageRequestCode = Utils.getRequestCode()
    internal val tipSettingRequestCode = Utils.getRequestCode()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so tipDialog exists before any row callback can show
        // it.
        tipDialog = TipDialog(requireContext())
    }

    /**
     * Returns the bitmaps folder's entries followed by the trans folder's entries. If the trans
     * folder can't be listed, the result is empty even when bitmaps has entries. If only bitmaps
     * can't be listed, the null-safe chain collapses and the elvis operator also gives an empty
     * list.
     */
    internal fun getAllHistory(): List<File> {
        val savePath = PathUtils.filesDirPath("/bitmaps/")
        val transPath = PathUtils.filesDirPath("/trans/")
        val transFiles = File(transPath).listFiles()?.toList()
        return if (transFiles != null) {
            (File(savePath).listFiles()?.toList()?.plus(transFiles))?.toList() ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * A negative requestCode opens the app details settings screen without waiting for a result.
     * Any other value goes through startActivityForResult with that code.
     * MyApplication.allowLoadSplash is set to false before either launch.
     */
    internal fun goApplicationSetting(requestCode: Int) {
        val appSetIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        appSetIntent.data = Uri.fromParts("package", requireActivity().packageName, null)
        MyApplication.allowLoadSplash = false
        if (requestCode < 0) {
            startActivity(appSetIntent)
        } else {
            startActivityForResult(appSetIntent, requestCode)
        }
    }

    private fun initViews() {
        val allHistory = getAllHistory()
        historyAdapter = HistoryAdapter(requireContext(), allHistory)
        // Each tap on a row's options button opens a new tool window for that folder. The window
        // is dismissed before the chosen action runs.
        historyAdapter.fileOptionCallback = { itemFile ->
            HistoryFileToolWindow(requireContext()).apply {
                optionCallback = {
                    dismiss()
                    when (it) {
                        OptionType.SAVE -> {
                            if (checkStoragePermission()) {
                                // Each file that BitmapHelper.getSortedFiles returns for the
                                // folder is saved to the gallery in turn, all under the same
                                // "scanPicture" name argument.
                                BitmapHelper.getSortedFiles(itemFile.path).forEach {
                                    GalleryUtils.saveImageToGallery(
                                        requireContext(),
                                        "scanPicture",
                                        it
                                    )
                                }
                            } else {
                                val title = "获取存储权限用于保存您拍摄的照片至手机相册，或选择本地相册图片进行编辑"
                                tipDialog.show(title, "去开启", object : TipDialog.OnEventListener() {
                                    override fun onConfirm() {
                                        // On Android 11 and later, confirming opens the all-files
                                        // access screen. Earlier versions go to the app details
                                        // screen with tipSettingRequestCode rather than making a
                                        // runtime request.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                            requestStoragePermission()
                                        } else {
                                            goApplicationSetting(tipSettingRequestCode)
                                        }
                                    }
                                })
                            }
                        }

                        OptionType.PREVIEW -> {
                            PdfPreviewActivity.launcher(requireContext(), itemFile.path, itemFile.name)
                        }

                        OptionType.RENAME -> {
                            RenameWindow(requireContext(), itemFile.name).apply {
                                // The rename window stays open when renameFolder returns false, so
                                // another name can be tried. On success the list is reloaded
                                // before the window closes.
                                confirmCallBack = {
                                    if(renameFolder(itemFile, it)) {
                                        historyAdapter.refreshData(getAllHistory())
                                        dismiss()
                                    }
                                }
                            }.showPopupWindow()
                        }

                        OptionType.DELETE -> {
                            // Deletes the folder and everything in it. The return value is not
                            // checked, and the list is reloaded either way.
                            itemFile.deleteRecursively()
                            historyAdapter.refreshData(getAllHistory())
                        }

                        OptionType.SHARE -> {
                            // A null listing, for an unreadable path or one that is not a
                            // directory, is handled like an empty folder: a toast is shown and
                            // nothing is shared.
                            val files = itemFile.listFiles() ?: emptyArray()
                            if (files.isEmpty()) {
                                ToastUtil.showToast(requireContext(), "无法分享")
                            } else {
                                // Passes the path of every direct entry of the folder, together
                                // with the folder's name.
                                Share.shareMultipleImages(
                                    requireContext(),
                                    files.map { subFile -> subFile.path },
                                    itemFile.name
                                )
                            }
                        }
                    }
                }
            }.showPopupWindow()
        }
        binding.historyList.adapter = historyAdapter
    }

    /**
     * Renames the folder within its parent directory. Returns false without renaming when the
     * source is missing or not a directory, or when the target name already exists, which also
     * shows a toast. Otherwise it returns the result of File.renameTo, which can itself be false.
     */
    fun renameFolder(oldFolder: File, newFileName: String): Boolean {
        // 检查旧文件夹是否存在
        if (!oldFolder.exists() || !oldFolder.isDirectory) {
            println("旧文件夹不存在或不是目录")
            return false
        }

        // 构建新文件夹路径
        val newFolder = File(oldFolder.parent, newFileName)

        // 确保新文件夹不存在
        if (newFolder.exists()) {
            ToastUtil.showToast(requireContext(), "文件名已存在")
            return false
        }

        // 尝试重命名文件夹
        val isRenamed = oldFolder.renameTo(newFolder)

        // 检查操作是否成功
        if (isRenamed) {
            println("文件夹重命名成功：${newFolder.absolutePath}")
        } else {
            println("文件夹重命名失败")
        }

        return isRenamed
    }

    /**
     * On Android 11 (R) and later, only all-files access counts. Below that, both read and write
     * external storage permissions must be granted.
     */
    internal fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

    internal fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This settings intent is started without a request code, so a grant is never reported
            // to onRequestPermissionsResult. It shows up only on the next call to
            // checkStoragePermission.
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                )
                startActivity(intent)
            }
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), perStorageRequestCode
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the runtime request made on versions before R arrives here. It rechecks the
        // permissions instead of reading grantResults and shows a toast if either is still
        // missing.
        if (requestCode == perStorageRequestCode) {
            if (!checkStoragePermission()) {
                ToastUtil.showToast(requireContext(), "请授予App读写文件的权限")
            }
        }
    }
}
