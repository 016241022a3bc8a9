/*
 * The companion function e takes a string, and its body does nothing.
 */
package com.ixnetix.mfsmcl.utils

class LogUtils{
    companion object{
        fun e(str: String) {
        }

    }
}
