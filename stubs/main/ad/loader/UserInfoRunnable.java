package ad.loader;

import android.content.Context;

import com.hhjz.adlib.adUtils.interceptors.RequestResultListener;
import com.svkj.lib_trackz.bean.UserBean;

/** Stand-in for the ad library's user-info step: hands the fetched user on as success. */
public class UserInfoRunnable implements Runnable {
    public final UserBean userBean;
    public final Context context;
    public final RequestResultListener listener;

    public UserInfoRunnable(UserBean userBean, Context context, RequestResultListener listener) {
        this.userBean = userBean;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.success();
        }
    }
}
