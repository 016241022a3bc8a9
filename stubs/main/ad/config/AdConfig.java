package ad.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;
import com.hhjz.adlib.adUtils.interceptors.AdServerResponse;
import com.hhjz.adlib.bean.UserInfo;
import com.svkj.lib_trackz.bean.SwitchBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.loader.sdk.view.SizeChangeListener;

/**
 * Stand-in for the ad library's configuration: slot switches and parameters kept in a
 * preferences file (there is no ad server here to fetch them from), VIP state from HHADSDK.
 */
public class AdConfig {
    private static final String PARAMS = "ad_config_params";
    private static final String SWITCHES = "ad_config_switches";

    public static Object getParam(Context context, String key, Object def) {
        SharedPreferences sp = context.getSharedPreferences(PARAMS, Context.MODE_PRIVATE);
        if (!sp.contains(key)) return def;
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        return sp.getString(key, String.valueOf(def));
    }

    /** Sets a parameter (a setting of this stand-in). */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor e = context.getSharedPreferences(PARAMS, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else e.putString(key, String.valueOf(value));
        e.commit();
    }

    public static UserInfo getVipManager(Context context) {
        return HHADSDK.getUserInfo(context);
    }

    public static List<SwitchBean> getSwitchList(Context context) {
        List<SwitchBean> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : context.getSharedPreferences(SWITCHES, Context.MODE_PRIVATE).getAll().entrySet()) {
            list.add(new SwitchBean(e.getKey(), String.valueOf(e.getValue())));
        }
        return list;
    }

    /** Sets a slot's switch ("n" closed, "cp"/"kp"/"xxl" the kind of ad); a setting of this stand-in. */
    public static void setSwitch(Context context, String posId, String value) {
        context.getSharedPreferences(SWITCHES, Context.MODE_PRIVATE).edit().putString(posId, value).commit();
    }

    public static boolean isRewardAdOpen(Context context) {
        return (boolean) getParam(context, "rewardAdOpen", true);
    }

    public static boolean isSplashAdOpen(Context context) {
        return (boolean) getParam(context, "splashAdOpen", true);
    }

    public static boolean isFeedAdOpen(Context context) {
        return (boolean) getParam(context, "feedAdOpen", true);
    }

    public static boolean isInterAdOpen(Context context) {
        return (boolean) getParam(context, "interAdOpen", true);
    }

    /** Registering a slot needs the ad server, which is not here: always answers onError. */
    public static void initAdSlot(Context context, String posId, String name, AdServerResponse response) {
        response.onError();
    }

    public static boolean canInitAds(Application app) {
        return false;
    }

    public static void initAdSdk(Application app, String appId, ADSDKListener listener) {
        if (listener != null) {
            listener.error(-2, "ad sdk is not ready");
        }
    }

    public static void addTouchJump(Context context, FrameLayout layout, int size, SizeChangeListener l) {
    }
}
