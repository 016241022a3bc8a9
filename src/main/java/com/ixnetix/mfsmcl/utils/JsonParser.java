package com.ixnetix.mfsmcl.utils;

import com.google.gson.Gson;

/**
 * Object to JSON and back through one shared Gson.
 */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
