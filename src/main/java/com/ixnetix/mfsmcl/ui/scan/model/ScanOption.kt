/*
 * Defines scan options in four groups, each pairing a ScanType with an icon and label, and finds
 * one option by its type by searching all groups together.
 */
package com.ixnetix.mfsmcl.ui.scan.model

import androidx.annotation.DrawableRes
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType

data class ScanOption(val scanType: ScanType, @DrawableRes val res: Int, val name: String) {
    companion object {
        /**
         * Each ScanType appears in only one of the four groups.
         */
        val groupAllScanOptions = listOf(
            ScanOption(ScanType.BOOK, R.drawable.ic_option_scan_book, "扫描书籍"),
            ScanOption(ScanType.ID_CARD, R.drawable.ic_option_scan_card, "扫描证件"),
            ScanOption(ScanType.FILE, R.drawable.ic_option_scan_file, "扫描文件")
        )
        val groupExtraScanOptions = listOf(
            ScanOption(ScanType.TEXT, R.drawable.ic_option_scan_extra_text, "提取文字")
        )
        val groupTransScanOptions = listOf(
            ScanOption(ScanType.TRANS, R.drawable.ic_option, "英文翻译")
        )
        val groupRecognizeScanOptions = listOf(
            ScanOption(ScanType.RECOGNIZE, R.drawable.ic_option, "拍照识物")
        )

        /**
         * Builds a new flattened list on every call, in the order recognize, trans, extra, all,
         * and returns the first match; GENERAL and TABLE have no entry, so they give null.
         */
        fun getScanOptionByScanType(scanType: ScanType): ScanOption? {
            val list = listOf(
                groupRecognizeScanOptions,
                groupTransScanOptions,
                groupExtraScanOptions,
                groupAllScanOptions
            ).flatten()
            return list.firstOrNull { it.scanType == scanType }
        }
    }
}
