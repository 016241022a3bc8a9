package com.hhjz.adlib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener;
import com.hhjz.adlib.bean.UserInfo;

import ad.loader.AdLoader;

/**
 * Stand-in for the maker's ad library (adlib) facade: ads go on to the project's ad.loader.AdLoader;
 * sign-in signs in any phone number with any code (WeChat is not on this machine); the user
 * state is kept in a preferences file; nothing makes a user VIP except setVip (tests only).
 */
public class HHADSDK {
    private static final String FILE = "hhadsdk_user";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static UserInfo getUserInfo(Context context) {
        if (context == null) {
            return new UserInfo(null, null, null);
        }
        SharedPreferences sp = prefs(context);
        return new UserInfo(sp.getString("userId", null), sp.getString("userName", null), sp.getString("iconPath", null));
    }

    public static boolean isVipUser(Context context) {
        return prefs(context).getBoolean("vip", false);
    }

    /** Only a test's own call may make the user VIP; the billing stand-in never does. */
    public static void setVip(Context context, boolean vip) {
        prefs(context).edit().putBoolean("vip", vip).commit();
    }

    public static void phoneLogin(Context context, String phone, String code, RequestResultListener listener) {
        if (phone == null || phone.isEmpty() || code == null || code.isEmpty()) {
            listener.error("手机号或验证码为空");
            return;
        }
        String name = phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
        prefs(context).edit().putString("userId", "phone_" + phone).putString("userName", name).commit();
        listener.success();
    }

    public static void wxLogin(Context context, RequestResultListener listener) {
        listener.error("未安装微信");
    }

    public static void logout(Context context) {
        prefs(context).edit().remove("userId").remove("userName").remove("iconPath").remove("vip").commit();
    }

    public static void loadInner(Context context, String posId, String name, ADSDKListener listener) {
        new AdLoader().loadInterstitialAd(context, posId, name, listener);
    }

    public static void loadFeed(Activity activity, FrameLayout container, String posId, String name, ADSDKListener listener) {
        new AdLoader().loadFeedAd(activity, container, posId, name, listener);
    }
}
