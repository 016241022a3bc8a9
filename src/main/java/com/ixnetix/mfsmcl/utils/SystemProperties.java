/*
 * Reads Android system properties by calling android.os.SystemProperties.get(String) through
 * reflection, with the method looked up once when the class loads. If the class or method cannot
 * be found, or a call fails, both get overloads return a fallback instead of throwing: the
 * one-argument form gives an empty string and the two-argument form gives the caller's default.
 * Values are trimmed before they are returned.
 */
package com.ixnetix.mfsmcl.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

// 反射获取系统信息
public class SystemProperties {

    /**
     * Null when the lookup fails; every get then takes its fallback branch without using
     * reflection.
     */
    private static final Method getStringProperty = getMethod(getClass("android.os.SystemProperties"));

    @NonNull
    public static String get(@NonNull String key) {
        if (getStringProperty != null) {
            try {
                Object value = getStringProperty.invoke(null, key);
                if (value == null) {
                    return "";
                } else {
                    return trimToEmpty(value.toString());
                }
            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

    @NonNull
    public static String get(@NonNull String key, @NonNull String defaultValue) {
        if (getStringProperty != null) {
            try {
                // Empty or whitespace-only results also fall back, e.g. "  " trims to "",
                // trimToNull turns it into null, and defaultValue is returned.
                return defaultString(trimToNull((String) getStringProperty.invoke(null, key)), defaultValue);
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    @Nullable
    private static Class<?> getClass(@NonNull String name) {
        Class<?> cls;
        try {
            // If Class.forName cannot find the name, the lookup is retried with the system class
            // loader.
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            try {
                cls = ClassLoader.getSystemClassLoader().loadClass(name);
            } catch (ClassNotFoundException e2) {
                cls = null;
            }
        }
        return cls;
    }

    @Nullable
    private static Method getMethod(@Nullable Class<?> cls) {
        if (cls == null) {
            return null;
        } else {
            try {
                return cls.getMethod("get", String.class);
            } catch (Exception e) {
                return null;
            }
        }
    }

    @NonNull
    private static String trimToEmpty(@Nullable String str) {
        return str == null ? "" : str.trim();
    }

    @Nullable
    private static String trimToNull(@Nullable String str) {
        String ts = trim(str);
        return TextUtils.isEmpty(ts) ? null : ts;
    }

    @Nullable
    private static String trim(@Nullable String str) {
        return str == null ? null : str.trim();
    }

    @NonNull
    private static String defaultString(@Nullable String str, @NonNull String defaultStr) {
        return str == null ? defaultStr : str;
    }
}
