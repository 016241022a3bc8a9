/*
 * Lets the user pick a scan type in a centered popup that can only be left through its submit
 * button, then reports the choice. Tapping general or ID card routes through setScanType, which
 * stores the type, swaps the guide image and updates both buttons' selected states; submit
 * dismisses and passes the stored type to scanTypeCallback.
 */
package com.ixnetix.mfsmcl.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.WindowScanCardGuidBinding
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.bumptech.glide.Glide
import razerdp.basepopup.BasePopupWindow

class ScanCardGuidWindow constructor(val context: Context) : BasePopupWindow(context) {
    private val binding by lazy { WindowScanCardGuidBinding.inflate(LayoutInflater.from(context)) }
    var scanTypeCallback: (ScanType) -> Unit = {}
    private var scanType: ScanType = ScanType.ID_CARD

    init {
        setPopupGravity(Gravity.CENTER)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        // Outside taps and back press are both disabled, so submit is the only control inside the
        // popup that closes it.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        initViews()

        // Applies the ID_CARD default so the image and selection states match the stored type
        // before the first show.
        setScanType(scanType)
    }

    private fun initViews() {
        binding.run {
            general.setOnClickListener {
                setScanType(ScanType.GENERAL)
            }
            idCard.setOnClickListener {
                setScanType(ScanType.ID_CARD)
            }
            submit.setOnClickListener {
                dismiss()
                scanTypeCallback.invoke(scanType)
            }
        }
    }

    private fun setScanType(scanType: ScanType) {
        this.scanType = scanType

        val guideImgResId = if (this.scanType == ScanType.ID_CARD) {
            R.drawable.ic_scan_guide_top_id_card
        } else {
            R.drawable.ic_scan_guide_top_general
        }

        Glide.with(context)
            .load(guideImgResId)
            .into(binding.guideImg)

        binding.idCard.isSelected = this.scanType == ScanType.ID_CARD

        binding.general.isSelected = this.scanType == ScanType.GENERAL
    }
}
