package com.hhjz.adlib.adUtils.interceptors;

/** Stand-in for the maker's ad library (adlib): the outcome of an ad load. */
public interface ADSDKListener {
    void success();

    void error(int code, String msg);

    void show();

    void skip();
}
