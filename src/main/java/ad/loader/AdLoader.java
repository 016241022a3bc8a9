/*
 * Decides, for a named ad position, whether an ad may be loaded and which kind, then starts the
 * load through the ad SDK or a helper loader. Each public load method follows the same path: an
 * optional debug toast and log, a member check (except in loadAdInLayout), a lookup of the
 * position in the switch list from AdConfig, and a choice made by the switch value. A position
 * missing from that list is first registered with AdConfig.initAdSlot, and the whole call is
 * repeated on success. Ad ids come from the public id fields when set, otherwise from AdConfig
 * parameters. Results and errors reach the caller only through the ADSDKListener it passes in.
 */
package ad.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;
import com.hhjz.adlib.adUtils.interceptors.AdServerResponse;
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener;
import com.hhjz.adlib.vip.utils.ToastUtil;
import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.bean.SwitchBean;

import ad.config.AdConfig;
import ad.model.LoadedAd;

import ad.loader.sdk.FeedAdLoader;
import ad.loader.sdk.RewardAdLoader;
import ad.loader.sdk.RewardVideoListener;
import ad.loader.sdk.FullScreenVideoListener;
import ad.loader.sdk.SplashAdLoader;
import ad.loader.sdk.ads.RewardAdHolder;
import ad.loader.sdk.ads.SplashAd;
import ad.loader.sdk.ads.TouchJumpAd;

import java.util.List;

/**
 * 广告加载类
 */
public class AdLoader {
    /**
     * Per-instance ad id overrides for splash, interstitial, feed and reward. When one is null or
     * empty, the matching AdConfig parameter is read instead. For example, an empty splashId makes
     * the splash loads use the "splashAdId" parameter.
     */
    public String splashId;
    public String interId;
    public String feedId;
    public String rewardId;
    public LoadedAd cachedAd;

    /**
     * Loads a rewarded video for posId. The listener receives these codes: -6 for a member, -1
     * when the position's switch is "n" or the global reward toggle is off, -2 when the SDK is not
     * ready, and -5 when registering an unknown position fails. Any switch value other than "n",
     * including a null value, goes on to a reward load.
     */
    public void loadRewardVideo(final Context context, final String posId, final String adAppId, final ADSDKListener listener) {
        // The cast needs the stored parameter to be a Boolean; any other type throws
        // ClassCastException.
        boolean isDebugMode = (boolean) AdConfig.getParam(context, "isDebugMode", false);
        if (isDebugMode) {
            ToastUtil.showToast(context, "加载广告位：" + posId);
        }
        System.out.println("加载广告位：" + posId);
        //如果是会员，进行提示
        if (AdConfig.getVipManager(context).isVip(context)) {
            if (listener != null) {
                listener.error(-6, "当前用户为会员，跳过广告展示");
            }
            return;
        }
        List<SwitchBean> list = AdConfig.getSwitchList(context);
        // A position absent from the list takes the registration branch at the end; a present one
        // with value "n" is switched off.
        if (hasSlot(list, posId)) {
            if ("n".equals(getSwitchValue(list, posId))) {
                //广告位关闭
                if (listener != null) {
                    listener.error(-1, "广告位开关关闭 n");
                }
            } else {
                // Both the per-position switch and this global reward toggle must allow the ad.
                // The message suffix "n" or "t" tells which of them refused.
                if (!AdConfig.isRewardAdOpen(context)) {
                    if (listener != null) {
                        listener.error(-1, "广告位开关关闭 t");
                    }
                    return;
                }
                RewardAdLoader adLoader = new RewardAdLoader(context, listener);
                // Falls back to the "rewardAdId" parameter when rewardId is null or empty; the
                // parameter itself defaults to the literal "YOUR_REWARD_AD_ID".
                String rewardAdId = !TextUtils.isEmpty(rewardId)?rewardId:(String) AdConfig.getParam(context, "rewardAdId", "YOUR_REWARD_AD_ID");

                // Checked before any SDK object is created, so no request is sent while the SDK
                // reports it is not ready.
                if (!TTAdSdk.isSdkReady()) {
                    if (adLoader.listener != null) {
                        adLoader.listener.error(-2, "ad sdk is not ready");
                    }
                    return;
                }
                // Clears the loaded flag and replaces any previous holder, destroying it first, so
                // the reward callbacks start from an empty RewardAdHolder.
                adLoader.loaded = false;
                if (adLoader.adHolder != null) {
                    adLoader.adHolder.destroy();
                }
                // The SDK request that follows asks for a vertical rewarded video with code id
                // rewardAdId and reward amount 2000. Its results go to a RewardVideoListener built
                // on this loader.
                adLoader.adHolder = new RewardAdHolder(adLoader.context);
                //创建TTAdNative对象
                TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(adLoader.context);
                //这里可以设置奖励信息
                MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                        .setRewardAmount(2000)
                        .setRewardName("rewardname")
                        .build();

                //创建广告请求参数AdSlot
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(rewardAdId)
                        .setUserID("rewardTestId")
                        .setAdLoadType(TTAdLoadType.LOAD)

                        .setOrientation(TTAdConstant.VERTICAL)
                        .setMediationAdSlot(mediationAdSlot)
                        .build();

                //请求广告，调用激励视频广告异步请求接口
                ttAdNative.loadRewardVideoAd(adSlot, new RewardVideoListener(adLoader));
            }
        } else {
            //初始化广告位
            AdConfig.initAdSlot(context, posId, adAppId, new AdServerResponse() {
                @Override
                public void onSuccess() {
                    // Registration succeeded, so the whole call runs again; it re-reads the switch
                    // list and repeats the member check.
                    loadRewardVideo(context, posId, adAppId, listener);
                }

                @Override
                public void onError() {
                    if (listener != null) {
                        // -5: the position could not be registered, so nothing is loaded.
                        listener.error(-5, "初始化广告位不存在 n");
                    }
                }
            });
        }
    }

