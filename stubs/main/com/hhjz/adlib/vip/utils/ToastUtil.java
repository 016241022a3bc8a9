package com.hhjz.adlib.vip.utils;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the maker's ad library (adlib): its toast helper. */
public class ToastUtil {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
