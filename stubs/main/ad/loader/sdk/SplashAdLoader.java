package ad.loader.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Stand-in for the ad library's splash loader: with the SDK not ready the splash ends at once. */
public class SplashAdLoader {
    public SplashFinishedListener finishedListener;
    private final Context context;

    public SplashAdLoader(Context context) {
        this.context = context;
    }

    public void load(FrameLayout layout, String adId, int wdp, int hdp) {
        if (!TTAdSdk.isSdkReady() && finishedListener != null) {
            finishedListener.onSplashFinished();
        }
    }

    public interface SplashFinishedListener {
        void onSplashFinished();
    }
}
