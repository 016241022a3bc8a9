/*
 * Stores app settings and session values in one private SharedPreferences file named by FILE_NAME,
 * each setting under its own fixed string key. The generic put and get pick the typed
 * SharedPreferences call from the runtime type of the value or default. Most per-setting getters
 * read the file directly with a hard-coded default, and setters go through put or a fresh Editor.
 * Every write ends with commit, so the value is saved before the setter returns. A getter and its
 * setter must use the same key string and stored type, or the getter falls back to its default or
 * the typed read fails.
 */
package com.ixnetix.mfsmcl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixnetix.mfsmcl.bean.ADConfigInfo;


/**
 * Static-only helper with no instance state; every method looks up the preferences by name on each
 * call.
 */
public class SharePreferenceUtils {

    /**
     * Name of the preferences file; every read and write here uses it, so changing it makes all
     * previously saved values unreachable.
     */
    public static final String FILE_NAME = "JUZHEN_KEYBOARD_DATA";

    /**
     * Returns a new Editor on each call; its changes reach the file only after commit or apply, so
     * callers that take it directly must commit themselves.
     */
    public static Editor getEditor(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.edit();
    }

    /**
     * Dispatches on the runtime type of object: String, Integer, Boolean, Float and Long keep
     * their type, and anything else is stored as its toString text, e.g. a Double 2.5 is saved as
     * the String "2.5". A null object reaches the last branch and throws NullPointerException.
     */
    public static void put(Context context, String key, Object object) {

        Editor editor = getEditor(context);

        // 判断object的类型，根据类型选择不同的方法进行相应的保存数据
        if (object instanceof String) editor.putString(key, (String) object);
        else if (object instanceof Integer) editor.putInt(key, (Integer) object);
        else if (object instanceof Boolean) editor.putBoolean(key, (Boolean) object);
        else if (object instanceof Float) editor.putFloat(key, (Float) object);
        else if (object instanceof Long) editor.putLong(key, (Long) object);
        else editor.putString(key, object.toString());
        // commit writes synchronously on the calling thread, so the value is persisted when put
        // returns.
        editor.commit();

    }

    /**
     * 根据保存时数据的类型，传入默认值
     */
    public static Object get(Context context, String key, Object defaultObject) {

        // The default's runtime type chooses the typed read, so it must match the stored type; a
        // Boolean default on a key stored as a String makes SharedPreferences throw
        // ClassCastException. Any other default, including null, returns null without reading, so
        // values that put stored as toString text must be read with a String default.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // 判断默认值的类型，根据类型选择不同的方法进行相应的读取数据
        if(defaultObject instanceof String) return sp.getString(key,(String)defaultObject);
        else if(defaultObject instanceof Integer) return sp.getInt(key,(Integer)defaultObject);
        else if(defaultObject instanceof Boolean) return sp.getBoolean(key,(Boolean)defaultObject);
        else if(defaultObject instanceof Float) return sp.getFloat(key,(Float)defaultObject);
        else if(defaultObject instanceof Long) return sp.getLong(key,(Long)defaultObject);
        else return null;

    }

    /**
     * Deletes one key and commits; that key's getter then returns its default.
     */
    public static void remove(Context context, String key) {
        Editor editor = getEditor(context);
        editor.remove(key);
        editor.commit();
    }

    /**
     * Removes every key in FILE_NAME, so all settings revert to the defaults their getters pass.
     */
    public static void clear(Context context) {
        Editor editor = getEditor(context);
        editor.clear();
        editor.commit();
    }

    /**
     * True when the key holds any stored value, whatever its type, even one equal to the getter's
     * default.
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * Written through put under the key "agree" into FILE_NAME, where getAppStart reads it. The
     * other boolean setters follow the same pattern, each with its own key.
     */
    public static void saveAppStart(Context context, boolean agree) {
        put(context, "agree", agree);
    }

    /**
     * Defaults to false, so this stays false until saveAppStart is called with true.
     */
    public static boolean getAppStart(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("agree", false);
    }

    /**
     * Only ever writes true; the flag can return to false only through remove or clear.
     */
    public static void saveAllowCamera(Context context) {
        put(context, "allow_camera", true);
    }

    public static boolean getAllowCamera(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("allow_camera", false);
    }

    /**
     * Returns 0 when no size has been saved.
     */
    public static int getScreenSize(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt("ScreenSize", 0);
    }

    /**
     * Writes through its own Editor instead of put; the stored int type is the same either way.
     */
    public static void saveScreenSize(Context context, int size) {
        Editor editor = getEditor(context);
        editor.putInt("ScreenSize", size);
        editor.commit();
    }

