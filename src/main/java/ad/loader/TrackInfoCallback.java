/*
 * Bridges the tracking library's user-info callback to a RequestResultListener. A failure goes
 * straight to listener.error on the calling thread. A success casts the result to UserBean and
 * posts a UserInfoRunnable to the context's main looper.
 */
package ad.loader;

import android.content.Context;
import android.os.Handler;

import com.hhjz.adlib.adUtils.interceptors.RequestResultListener;
import com.svkj.lib_trackz.bean.UserBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

public class TrackInfoCallback  implements OnTrackListener {
    public final Context context;
    public final RequestResultListener listener;

    public TrackInfoCallback(Context context, RequestResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailure(String msg) {
        if (listener != null) {
            listener.error(msg);
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Any result type other than UserBean throws ClassCastException here, before anything is
        // posted.
        UserBean userBean = (UserBean) o;
        new Handler(context.getMainLooper()).post(new UserInfoRunnable(userBean, context, listener));
    }
}
