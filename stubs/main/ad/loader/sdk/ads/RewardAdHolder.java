package ad.loader.sdk.ads;

import android.content.Context;

/** Stand-in for the ad library's holder of a loaded reward ad. */
public class RewardAdHolder {
    private final Context context;

    public RewardAdHolder(Context context) {
        this.context = context;
    }

    public void destroy() {
    }
}