    /**
     * Returns 1.0f when no scale has been saved; the float read is boxed into the returned Float.
     */
    public static Float getCalibrationScale(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getFloat("CalibrationScale", 1.0f);
    }

    /**
     * A null calibrationScale is unboxed for putFloat and throws NullPointerException before
     * anything is written.
     */
    public static void saveCalibrationScale(Context context, Float calibrationScale) {
        Editor editor = getEditor(context);
        editor.putFloat("CalibrationScale", calibrationScale);
        editor.commit();
    }

    /**
     * Defaults to true, like the extra text, straight rule, scan, translation, recognize,
     * keep-origin, ar_measure, protractor and measure_area flags, so each counts as on until saved
     * as false.
     */
    public static boolean getPdfConversion(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("pdf_conversion", true);
    }

    public static void savePdfConversion(Context context, boolean enable) {
        put(context, "pdf_conversion", enable);
    }

    public static boolean getExtraText(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("extra_text", true);
    }

    public static void saveExtraText(Context context, boolean extra_text) {
        put(context, "extra_text", extra_text);
    }

    public static boolean getStraightRule(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("straight_rule", true);
    }

    public static void saveStraightRule(Context context, boolean straight_rule) {
        put(context, "straight_rule", straight_rule);
    }

    /**
     * Defaults to false, as do the vibrate, reference line, watermark and personalized flags.
     */
    public static boolean getTakePhotoSound(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("take_photo_sound", false);
    }

    public static void saveTakePhotoSound(Context context, boolean enable_sound) {
        put(context, "take_photo_sound", enable_sound);
    }

    public static boolean getTakePhotoVibrate(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("take_photo_vibrate", false);
    }

    public static void saveTakePhotoVibrate(Context context, boolean enable_vibrate) {
        put(context, "take_photo_vibrate", enable_vibrate);
    }

    /**
     * Returns an empty string, not null, when no user id is stored; getToken behaves the same way.
     */
    public static String getUserId(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("userId", "");
    }

    public static void saveUserId(Context context, String userId) {
        Editor editor = getEditor(context);
        editor.putString("userId", userId);
        editor.commit();
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("token", "");
    }

    public static void saveToken(Context context, String token) {
        Editor editor = getEditor(context);
        editor.putString("token", token);
        editor.commit();
    }

    /**
     * Returns -1 when no discount type has been saved.
     */
    public static int getDiscountType(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt("discount_type", -1);
    }

    public static void setDiscountType(Context context, int type) {
        Editor editor = getEditor(context);
        editor.putInt("discount_type", type);
        editor.commit();
    }

    /**
     * Returns 0L when no time has been stored; the long is kept as given, with no unit applied
     * here.
     */
    public static long getDiscountTime(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getLong("discount_time", 0L);
    }

    public static void setDiscountTime(Context context, long time) {
        Editor editor = getEditor(context);
        editor.putLong("discount_time", time);
        editor.commit();
    }

    /**
     * Returns 0 when nothing is saved; the key uses the mixed-case spelling "resolution_Id", which
     * the setter matches exactly.
     */
    public static int getSelectedResolutionId(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt("resolution_Id", 0);
    }

    public static void saveSelectedResolutionId(Context context, int resolutionId) {
        Editor editor = getEditor(context);
        editor.putInt("resolution_Id", resolutionId);
        editor.commit();
    }

    public static boolean getScanBook(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("scan_book", true);
    }

    public static void saveScanBook(Context context, boolean scan) {
        put(context, "scan_book", scan);
    }

    public static boolean getScanFile(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("scan_file", true);
    }

    public static void saveScanFile(Context context, boolean scan) {
        put(context, "scan_file", scan);
    }

    public static boolean getScanIdCard(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("scan_id_card", true);
    }

    public static void saveScanIdCard(Context context, boolean scan) {
        put(context, "scan_id_card", scan);
    }

    public static boolean getScanAll(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("scan_all", true);
    }

    public static void saveScanAll(Context context, boolean scan) {
        put(context, "scan_all", scan);
    }

    public static boolean getTranslation(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("translation", true);
    }

    public static void saveTranslation(Context context, boolean scan) {
        put(context, "translation", scan);
    }

    public static boolean getRecognize(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("recognize", true);
    }

    public static void saveRecognize(Context context, boolean recognize) {
        put(context, "recognize", recognize);
    }

    public static long getShowVipTime(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getLong("show_vip_time", 0L);
    }

    public static void saveShowVipTime(Context context, long time) {
        Editor editor = getEditor(context);
        editor.putLong("show_vip_time", time);
        editor.commit();
    }

