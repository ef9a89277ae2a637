/*
 * Drives one full-screen ad at a time through load, show and teardown. loadAd discards a showing
 * or expired ad and skips if a request is running or an ad is ready. Otherwise it builds a request
 * list from the subclass's sources and hands it to a new FullScreenAd, whose listener updates
 * loading and loadedTime and forwards events to the caller. showAd checks availability and expiry
 * before asking the ad's StatefulAdTracker to show. destroyAd is the common reset path and also
 * runs when the ad is closed, and all state lives in the public fields these methods read and
 * reset.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import app.transcode.ResourceWrapper;
import adconfig.AdConfig;
import adloader.FullScreenAd;
import adrequest.AdRequestList;
import adsource.AdSource;
import adsource.AdUnit;
import app.callbacks.ConfigFetchHandler;
import debug.DebugSwitch;
import lib.commons.utils.AppContext;
import lib.commons.utils.TaskRunner;
import lib.commons.utils.ToastUtils;
import app.ads.listener.AdListener;
import app.ads.listener.FullScreenAdListener;
import logging.Logger;
import memory.MemoryChecker;
import app.device.ToastCancelTask;
import app.ads2.AdTracker;
import app.ads2.StatefulAdTracker;

/**
 * 全屏广告辅助类。
 **/
public abstract class FullScreenAdHelper {

    /**
     * Events forwarded to the loadAd caller, one per FullScreenAdListener callback.
     */
    public static enum FullScreenAdEvent {
        AD_LOAD,
        AD_LOAD_FAILED,
        AD_CLICK,
        AD_CLOSED,
    }

    /**
     * Receives showAd's outcome; false is passed directly when ads are disabled, no ad is
     * available or the loaded ad has expired.
     */
    public static interface FullScreenAdCallback {
        void onResult(boolean success);
    }

    /**
     * Reset by destroyAd; when true, the next loadAd discards the current ad before deciding
     * whether to load.
     */
    public boolean showing;
    /**
     * True from the start of loadAd's request until a load callback or destroyAd clears it; it
     * blocks duplicate requests.
     */
    public boolean loading;
    /**
     * Set on successful load; isAdExpired and showAd measure the cache age from this value.
     */
    public long loadedTime = 0;
    public long loadStartTime = 0;

    public FullScreenAd ad;

    /**
     * 广告是否缓存超时
     */
    public final boolean isAdExpired(Activity currActivity) {
        boolean expired;
        Logger.log("FullScreenAdHelper", "isAdExpired()");
        if (loading) {
            // While loading, age counts from the request start, so a stalled request also expires
            // and gets replaced.
            expired = (System.currentTimeMillis() - loadStartTime) > AdConfig.Companion.getInstance().getAdExpireTime(currActivity);
        } else {
            // With nothing ever loaded, loadedTime is 0, so the age is the whole clock value and
            // this returns true; loadAd then runs destroyAd, which only resets the already empty
            // fields.
            expired = (System.currentTimeMillis() - loadedTime) > AdConfig.Companion.getInstance().getAdExpireTime(currActivity);
        }
        return expired;
    }

    /**
     * 广告是否可用
     */
    public final boolean hasAd() {
        Logger.log("FullScreenAdHelper", "hasAd()");
        boolean result = false;

        // Available only if the ad exists and its tracker reports available; a null ad or a null
        // tracker gives false.
        if (ad != null) {
            // 所有广告在这里都是StatefulAd;
            StatefulAdTracker statefulAd = ad.statefulTracker;
            if (statefulAd != null) {
                result = statefulAd.isAvailable();
            }
        }

        return result;
    }

