package com.hhjz.adlib.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the maker's ad library (adlib): opens the app's VIP package or renewal screen. The maker's
 * server chooses between them; here the system property {@code vip.renewal=true} chooses the renewal screen.
 */
public class VipLauncher {
    private final Activity activity;

    public VipLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launcherVip(boolean renewal, int requestCode, Bundle extras,
                            Class<?> packageActivity, Class<?> renewalActivity) {
        boolean toRenewal = renewal || Boolean.getBoolean("vip.renewal");
        Intent intent = new Intent(activity, toRenewal ? renewalActivity : packageActivity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
