package com.hhjz.adlib.adUtils.interceptors;

/** Stand-in for the maker's ad library (adlib): the answer of an ad-server request. */
public interface AdServerResponse {
    void onSuccess();

    void onError();
}
