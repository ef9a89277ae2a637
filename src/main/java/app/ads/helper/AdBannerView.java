/*
 * Manages one inline banner ad per helper. loadAd starts an InlineAdLoader over the ad sources the
 * subclass supplies, and the listener stores the view it gets back. showAdView then moves that
 * view into adContainer and runs a height animation. The shared fields isLoading, loadTime,
 * activityRef, adView and adLoader decide whether a call reuses a loaded view, waits on a request
 * in flight or starts a new one. release tears the current ad down; it also runs before a reload
 * after a click or a timed-out load. With the ad-free debug switch on, loading and showing do
 * nothing.
 */
package app.ads.helper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import adloader.InlineAdLoader;
import adrequest.AdRequestList;
import adsource.AdSource;
import adsource.AdUnit;
import app.ads.listener.ViewAdListener;
import app.transcode.ResourceWrapper;
import debug.DebugSwitch;

import galdator.hd.camera.R;

public abstract class AdBannerView extends BaseAdHelper {

    /**
     * Host layout the ad view is attached to; showAdView returns early while it is null, so it
     * must be set before an ad can appear.
     */
    public LinearLayout adContainer;
    public View adView;
    public InlineAdLoader adLoader;

    /**
     * Clears the loading flag, detaches adView from its parent, destroys the loader with the given
     * activity and drops both references, so the next loadAd takes the new-request branch.
     */
    public final void release(@NonNull Activity activity) {
        isLoading = false;
        ViewParent viewParent = adView == null ? null : adView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(adView);
        }
        if (adLoader != null) {
            adLoader.destroy(activity);
        }
        adLoader = null;
        adView = null;
    }

    public final void loadAd(@NonNull Activity activity) {
        if (DebugSwitch.isAdFree()) return;

        activityRef = new WeakReference<>(activity);

        // A request still marked as loading but past its expiry, as judged by the base helper, is
        // logged and torn down so the branches below can start over.
        if (isLoading && isExpired(activity)) {
            logLoadTimeout();
            release(activity);
        }

        // Three cases: a finished ad is kept and only logged; a request in flight is left alone;
        // otherwise a new request starts and loadTime is stamped for the later expiry check.
        if (adLoader != null && adView != null) {
            logLoaded();
        } else if (isLoading) {
            logLoading();
        } else {
            loadTime = System.currentTimeMillis();
            AdRequestList adRequestList = new AdRequestList(new ViewAdListener() {
                @Override
                public void onViewLoaded(Context context, View adView, AdUnit adUnit) {
                    isLoading = false;
                    logLoadSuccess();

                    // Qualified with the outer class because the callback parameter of the same
                    // name shadows the field.
                    AdBannerView.this.adView = adView;
                    notifyViewLoaded();

                    showAdView();
                }

                @Override
                public void onAdClick(Context context, AdUnit adUnit) {
                    logAdClick();
                    // A click is reported as a close, then the ad is released and reloaded at
                    // once, but only while the stored activity is still reachable.
                    notifyAdClosed();

                    if (adView != null && activityRef != null) {
                        Activity activity = activityRef.get();
                        if (activity != null) {
                            release(activity);
                            loadAd(activity);
                        }
                    }
                }

                @Override
                public void onAdLoadFailed(ResourceWrapper error) {
                    isLoading = false;
                    logLoadFailed(error == null ? "" : error.toString());
                    // Dropping the loader, with isLoading already false, makes the next loadAd
                    // start a fresh request.
                    adLoader = null;
                    notifyLoadFailed();
                }
            });

            // The subclass decides which sources are requested; their count is only logged.
            ArrayList<AdSource> adConfig = createAdSources(activity);
            adRequestList.addAll(adConfig);
            notifyLoadStart();
            logStartLoad(adConfig.size());
            isLoading = true;

            InlineAdLoader adLoader = new InlineAdLoader();
            adLoader.load(activity, adRequestList, true);
            this.adLoader = adLoader;
        }
    }

    public final void showAdView() {
        if (DebugSwitch.isAdFree()) return;

        try {
            if (adContainer == null) return;
            if (adView != null) {
                // Runs only when the view is not already inside adContainer, so repeated calls
                // neither re-add nor re-animate it.
                if (!Objects.equals(adContainer, adView.getParent())) {
                    ViewParent viewParent = adView.getParent();
                    if (viewParent instanceof ViewGroup) {
                        ((ViewGroup) viewParent).removeView(adView);
                        ((ViewGroup) viewParent).setVisibility(View.GONE);
                    }
                    if (adContainer != null) adContainer.addView(adView);
                    if (adContainer != null) adContainer.setVisibility(View.VISIBLE);

                    if (activityRef != null) {
                        Activity activity = activityRef.get();
                        if (activity != null) {
                            // Animates from the dp_10 dimension to the dp_142 dimension over 300
                            // ms; each value goes to a ValueAnimatorListener built with this
                            // helper.
                            final ValueAnimator va = ValueAnimator.ofInt(
                                    activity.getResources().getDimensionPixelSize(R.dimen.dp_10),
                                    activity.getResources().getDimensionPixelSize(R.dimen.dp_142)
                            );
                            va.addUpdateListener(new ValueAnimatorListener(this, va));
                            va.setDuration(300);
                            va.start();
                        }
                    }
                    BaseAdHelper.notifyShowState(this, false, 1, null);
                    logAdShowed(true);
                }
            }
        } catch (Exception e) {
            // Any exception while moving or animating the view is caught and logged as a failed
            // show.
            logAdShowed(false);
        }
    }
}