    /**
     * 需要广告时，先加载广告。当加载成功以后，可以通过hasAd()方法获取广告是否可用。
     *
     * 注意【广告缓存超时】判断，是在 loadAd() 内部处理。
     */
    public final void loadAd(Activity currActivity, AppContext.Callback<FullScreenAdEvent> listener) {
        Logger.log("FullScreenAdHelper", "loadAd()");

        if (DebugSwitch.isAdsDisabled()) {
            return;
        }
        // An ad that was shown is not reused; it is destroyed before deciding whether to load.
        if (showing) {
            Logger.log("FullScreenAdHelper", "FullAds===Show===destroy");
            destroyAd(currActivity);
        } else if (isAdExpired(currActivity)) {
            Logger.log("FullScreenAdHelper", "FullAds===Request===destroy");
            destroyAd(currActivity);
        }
        // destroyAd above clears loading, so only a live, unexpired request returns here.
        if(loading){
            Logger.log("FullScreenAdHelper", "Ad is Loading.");
            return;
        }
        boolean adLoaded = false;
        if (ad != null) {
            StatefulAdTracker statefulAd = ad.statefulTracker;
            adLoaded = statefulAd != null && statefulAd.isAvailable();
        }
        if(adLoaded){
            Logger.log("FullScreenAdHelper", "Ad has loaded.");
            return;
        }

        // loadStartTime and loading are set before the request, so isAdExpired can time out a
        // request that never calls back.
        loadStartTime = System.currentTimeMillis();
        loading = true;

        // ========================= 创建并设置请求列表 =================================
        AdRequestList adRequestList = new AdRequestList(new FullScreenAdListener() {
            @Override
            public void onAdLoaded(Context context, AdUnit adUnit) {
                Logger.log("FullScreenAdHelper", "onAdLoad()");
                // Starts the cache age checked by showAd and isAdExpired.
                loadedTime = System.currentTimeMillis();
                // 它是用来标记广告是否正在加载当中。所以广告加载结束时，恢复成false。
                loading = false;
                if(listener != null) {
                    listener.onResult(FullScreenAdEvent.AD_LOAD);
                }
            }

            @Override
            public void onAdLoadFailed(ResourceWrapper errorWrapper) {
                Logger.log("FullScreenAdHelper", "onAdLoadFailed(): " + (errorWrapper == null ? null : errorWrapper.toString()));
                // 它是用来标记广告是否正在加载当中。所以广告加载结束时，恢复成false。
                loading = false;

                if(listener != null) {
                    listener.onResult(FullScreenAdEvent.AD_LOAD_FAILED);
                }
            }
            /** 广告被点击事件 */
            @Override
            public void onAdClick(Context context, AdUnit adUnit) {
                Logger.log("FullScreenAdHelper", "onAdClick()");

                if(listener != null) {
                    listener.onResult(FullScreenAdEvent.AD_CLICK);
                }
            }

            @Override
            public void onAdClosed(Context context) {
                Logger.log("FullScreenAdHelper", "onAdClosed()");

                // Closing resets everything through destroyAd, so the next loadAd starts a fresh
                // request.
                destroyAd(currActivity);

                if(listener != null) {
                    listener.onResult(FullScreenAdEvent.AD_CLOSED);
                }
            }
        });

        // 把对应场景所有广告源添加到请求队列。此时广告还没有真正加载。
        // 该方法在子类中实现。
        ArrayList<AdSource> adSources = getAdSources(currActivity);
        adRequestList.addAll(adSources);

        // ========================= 根据请求列表创建广告 =================================
        FullScreenAd tmpLoader = new FullScreenAd();
        tmpLoader.activity = currActivity;
        Context applicationContext = currActivity.getApplicationContext();
        tmpLoader.requesting = true;
        tmpLoader.message = "";
        // The listener is read back from the request list and type-checked; null or a value that
        // is not a FullScreenAdListener throws IllegalArgumentException before any request is
        // made.
        AdListener adListener = adRequestList.listener;
        if (adListener == null) {
            throw new IllegalArgumentException("InterstitialAD:requestList.getADListener() == null, please check.");
        }
        if (!(adListener instanceof FullScreenAdListener)) {
            throw new IllegalArgumentException("InterstitialAD:requestList.getADListener() type error, please check.");
        }
        // requestIndex is reset to 0 before nextRequest() supplies the entry handed to
        // loadRequest.
        tmpLoader.requestIndex = 0;
        tmpLoader.listener = (FullScreenAdListener) adListener;
        tmpLoader.requestList = adRequestList;
        // 内存不足时直接回调加载失败
        if (MemoryChecker.getInstance().isLowMemory(applicationContext)) {
            // Low memory fails synchronously: onAdLoadFailed runs now, clearing loading and
            // sending AD_LOAD_FAILED while ad still holds its earlier value, and the loader's
            // listener and activity references are dropped.
            ResourceWrapper error = new ResourceWrapper("Free RAM Low, can't load ads.", 4);
            AdListener loaderListener = tmpLoader.listener;
            if (loaderListener != null) {
                loaderListener.onAdLoadFailed(error);
            }
            tmpLoader.listener = null;
            tmpLoader.activity = null;
        } else {
            tmpLoader.loadRequest(tmpLoader.nextRequest());
        }
        // ad is assigned in both branches, including the low-memory one.
        ad = tmpLoader;
    }