    /**
     * Linear scan that compares key with each entry's fieldKey and returns true at the first
     * match. An empty list gives false; a null list or a null key throws NullPointerException.
     */
    public final boolean hasSlot(List<SwitchBean> list, String key) {
        for (int i = 0; i < list.size(); i++) {
            if (key.equals(list.get(i).fieldKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取信息流id
     */
    public String getFeedAdId(Context context) {
        // Returns feedId when it is non-empty, otherwise the "feedAdId" parameter, which defaults
        // to "YOUR_FEED_AD_ID" when unset.
        return !TextUtils.isEmpty(feedId)?feedId:(String) AdConfig.getParam(context, "feedAdId", "YOUR_FEED_AD_ID");
    }

    /**
     * Same scan as hasSlot, but returns the fieldValue of the first matching entry, so with
     * duplicate keys the first one wins. It returns null when the key is absent, and callers
     * cannot tell that apart from a stored null value without hasSlot.
     */
    public final String getSwitchValue(List<SwitchBean> list, String key) {
        for (int i = 0; i < list.size(); i++) {
            if (key.equals(list.get(i).fieldKey)) {
                return list.get(i).fieldValue;
            }
        }
        return null;
    }

    /**
     * 指定区域显示开屏/信息流
     */
    public void loadAdInLayout(final Context context, final FrameLayout adLayout, final String posId, final String adAppId, final int wdp, final int hdp, final ADSDKListener listener) {
        // Shows a splash ("kp") or feed ("xxl") ad inside adLayout. Unlike the other loaders, no
        // member check runs here. Switch values other than "n", "kp" and "xxl" fall through with
        // no listener call.
        List<SwitchBean> list = AdConfig.getSwitchList(context);
        boolean isDebugMode = (boolean) AdConfig.getParam(context, "isDebugMode", false);
        if (isDebugMode) {
            ToastUtil.showToast(context, "加载广告位：" + posId);
        }
        System.out.println("加载广告位：" + posId);
        if (hasSlot(list, posId)) {
            String value = getSwitchValue(list, posId);
            if ("n".equals(value)) {
                //广告位关闭
                if (listener != null) {
                    listener.error(-1, "广告位开关关闭 n");
                }
            } else if ("kp".equals(value)) {
                //开屏
                if (!AdConfig.isSplashAdOpen(context)) {
                    if (listener != null) {
                        listener.error(-1, "广告位开关关闭 t");
                    }
                    return;
                }
                //加载开屏广告
                SplashAdLoader adLoader = new SplashAdLoader(context);
                // SplashFinishedCallback turns the splash loader's finish event into
                // listener.success().
                adLoader.finishedListener = new SplashFinishedCallback(listener);
                // splashId is used when it is non-empty, otherwise the "splashAdId" parameter.
                String splashAdId = !TextUtils.isEmpty(splashId)?splashId:(String) AdConfig.getParam(context, "splashAdId", "YOUR_SPLASH_AD_ID");
                // An hdp of 0 takes adLayout's current height in dp, which is still 0 if the layout
                // has not been measured.
                int heightDp = hdp == 0 ? (int) (adLayout.getHeight() / context.getResources().getDisplayMetrics().density) : hdp;
                // wdp is passed as given; only the height is derived. Example: hdp 0, a layout
                // height of 900 px and a density of 3.0 give 300 dp.
                adLoader.load(adLayout, splashAdId, wdp, heightDp);
            } else if ("xxl".equals(value)) {
                //信息流
                if (!AdConfig.isFeedAdOpen(context)) {
                    if (listener != null) {
                        listener.error(-1, "广告位开关关闭 t");
                    }
                    return;
                }
                // touchJump decides whether the wrapping listener adds the touch-jump layer when
                // the ad shows.
                boolean touchJump = (boolean) AdConfig.getParam(context, "touchJump", false);
                ADSDKListener touchJumpListener = new SplashTouchJumpListener(listener, touchJump, context, adLayout);
                // The context must be an Activity; any other Context throws ClassCastException
                // here. This path passes 1 as the last argument to load, while loadFeedAd passes 0
                // to the same loader.
                FeedAdLoader adLoader = new FeedAdLoader((Activity) context, touchJumpListener);
                //加载信息流广告
                adLoader.load(adLayout,getFeedAdId(context) , 1);
            }
        } else {
            //初始化广告位
            AdConfig.initAdSlot(context, posId, adAppId, new AdServerResponse() {
                @Override
                public void onSuccess() {
                    // After registration the call repeats and dispatches on the switch value
                    // again.
                    loadAdInLayout(context, adLayout, posId, adAppId, wdp, hdp, listener);
                }

                @Override
                public void onError() {
                    if (listener != null) {
                        listener.error(-5, "初始化广告位不存在 n");
                    }
                }
            });
        }
    }


    /**
     * 信息流加载，轻触跳转
     */
    public void loadFeedAd(final Context context, final FrameLayout adLayout, final String posId, final String adAppId, final ADSDKListener listener) {
        // Loads a feed ad into adLayout. Any switch value other than "n" loads it. The listener is
        // wrapped in a TouchJumpListener, so showing the ad may add the touch-jump layer. The
        // error codes match loadRewardVideo, except that -2 is not raised here.
        boolean isDebugMode = (boolean) AdConfig.getParam(context, "isDebugMode", false);
        if (isDebugMode) {
            ToastUtil.showToast(context, "加载广告位：" + posId);
        }
        System.out.println("加载广告位：" + posId);
        //如果是会员，进行提示
        if (AdConfig.getVipManager(context).isVip(context)) {
            if (listener != null) {
                listener.error(-6, "当前用户为会员，跳过广告展示");
            }
            return;
        }
        List<SwitchBean> list = AdConfig.getSwitchList(context);
        if (hasSlot(list, posId)) {
            if ("n".equals(getSwitchValue(list, posId))) {
                //广告位关闭
                if (listener != null) {
                    listener.error(-1, "广告位开关关闭 n");
                }
            } else {
                if (!AdConfig.isFeedAdOpen(context)) {
                    if (listener != null) {
                        listener.error(-1, "广告位开关关闭 t");
                    }
                    return;
                }
                boolean touchJump = (boolean) AdConfig.getParam(context, "touchJump", false);
                ADSDKListener touchJumpListener = new TouchJumpListener(listener, touchJump, context, adLayout);
                // Same Activity requirement as in loadAdInLayout, but this path passes 0 as the
                // last argument to load.
                FeedAdLoader adLoader = new FeedAdLoader((Activity) context, touchJumpListener);
                //加载信息流广告
                adLoader.load(adLayout, getFeedAdId(context), 0);
            }
        } else {
            //初始化广告位
            AdConfig.initAdSlot(context, posId, adAppId, new AdServerResponse() {
                @Override
                public void onSuccess() {
                    // Repeats the feed load once the position has been registered.
                    loadFeedAd(context, adLayout, posId, adAppId, listener);
                }

                @Override
                public void onError() {
                    if (listener != null) {
                        listener.error(-5, "初始化广告位不存在 n");
                    }
                }
            });
        }
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo(final Context context, RequestResultListener requestResultListener) {
        // Returns at once. TrackInfoCallback later reports a failure straight to
        // requestResultListener and delivers success on the main thread.
        TrackManager.getInstance().getInfo(new TrackInfoCallback(context, requestResultListener));
    }

    /**
     * 加载插屏等广告
     */
    public void loadInterstitialAd(final Context context, final String posId, final String adAppId, final ADSDKListener listener) {
        // Dispatches on the switch value: "cp" loads a full-screen video, "kp" a splash through
        // SplashAd, and "xxl" a touch-jump feed through TouchJumpAd. Each branch checks its own
        // global toggle first. Other values fall through with no callback.
        boolean isDebugMode = (boolean) AdConfig.getParam(context, "isDebugMode", false);
        if (isDebugMode) {
            ToastUtil.showToast(context, "加载广告位：" + posId);
        }
        System.out.println("加载广告位：" + posId);
        //如果是会员，进行提示
        if (AdConfig.getVipManager(context).isVip(context)) {
            if (listener != null) {
                listener.error(-6, "当前用户为会员，跳过广告展示");
            }
            return;
        }
        List<SwitchBean> list = AdConfig.getSwitchList(context);
        if (hasSlot(list, posId)) {
            String value = getSwitchValue(list, posId);
            if ("n".equals(value)) {
                //广告位关闭
                if (listener != null) {
                    listener.error(-1, "广告位开关关闭 n");
                }
            } else if ("cp".equals(value)) {
                //插屏
                if (!AdConfig.isInterAdOpen(context)) {
                    if (listener != null) {
                        listener.error(-1, "广告位开关关闭 t");
                    }
                    return;
                }
                // Here the RewardAdLoader only carries the context and listener for
                // FullScreenVideoListener; no RewardAdHolder is created on this path.
                RewardAdLoader fullLoader = new RewardAdLoader(context, listener);
                String interAdId = !TextUtils.isEmpty(interId)?interId:(String) AdConfig.getParam(context, "interAdId", "YOUR_INTER_AD_ID");
                // Same readiness check and -2 code as the reward path.
                if (!TTAdSdk.isSdkReady()) {
                    if (fullLoader.listener != null) {
                        fullLoader.listener.error(-2, "ad sdk is not ready");
                    }
                    return;
                }
                //创建TTAdNative对象
                System.out.println("加载插屏广告=========");
                TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(fullLoader.context);

                //创建广告请求参数AdSlot
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(interAdId)
                        .setOrientation(TTAdConstant.VERTICAL)
                        .setAdLoadType(TTAdLoadType.LOAD)

                        .setUserID("user123")//用户id
                        .build();
                // Requests a vertical full-screen video for interAdId; FullScreenVideoListener
                // reports results through fullLoader.
                ttAdNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoListener(fullLoader));

            } else if ("kp".equals(value)) {
                //开屏
                if (!AdConfig.isSplashAdOpen(context)) {
                    if (listener != null) {
                        listener.error(-1, "广告位开关关闭 t");
                    }
                    return;
                }

                // The SplashAd is constructed and not kept. It receives the listener directly,
                // with no finish adapter as in loadAdInLayout.
                new SplashAd(context, !TextUtils.isEmpty(splashId)?splashId:(String) AdConfig.getParam(context, "splashAdId", "YOUR_SPLASH_AD_ID"), listener);
            } else if ("xxl".equals(value)) {
                if (!AdConfig.isFeedAdOpen(context)) {
                    if (listener != null) {
                        listener.error(-1, "广告位开关关闭 t");
                    }
                    return;
                }
                //信息流
                boolean touchJump = (boolean) AdConfig.getParam(context, "touchJump", false);
                // TouchJumpAd receives the touchJump flag itself rather than a wrapping listener.
                new TouchJumpAd(context, getFeedAdId(context), listener, touchJump);
            }
        } else {
            //初始化广告位
            AdConfig.initAdSlot(context, posId, adAppId, new AdServerResponse() {
                @Override
                public void onSuccess() {
                    // Repeats the dispatch once the position has been registered.
                    loadInterstitialAd(context, posId, adAppId, listener);
                }

                @Override
                public void onError() {
                    if (listener != null) {
                        listener.error(-5, "初始化广告位不存在 n");
                    }
                }
            });
        }
    }
}
