package com.svkj.lib_trackz.callback;

/** Stand-in for the maker's tracking library (lib_trackz): the answer of a tracking request. */
public interface OnTrackListener {
    void onFailure(String msg);

    void onSuccess(Object o);
}
