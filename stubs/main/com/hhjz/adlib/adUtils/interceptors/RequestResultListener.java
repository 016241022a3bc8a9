package com.hhjz.adlib.adUtils.interceptors;

/** Stand-in for the maker's ad library (adlib): the answer of a request (sign-in, user info). */
public interface RequestResultListener {
    void error(String msg);

    void success();
}
