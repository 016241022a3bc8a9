/*
 * Lists the file actions HistoryFileToolWindow reports to its optionCallback.
 */
package com.ixnetix.mfsmcl.dialog

enum class OptionType {
    RENAME,
    PREVIEW,
    SAVE,
    DELETE,
    SHARE
}
