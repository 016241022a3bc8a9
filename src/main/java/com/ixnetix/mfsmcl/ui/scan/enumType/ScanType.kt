/*
 * Enumerates the scan modes that ScanOption entries are keyed by.
 */
package com.ixnetix.mfsmcl.ui.scan.enumType

enum class ScanType {
    ID_CARD,
    GENERAL,

    BOOK,
    FILE,

    TEXT,
    TABLE,
    TRANS,

    //图像识别
    RECOGNIZE,
}
