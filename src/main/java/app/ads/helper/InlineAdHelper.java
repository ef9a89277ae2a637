/*
 * Loads an inline ad view and places it in container. loadAd guards against duplicate or stalled
 * requests and builds a request list from createAdSources. The list's listener stores the loaded
 * view and attaches it, and an InlineAdLoader starts the request. A click tears the view down and
 * loads a replacement, and destroyView resets isLoading, adLoader and adView so that loadAd will
 * issue a new request.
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
import adloader.InlineAdLoader;
import adrequest.AdRequestList;
import adsource.AdSource;
import adsource.AdUnit;
import debug.DebugSwitch;
import app.ads.listener.ViewAdListener;

/**
 * inline ad.
 */
public abstract class InlineAdHelper extends BaseAdHelper {
    /**
     * Target for attachView; while it is null, a loaded view is kept but not shown.
     */
    public LinearLayout container;
    public View adView;
    public InlineAdLoader adLoader;

    /**
     * 加载广告
     */
    public final void loadAd(Activity currActivity) {
        if (DebugSwitch.isAdsDisabled()) {
            return;
        }
        activityRef = new WeakReference<>(currActivity);

        // 过期逻辑必须放到所有return之前
        if (isLoading && isExpired(currActivity)) {
            // Checked before the early returns because a stalled request keeps isLoading true, and
            // the isLoading return below would otherwise block reloads for good.
            logLoadTimeout();
            destroyView(currActivity);
        }

        // Both loader and view present means a finished load; a loader alone with isLoading true
        // is still in flight.
        if (adLoader != null && adView != null) {
            logLoaded();
            return;
        }

        if(isLoading){
            logLoading();
            return;
        }

        // isExpired measures from this value, and while it is 0 it never reports expiry.
        loadTime = System.currentTimeMillis(); // 该值需要放在加载之前

        // 广告请求队列，用来配置广告处理策略。
        AdRequestList adRequestList = new AdRequestList(new ViewAdListener() {
            @Override
            public void onViewLoaded(Context context, View viewContainer, AdUnit adUnit) {
                isLoading = false;
                logLoadSuccess();

                // 阻止广告内部的子View获取焦点
                if (viewContainer instanceof ViewGroup) {
                    ((ViewGroup) viewContainer).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
                // adView must be set before attachView, which reads it.
                adView = viewContainer;
                notifyViewLoaded();
                attachView();
            }

            @Override
            public void onAdLoadFailed(ResourceWrapper errorWrapper) {
                isLoading = false;
                logLoadFailed(errorWrapper == null ? "" : errorWrapper.toString());
                // Dropping the failed loader means destroyView has nothing to destroy, and the
                // next loadAd starts over.
                adLoader = null;
                notifyLoadFailed();
            }

            @Override
            public void onAdClick(Context context, AdUnit adUnit) {
                logAdClick();
                // A click is reported to listeners as onAdClosed.
                notifyAdClosed();

                // 广告被点击以后，尝试加载下一条广告。
                if ((adView != null) && (activityRef != null)) {
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        // destroyView clears isLoading, adLoader and adView first, so the nested
                        // loadAd passes its guards and requests a new ad; if the activity has been
                        // collected, the reload is skipped.
                        destroyView(activity);
                        loadAd(activity);
                    }
                }
            }
        });

        ArrayList<AdSource> adSourceList = createAdSources(currActivity);
        adRequestList.addAll(adSourceList);

        notifyLoadStart();
        logStartLoad(adSourceList.size());
        // Set before load, so a failure callback that runs during load leaves it false rather than
        // being overwritten.
        isLoading = true;

        InlineAdLoader tmpLoader = new InlineAdLoader();
        tmpLoader.load(currActivity, adRequestList, true);
        adLoader = tmpLoader;
    }


    /**
     * 销毁view
     */
    public final void destroyView(Activity currActivity) {
        // Clearing isLoading here lets the next loadAd request again, including after a timeout.
        isLoading = false;

        // 把具体广告内容从父容器上移除
        ViewParent parent = adView != null ? adView.getParent() : null;
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }

        if (adLoader != null) {
            adLoader.destroy(currActivity);
        }
        adLoader = null;
        adView = null;
    }

    /**
     * 具体要展示的广告内容添加在父容器上(判断如果一样，就不重复添加，反正会出错)
     */
    public final void attachView() {
        if (DebugSwitch.isAdsDisabled()) {
            return;
        }
        try {
            if (container == null) {
                return;
            }

            // A view already inside container is left alone.
            boolean canShow = (adView != null)
                    && !Objects.equals(container, adView.getParent());
            if (canShow) {
                ViewGroup parent = null;
                ViewParent viewParent = adView.getParent();

                if (viewParent instanceof ViewGroup) {
                    parent = (ViewGroup) viewParent;
                }

                if (parent != null) {
                    // 把具体广告内容从父容器上移除
                    parent.removeView(adView);
                    // The old parent is hidden as well as emptied.
                    parent.setVisibility(View.GONE);
                }
                //把具体广告内容填充到父容器.
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                // Because bit 1 of mark is set, every listener receives true.
                notifyShowState(this, false, 1, null);
                logAdShowed(true);
            }
        } catch (Exception e) {
            // Failures while moving the view, such as addView throwing, are only logged as an
            // unsuccessful show.
            logAdShowed(false);
        }
    }
}
