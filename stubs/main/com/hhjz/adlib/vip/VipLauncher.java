package com.hhjz.adlib.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for the maker's ad library (adlib): opens the app's VIP package or renewal screen. */
public class VipLauncher {
    private final Activity activity;

    public VipLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launcherVip(boolean renewal, int requestCode, Bundle extras,
                            Class<?> packageActivity, Class<?> renewalActivity) {
        Intent intent = new Intent(activity, renewal ? renewalActivity : packageActivity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