    public abstract ArrayList<AdSource> getAdSources(Activity currActivity);

    /**
     * hasAd2, isAdExpired2 and loadAd2 are plain delegates to hasAd, isAdExpired and loadAd.
     */
    public final boolean hasAd2() {
        return hasAd();
    }

    public final boolean isAdExpired2(Activity currActivity) {
        return isAdExpired(currActivity);
    }

    public final void loadAd2(Activity currActivity, AppContext.Callback<FullScreenAdEvent> listener) {
        loadAd(currActivity, listener);
    }

    /**
     * Destroys the tracker, cuts the loader's listener and activity references, then clears ad,
     * loading and showing; with no ad it only resets the flags.
     */
    public final void destroyAd(Activity activity){
        Logger.log("FullScreenAdHelper", "destroyAd()");
        if(ad != null){
            AdTracker tracker = ad.statefulTracker;
            if (tracker != null) {
                tracker.destroy(activity);
            }
            ad.listener = null;
            ad.activity = null;
        }
        ad = null;
        loading = false;
        showing = false;
    }

    /**
     * 开始展示广告
     */
    public final void showAd(Activity activity, boolean fan, FullScreenAdCallback callback) {
        Logger.log("FullScreenAdHelper", "showAd(): " + "debugIsShowFanLoading=" + fan);
        // Every early exit reports false to the callback when one is given.
        if (DebugSwitch.isAdsDisabled()) {
            if(callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (!hasAd()) {
            Logger.log("FullScreenAdHelper", "hasAd(): " + false);
            if(callback != null) {
                callback.onResult(false);
            }
            return;
        }

        // 广告已加载但缓存超时，销毁广告
        if ((System.currentTimeMillis() - loadedTime) > AdConfig.Companion.getInstance().getAdExpireTime(activity)) {
            Logger.log("FullScreenAdHelper", "FullAds===Load===destroy");
            destroyAd(activity);
            if(callback != null) {
                callback.onResult(false);
            }
            return;
        }

        String toastText = ToastUtils.NULL;
        TaskRunner.runOnUiThread(ToastCancelTask.INSTANCE);

        if (ad != null) {
            // The handler wraps this helper and the caller's callback; the show result goes
            // through it, as the unavailable branch shows with notifyAdShown(false).
            ConfigFetchHandler callback1 = new ConfigFetchHandler(this, callback);
            StatefulAdTracker tracker;
            if (((tracker = ad.statefulTracker) != null) && tracker.isAvailable()) {
                StatefulAdTracker readyTracker = ad.statefulTracker;
                // The fan flag and state 3000 are written on the tracker right before show is
                // called.
                readyTracker.isReady = fan;
                readyTracker.state = 3000;

                readyTracker.show(activity, callback1);
            }else{
                callback1.notifyAdShown(false);
            }
        }
    }
}
