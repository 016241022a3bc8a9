package com.svkj.lib_trackz;

/** Stand-in for the maker's tracking library (lib_trackz): the ad kinds a report names. */
public enum AdType {
    SPLASH, NATIVE, REWARD, INTERSTITIAL
}