    /**
     * Kept as a String rather than a long like discount_time, and returns an empty string when
     * unset.
     */
    public static String getCancelPayTime(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("cancel_pay", "");
    }

    public static void setCancelPayTime(Context context, String time) {
        Editor editor = getEditor(context);
        editor.putString("cancel_pay", time);
        editor.commit();
    }

    /**
     * The key is the literal "saveReferenceLineStatus", shared with its getter; renaming it in
     * only one place loses the saved value.
     */
    public static void saveReferenceLineStatus(Context context, boolean status) {
        put(context, "saveReferenceLineStatus", status);
    }

    public static boolean getReferenceLineStatus(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("saveReferenceLineStatus", false);
    }

    public static void saveOfficialWatermarkStatus(Context context, boolean status) {
        put(context, "saveOfficialWatermarkStatus", status);
    }

    public static boolean getOfficialWatermarkStatus(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("saveOfficialWatermarkStatus", false);
    }

    public static void saveKeepOriginStatus(Context context, boolean status) {
        put(context, "keepOriginStatus", status);
    }

    public static boolean getKeepOriginStatus(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("keepOriginStatus", true);
    }

    public static void savePersonalizedStatus(Context context, boolean status) {
        put(context, "personalized", status);
    }

    public static boolean getPersonalizedStatus(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("personalized", false);
    }

    /**
     * Unlike the other string getters, this defaults to null, so a null result means no random id
     * was saved yet.
     */
    public static String getRandomId(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("randomId", null);
    }

    public static void saveRandomId(Context context, String randomId) {
        Editor editor = getEditor(context);
        editor.putString("randomId", randomId);
        editor.commit();
    }

    public static void saveArMeasure(Context context, boolean isArMeasure) {
        put(context, "ar_measure", isArMeasure);
    }

    public static boolean getArMeasure(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("ar_measure", true);
    }

    public static void saveProtractor(Context context, boolean isProtractor) {
        put(context, "protractor", isProtractor);
    }

    public static boolean getProtractor(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("protractor", true);
    }

    public static void saveMeasureArea(Context context, boolean isMeasureArea) {
        put(context, "measure_area", isMeasureArea);
    }

    public static boolean getMeasureArea(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("measure_area", true);
    }

    /**
     * Returns an empty string when never set; the time is kept as text, not as a long.
     */
    public static String getVipGuideShowTime(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("vip_guide_show_time", "");
    }

    public static void setVipGuideShowTime(Context context, String time) {
        Editor editor = getEditor(context);
        editor.putString("vip_guide_show_time", time);
        editor.commit();
    }

    /**
     * A null key writes the shared "vip_timer" entry. Otherwise the key is built by
     * concatenating the "vip_timer_" prefix and key, and getVipCountdownStart must build
     * it the same way.
     */
    public static void saveVipCountdownStart(Context context, @Nullable String key, long start) {
        Editor editor = getEditor(context);
        editor.putLong(key == null ? "vip_timer" : "vip_timer_" + key, start);
        editor.commit();
    }

    /**
     * Returns -1L when no start was saved under the built key, e.g. key "abc" reads
     * "vip_timer_abc" and gives -1L until saveVipCountdownStart is called with "abc".
     */
    public static long getVipCountdownStart(Context context, @Nullable String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getLong(key == null ? "vip_timer" : "vip_timer_" + key, -1L);
    }

    /**
     * A missing or empty entry yields a new default ADConfigInfo rather than null; otherwise the
     * stored JSON is handed to JsonParser.fromJson.
     */
    public static ADConfigInfo getAdConfigInfo(Context context) {
        String json = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("ADConfigInfo", null);
        if (TextUtils.isEmpty(json)) {
            return new ADConfigInfo();
        }
        return JsonParser.fromJson(json, ADConfigInfo.class);
    }

    public static void saveAdConfigInfo(Context context, ADConfigInfo adConfigInfo) {
        Editor editor = getEditor(context);
        // Passing null to putString removes the key, so the next getAdConfigInfo returns a new
        // default ADConfigInfo.
        editor.putString("ADConfigInfo", adConfigInfo == null ? null : JsonParser.toJson(adConfigInfo));
        editor.commit();
    }

    /**
     * Starts at 5 when never written.
     */
    public static int getAdCount(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt("ADCount", 5);
    }

    /**
     * Reads the current count and stores one less, so the first call stores 4 and the next 3; no
     * lower bound is applied, so calls past zero store negative values.
     */
    public static void saveAdCount(Context context) {
        Editor editor = getEditor(context);
        int count = getAdCount(context);
        editor.putInt("ADCount", --count);
        editor.commit();
    }
}
