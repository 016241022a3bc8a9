/*
 * Renders the home screen's grid of measuring and scanning tools and gates each one: a tap goes
 * ahead when that tool's saved preference flag is true or HHADSDK reports the user as VIP, and
 * otherwise opens the VIP flow. Camera-based tools pass through allowCamera, which runs the launch
 * only after the camera permission is granted. Each allowed launch saves the tool's flag as false,
 * starts its activity and then requests an inner ad. The binding is created in onCreateView and
 * listeners are wired in onViewCreated, so every listener runs against an inflated view. onResume
 * reloads the avatar and hides the permission banner that allowCamera shows.
 */
package com.ixnetix.mfsmcl.ui.home

import android.Manifest
import android.annotation.SuppressLint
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
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.hhjz.adlib.vip.VipLauncher
import com.ixnetix.mfsmcl.MyApplication
import com.ixnetix.mfsmcl.databinding.FragmentHomeBinding
import com.ixnetix.mfsmcl.dialog.TipStyleTwoDialog
import com.ixnetix.mfsmcl.ui.measure.ARMeasureActivity
import com.ixnetix.mfsmcl.ui.measure.MeasureAreaActivity
import com.ixnetix.mfsmcl.ui.measure.ProtractorRuleActivity
import com.ixnetix.mfsmcl.ui.measure.StraightRuleActivity
import com.ixnetix.mfsmcl.ui.mine.BecomeVipActivity
import com.ixnetix.mfsmcl.ui.mine.BecomeVipSignActivity
import com.ixnetix.mfsmcl.ui.pdf.activity.PDFActivity
import com.ixnetix.mfsmcl.ui.scan.RecognizeActivity
import com.ixnetix.mfsmcl.ui.scan.ScanAllActivity
import com.ixnetix.mfsmcl.ui.scan.ScanBookActivity
import com.ixnetix.mfsmcl.ui.scan.ScanExtraActivity
import com.ixnetix.mfsmcl.ui.scan.ScanFileActivity
import com.ixnetix.mfsmcl.ui.scan.ScanIdCardActivity
import com.ixnetix.mfsmcl.ui.scan.ScanTransActivity
import com.ixnetix.mfsmcl.utils.ImageLoadUtils
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.tbruyelle.rxpermissions2.RxPermissions

class HomeFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then, or from a method that runs without a view,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding

    /**
     * Fixed once per fragment instance and passed to requestStoragePermission's runtime request;
     * onRequestPermissionsResult compares against this same value to recognise the storage
     * request.
     */
    private val perStorageRequestCode = Utils.getRequestCode()

    /**
     * Defaults to a no-op, so tapping the avatar does nothing until the host assigns a handler
     * that switches to the mine page.
     */
    var switchToMineCallback: () -> Unit = {}
    /**
     * Opens the system details screen for this app's own package, built from a "package" scheme
     * URI with the package name. It clears MyApplication.allowLoadSplash before leaving. A
     * negative requestCode starts the screen without expecting a result; zero or above uses
     * startActivityForResult, so the code comes back in onActivityResult.
     */
    private fun goApplicationSetting(requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        MyApplication.allowLoadSplash = false
        if (requestCode < 0) {
            startActivity(intent)
        } else {
            startActivityForResult(intent, requestCode)
        }
    }

    private fun initViews() {
        // Both VIP buttons, and every blocked tool below, call launcherVip with identical
        // arguments, so a change to the VIP entry has to be repeated at each call site.
        binding.goToVip1.setOnClickListener {
            VipLauncher(requireActivity()).launcherVip(
                false,
                1999,
                null,
                BecomeVipActivity::class.java,
                BecomeVipSignActivity::class.java
            )
        }
        binding.goToVip2.setOnClickListener {
            VipLauncher(requireActivity()).launcherVip(
                false,
                1999,
                null,
                BecomeVipActivity::class.java,
                BecomeVipSignActivity::class.java
            )
        }
        // The avatar view doubles as the button that hands navigation to the host through
        // switchToMineCallback.
        binding.toMine.setOnClickListener {
            switchToMineCallback()
        }

        // Pattern used by every tool below: the flag check or the VIP check decides access; on
        // success the flag is saved as false, so after one use only VIP users pass the check
        // again.
        binding.toolArMeasure.setOnClickListener {
            if (SharePreferenceUtils.getArMeasure(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) {
                // Flag saving, launch and ad load sit inside the callback, so a denied camera
                // permission leaves the flag untouched and the tool can still be tried again.
                allowCamera {
                    SharePreferenceUtils.saveArMeasure(context, false)
                    ARMeasureActivity.launcher(requireContext())
                    loadInnerAd()
                }
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
        // Area measuring is the only measure tool here that skips allowCamera, so its flag is
        // cleared and its screen opened straight away.
        binding.toolMeasureArea.setOnClickListener {
            if (SharePreferenceUtils.getMeasureArea(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) { // 测量面积

                SharePreferenceUtils.saveMeasureArea(context, false)
                MeasureAreaActivity.startSelf(requireContext())
                loadInnerAd()
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
        // Same gate as the AR tool: the flag is cleared only after the camera permission is
        // granted.
        binding.toolProtractor.setOnClickListener {
            if (SharePreferenceUtils.getProtractor(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) { // 量角器

                allowCamera {
                    SharePreferenceUtils.saveProtractor(context, false)
                    ProtractorRuleActivity.launcher(requireContext())
                    loadInnerAd()
                }
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
        // Straight ruler follows the same camera-gated sequence as the protractor.
        binding.toolRule.setOnClickListener {
            if (SharePreferenceUtils.getStraightRule(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) { // 尺子/角度标注
                allowCamera {
                    SharePreferenceUtils.saveStraightRule(context, false)
                    StraightRuleActivity.launcher(requireContext())
                    loadInnerAd()
                }
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
        // The gate is the same, but here the activity starts before the flag is saved; both happen
        // inside the granted callback, so the result for the user does not change.
        binding.toolScanAll.setOnClickListener {
            if (SharePreferenceUtils.getScanAll(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) {
                allowCamera {
                    ScanAllActivity.launcher(requireContext())
                    SharePreferenceUtils.saveScanAll(context, false)
                    loadInnerAd()
                }
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
        // Document scanning: camera-gated, with the flag cleared before launch.
        binding.toolScanFile.setOnClickListener {
            if (SharePreferenceUtils.getScanFile(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) {
                allowCamera {
                    SharePreferenceUtils.saveScanFile(context, false)
                    ScanFileActivity.launcher(requireContext())
                    loadInnerAd()
                }
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
        // ID card scanning uses the same camera-gated sequence.
        binding.toolScanIdCard.setOnClickListener {
            if (SharePreferenceUtils.getScanIdCard(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) { // 拉起扫描身份证

                allowCamera {
                    SharePreferenceUtils.saveScanIdCard(context, false)
                    ScanIdCardActivity.launcher(requireContext())
                    loadInnerAd()
                }
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
        // PDF conversion needs no camera, so like area measuring it launches directly with an
        // explicit Intent instead of a launcher helper.
        binding.toolScanPdfConversion.setOnClickListener {
            if (SharePreferenceUtils.getPdfConversion(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) {
                SharePreferenceUtils.savePdfConversion(context, false)
                startActivity(Intent(requireContext(), PDFActivity::class.java))
                loadInnerAd()
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }


        // Recognition is camera-gated; the flag is cleared only on grant.
        binding.toolScanRecognition.setOnClickListener {
            if (SharePreferenceUtils.getRecognize(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) {
                allowCamera {
                    SharePreferenceUtils.saveRecognize(context, false)
                    RecognizeActivity.launcher(requireContext())
                    loadInnerAd()
                }
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
        // Translation scanning follows the same camera-gated flag-then-launch order.
        binding.toolScanTranslation.setOnClickListener {
            if (SharePreferenceUtils.getTranslation(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) {
                allowCamera {
                    SharePreferenceUtils.saveTranslation(context, false)
                    ScanTransActivity.launcher(requireContext())
                    loadInnerAd()
                }
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
        // Text extraction scanning uses the same camera-gated sequence.
        binding.toolScanExtraText.setOnClickListener {
            if (SharePreferenceUtils.getExtraText(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) {
                allowCamera {
                    SharePreferenceUtils.saveExtraText(context, false)
                    ScanExtraActivity.launcher(requireContext())
                    loadInnerAd()
                }
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
        // Book scanning is the last tool and follows the same camera-gated sequence.
        binding.toolScanBook.setOnClickListener {
            if (SharePreferenceUtils.getScanBook(context) || HHADSDK.getUserInfo(context)
                    .isVip(context)
            ) {
                allowCamera {
                    SharePreferenceUtils.saveScanBook(context, false)
                    ScanBookActivity.launcher(requireContext())
                    loadInnerAd()
                }
            } else {
                VipLauncher(requireActivity()).launcherVip(
                    false,
                    1999,
                    null,
                    BecomeVipActivity::class.java,
                    BecomeVipSignActivity::class.java
                )
            }
        }
    }

    /**
     * Requests an inner ad with the "cp4" slot and a page label. Every listener callback is empty,
     * so a failed or skipped ad has no effect on the tool that was just opened.
     */
    internal fun loadInnerAd() {
        HHADSDK.loadInner(
            context,
            "cp4",
            "功能二级页面",
            object : ADSDKListener {
                override fun success() {}
                override fun error(code: Int, msg: String) {}
                override fun show() {}
                override fun skip() {}
            })
    }

    /**
     * On API 30 and up, only all-files access decides the result and write counts as granted.
     * Below 30, both runtime permissions must be granted: for example, on API 29 with read granted
     * and write denied, the method returns false.
     */
    private fun checkStoragePermission(): Boolean {
        var isReadStorageAccept = true
        val isWriteStorageAccept: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                isReadStorageAccept = false
            }
            // On Android 11+ all-files access covers both reading and writing
            isWriteStorageAccept = true
        } else {
            val readPermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            isReadStorageAccept = readPermission == PackageManager.PERMISSION_GRANTED
            val writePermission = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            isWriteStorageAccept = writePermission == PackageManager.PERMISSION_GRANTED
        }
        return isReadStorageAccept && isWriteStorageAccept
    }

    /**
     * On API 30 and up it opens the system all-files access screen only when access is missing and
     * tracks no result. Below 30 it asks for read and write together under perStorageRequestCode.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val hasStoragePermission = Environment.isExternalStorageManager()
            if (!hasStoragePermission) {
                startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            }
        } else {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            ActivityCompat.requestPermissions(
                requireActivity(),
                permissions,
                perStorageRequestCode
            )
        }
    }

    /**
     * RxPermissions returns an Observable whose subscription is not kept, which the suppression
     * covers. The callback runs only when the camera permission is granted; a denial shows a toast
     * asking the user to grant the permission and retry.
     */
    @SuppressLint("CheckResult")
    fun allowCamera(allowed: () -> Unit) {
        // Once the user has confirmed the explanation dialog, the saved flag makes later calls go
        // straight to the system permission request.
        if (SharePreferenceUtils.getAllowCamera(context)) {
            RxPermissions(this@HomeFragment)
                .request(Manifest.permission.CAMERA).subscribe {
                    if (it) {
                        allowed.invoke()
                    } else {
                        ToastUtil.showToast2(context, "请授予相机权限后重试")
                    }
                }
        } else {
            // The dialog listener only handles confirmation, so dismissing the dialog any other
            // way leaves the flag unsaved, does not request the permission and does not run the
            // callback.
            TipStyleTwoDialog(requireActivity()).show("权限请求",
                "开启相机权限是为了您正常使用相机功能，向您提供更好的使用体验。您可以取消，相机功能将不可用，但不影响其他功能的使用。", object : TipStyleTwoDialog.OnEventListener {
                    override fun onConfirm() {
                        // Saved before the request, so the explanation dialog is not shown again
                        // even if the permission is then denied.
                        SharePreferenceUtils.saveAllowCamera(activity)
                        binding.permissionTip.text =
                            "开启相机权限是为了您正常使用相机功能，向您提供更好的使用体验。您可以取消，相机功能将不可用，但不影响其他功能的使用。"
                        // The banner repeats the explanation while the system prompt is up;
                        // onResume hides it again, so it stays only until the fragment next
                        // resumes.
                        binding.permissionContainer.visibility = View.VISIBLE
                        RxPermissions(this@HomeFragment)
                            .request(Manifest.permission.CAMERA).subscribe {
                                if (it) {
                                    allowed.invoke()
                                } else {
                                    ToastUtil.showToast2(context, "请授予相机权限后重试")
                                }
                            }
                    }
                })
        }
    }

    /**
     * The callback runs only when checkStoragePermission already passes. Confirming the dialog
     * starts a request but does not invoke the callback, so the caller has to trigger the action
     * again after a grant. The dialog has no saved flag and appears each time storage access is
     * missing.
     */
    fun allowStorage(allowed: () -> Unit) {
        if (checkStoragePermission()) {
            allowed.invoke()
        } else {
            TipStyleTwoDialog(requireActivity()).show("权限请求",
                "开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。",
                object : TipStyleTwoDialog.OnEventListener {
                    override fun onConfirm() {
                        requestStoragePermission()
                    }
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the fragment manager attaches the returned root
        // view.
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired here, after onCreateView, because each one uses binding.
        initViews()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A result with this request code is checked against the live permission state, not
        // grantResults, so it also covers read and write being answered differently.
        if (requestCode == perStorageRequestCode && !checkStoragePermission()) {
            ToastUtil.showToast(requireContext(), "请授予App读写文件的权限")
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // User info is read again on each resume, so the avatar reflects any change made while
        // another screen was in front.
        val userInfo = HHADSDK.getUserInfo(MyApplication.context)
        ImageLoadUtils.loadRoundImage(
            requireContext(),
            userInfo.iconPath,
            binding.toMine
        )
        // Clears the camera banner that allowCamera shows, so it never stays visible after the
        // user returns to this screen.
        binding.permissionTip.text = null
        binding.permissionContainer.visibility = View.GONE
    }
}
