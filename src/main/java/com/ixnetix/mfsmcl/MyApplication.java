/*
 * Fills the static context, instance and screen size once in onCreate; until then getContext and
 * getmInstance return null, and Constants.getTempPath, which calls getContext, fails.
 */
package com.ixnetix.mfsmcl;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.ixnetix.mfsmcl.bean.BaiduTokenResult;
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils;
import com.ixnetix.mfsmcl.utils.map.MyNeedUtils;

import java.util.HashMap;

/**
 * The application: holds the process-wide context and the state that screens share, and sets the
 * screen size that the camera screens lay out by.
 */
public class MyApplication extends Application {
  public static Context context;
  private static MyApplication mInstance;
  /** Cleared by screens before they open an outside app (share, settings, picker). */
  public static boolean allowLoadSplash = true;
  /** The Baidu access token of this process, fetched when a recognition first needs it. */
  public static BaiduTokenResult baiduTokenInfo;
  /** Which inner (interstitial) ad slots have been shown, by key (DataUtils). */
  public static HashMap<String, Boolean> innerADMap;

  public static Context getContext() {
    return context;
  }

  public static MyApplication getmInstance() {
    return mInstance;
  }

  /**
   * Passes the static context along, so it is only meaningful after onCreate has run.
   */
  public static String getSavedUserId() {
    return SharePreferenceUtils.getUserId(context);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mInstance = this;
    context = this;
    // Pixels at process start; nothing here updates them on rotation, so they keep the starting
    // orientation's size.
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    Constants.screenWidth = metrics.widthPixels;
    Constants.screenHeight = metrics.heightPixels;
    // Runs after the context and the screen size are set.
    MyNeedUtils.initMap();
  }
}
