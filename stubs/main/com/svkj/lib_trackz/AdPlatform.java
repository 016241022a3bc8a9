package com.svkj.lib_trackz;

/** Stand-in for the maker's tracking library (lib_trackz): the ad platforms a report names. */
public enum AdPlatform {
    YLH, BQT, KUAISHOU, CSJ, SIGMOB, ADMOB, GROMORE
}
