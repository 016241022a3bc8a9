package com.hhjz.adlib.bean;

import android.content.Context;

import com.hhjz.adlib.HHADSDK;

/** Stand-in for the maker's ad library (adlib): the signed-in user as HHADSDK.getUserInfo gives it. */
public class UserInfo {
    private final String userId;
    private final String userName;
    private final String iconPath;

    public UserInfo(String userId, String userName, String iconPath) {
        this.userId = userId;
        this.userName = userName;
        this.iconPath = iconPath;
    }

    /** Read from the billing state at each call. */
    public boolean isVip(Context context) {
        return context != null && HHADSDK.isVipUser(context);
    }

    public boolean isVisitor() {
        return userId == null;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIconPath() {
        return iconPath;
    }
}
