/*
 * Runs the same load, attach and teardown cycle as the inline helper, but on a NativeCardAd
 * configured here. Its activity, request list and CardAdListener are set by hand, and a low-memory
 * check fails the request at once instead of loading. loadAd has no ads-disabled check, and
 * attachView has no try/catch but checks container step by step. destroyView destroys the loader's
 * tracker and cuts its listener and activity references.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import app.transcode.ResourceWrapper;
import adloader.NativeCardAd;
import adrequest.AdRequestList;
import adsource.AdSource;
import adsource.AdUnit;
import app.ads.listener.AdListener;
import app.ads.listener.CardAdListener;
import memory.MemoryChecker;
import app.ads2.AdTracker;

/**
 * 原生卡片广告。
 */
public abstract class NativeCardAdHelper extends BaseAdHelper {
    /**
     * Target for attachView; if it is null, the view is detached from its old parent but not
     * re-added.
     */
    public LinearLayout container;
    public View adView;
    public NativeCardAd adLoader;

    /**
     * 加载广告
     */
    public final void loadAd(Activity currActivity) {
        activityRef = new WeakReference<>(currActivity);

        // 过期在前，后续流程在后。
        if (isLoading && isExpired(currActivity)) {
            // A stalled request keeps isLoading true; expiring it here is what lets a new request
            // past the isLoading return below.
            logLoadTimeout();
            destroyView(currActivity);
        }

        // 如果广告已经成功加载，那么直接返回成功；
        if (adLoader != null && adView != null) {
            logLoaded();
            return;
        }

        // 如果广告正在加载中，那么不需要再加载；
        if (isLoading) {
            logLoading();
            return;
        }

        // 该值必须放在加载之前。
        loadTime = System.currentTimeMillis();

        // 广告请求队列，用来配置广告处理策略。
        AdRequestList adRequestList = new AdRequestList(new CardAdListener() {
            @Override
            public void onViewLoaded(Context context, View viewContainer, AdUnit adUnit) {
                isLoading = false;
                logLoadSuccess();
                // Stored before attachView, which reads adView.
                adView = viewContainer;
                notifyViewLoaded();
                attachView();
            }

            @Override
            public void onAdLoadFailed(ResourceWrapper errorWrapper) {
                // 加载结束，更新状态为false；
                isLoading = false;
                logLoadFailed(errorWrapper == null ? "" : errorWrapper.toString());
                // Cleared so that destroyView has nothing to destroy and the next loadAd starts
                // over.
                adLoader = null;
                notifyLoadFailed(); 
            }

            @Override
            public void onAdClick(Context context, AdUnit adUnit) {
                logAdClick();
                // A click is reported as onAdClosed; then the view is rebuilt if the activity is
                // still alive.
                notifyAdClosed();
                // 广告被点击以后，尝试加载下一条广告。
                if ((adView != null) && (activityRef != null)) {
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        destroyView(activity);
                        // The reload works because destroyView has just cleared isLoading,
                        // adLoader and adView.
                        loadAd(activity);
                    }
                }
            }
        });

        ArrayList<AdSource> adSourceList = createAdSources(currActivity);
        adRequestList.addAll(adSourceList);

        notifyLoadStart();
        logStartLoad(adSourceList.size());
        // Set before the loader starts, so a synchronous failure callback's reset to false is not
        // overwritten.
        isLoading = true;

        NativeCardAd tmpLoader = new NativeCardAd();
        tmpLoader.activity = currActivity;
        Context applicationContext = currActivity.getApplicationContext();
        tmpLoader.requesting = true;
        tmpLoader.message = "";
        // The listener is read back from the request list; null or a value that is not a
        // CardAdListener throws IllegalArgumentException before any request is made.
        AdListener adListener = adRequestList.listener;
        if (adListener == null) {
            throw new IllegalArgumentException("NativeCardAD:requestList.getADListener() == null, please check.");
        }
        if (!(adListener instanceof CardAdListener)) {
            throw new IllegalArgumentException("NativeCardAD:requestList.getADListener() type error, please check.");
        }
        // requestIndex is reset to 0 before nextRequest() supplies the entry handed to
        // loadRequest.
        tmpLoader.requestIndex = 0;
        tmpLoader.listener = (CardAdListener) adListener;
        tmpLoader.requestList = adRequestList;
        // 内存不足时直接回调加载失败
        if (MemoryChecker.getInstance().isLowMemory(applicationContext)) {
            // The failure callback runs synchronously: isLoading becomes false, adLoader is nulled
            // and listeners get onLoadFailed. adLoader is then set to this loader below, but with
            // adView null the next loadAd still starts a new request.
            ResourceWrapper error = new ResourceWrapper("Free RAM Low, can't load ads.", 4);
            AdListener loaderListener = tmpLoader.listener;
            if (loaderListener != null) {
                loaderListener.onAdLoadFailed(error);
            }
            // After failing, the loader keeps no listener or activity.
            tmpLoader.listener = null;
            tmpLoader.activity = null;
        } else {
            tmpLoader.loadRequest(tmpLoader.nextRequest());
        }
        adLoader = tmpLoader;
    }


    /**
     * 销毁view
     */
    public final void destroyView(Activity currActivity) {
        // 加载结束，更新状态为false；
        isLoading = false;

        // 把具体广告内容从父容器上移除。
        ViewParent parent = adView != null ? adView.getParent() : null;
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }

        if (adLoader != null) {
            // The tracker, if any, is destroyed with the activity passed in.
            AdTracker tracker = adLoader.tracker;
            if (tracker != null) {
                tracker.destroy(currActivity);
            }
            // Cutting these references keeps the dropped loader from holding the activity or
            // listener.
            adLoader.listener = null;
            adLoader.activity = null;
        }
        adLoader = null;
        adView = null;
    }

    /**
     * 具体要展示的广告内容添加在父容器上(判断如果一样，就不重复添加，反正会出错)
     */
    public final void attachView() {
        // Skips when there is no view or it already sits in container; Objects.equals also matches
        // a null container with a parentless view, so nothing happens then.
        if (adView != null && !Objects.equals(container, adView.getParent())) {
            ViewGroup parent = null;
            ViewParent viewParent = adView.getParent();
            // instanceof already excludes null, so only a ViewGroup parent is detached.
            if (viewParent != null && viewParent instanceof ViewGroup) {
                parent = (ViewGroup) viewParent;
            }

            if (parent != null) {
                //把具体广告内容从父容器上移除。
                parent.removeView(adView);
                // The old parent is hidden after losing the view.
                parent.setVisibility(View.GONE);
            }

            if (container != null) {
                //把具体广告内容填充到父容器。
                container.addView(adView);
            }

            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }

            // Runs even when container is null, and bit 1 of mark makes each listener receive
            // true.
            notifyShowState(this, false, 1, null);
        }
    }
}
