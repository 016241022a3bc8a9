package com.baidu.mapapi;

// Stand-in for the Baidu map SDK's SDKInitializer: keeps the privacy consent, the context and the coordinate type.

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Without the user's privacy consent the SDK refuses to start. */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy consent not given");
        }
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
