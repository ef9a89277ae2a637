/*
 * Receives lifecycle callbacks for one banner ad and logs most of them. It forwards load failure,
 * impression, load and open events to the listener held in the shared BannerState, when one is
 * set. On load it also registers a paid-event callback that sends each value to
 * AdEventLogger.logPaidEvent, tagged "AdmobBanner". Each override calls the superclass method
 * first.
 */
package ads.admob.bridge;

import android.app.Activity;
import android.content.Context;

import adsource.AdUnit;
import app.transcode.ResourceWrapper;
import logging.Logger;
import o5.d_2;
import o5.h_2;
import o5.m_2;
import o5.q_2;

public class AdmobBannerListener extends d_2 {
    /**
     * Fields of this state (listener, adView, adUnitId, eventTag) are read each time a callback
     * fires, not copied here, so later changes to the state are seen.
     */
    public final BannerState banner;
    public final Activity activity;
    /**
     * Only onAdLoaded hands the listener the activity; every other forwarded event passes this
     * context.
     */
    public final Context context;

    public AdmobBannerListener(final BannerState bannerState, final Activity activity, Context context) {
        banner = bannerState;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Logger.getInstance().log("AdmobBanner:onAdClicked");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Logger.getInstance().log("AdmobBanner:onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(m_2 error) {
        super.onAdFailedToLoad(error);
        // With no listener set, a load failure is only logged.
        if (banner.listener != null) {

            // The text carries error.a and error.b, and the wrapper pairs it with the fixed value
            // 4.
            banner.listener.onAdFailed(
                    context,
                    new ResourceWrapper(
                            "AdmobBanner:onAdFailedToLoad, errorCode : " + error.a + " -> " + error.b,
                            4
                    )
            );

        }

        Logger.getInstance()
                .log("AdmobBanner:onAdFailedToLoad errorCode:" + error.a + " -> " + error.b);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (banner.listener != null) banner.listener.onAdImpression(context);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        // The paid-event callback is registered only inside this branch, so with no listener
        // nothing is forwarded and no paid logging is set up.
        if (this.banner.listener != null) {
            this.banner.listener.onAdLoaded(
                    activity,
                    this.banner.adView,
                    new AdUnit("A", "B", this.banner.adUnitId, null)
            );
            if (this.banner.adView != null) {
                this.banner.adView.setOnPaidEventListener(
                        new q_2() {
                            @Override
                            public void a(h_2 adValue) {
                                // banner.adView is read again when the event fires, and an empty
                                // string is passed when its response info is null.
                                AdEventLogger.logPaidEvent(
                                        context,
                                        adValue,
                                        banner.adUnitId,
                                        banner.adView.getResponseInfo() != null
                                                ? banner.adView.getResponseInfo().a()
                                                : "",
                                        "AdmobBanner",
                                        banner.eventTag
                                );
                            }
                        }
                );
            }
        }
        Logger.getInstance().log("AdmobBanner:onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Logger.getInstance().log("AdmobBanner:onAdOpened");

        // Opening is reported to the listener as a click, while onAdClicked above only logs.
        if (this.banner.listener != null) {
            this.banner.listener.onAdClicked(context, new AdUnit("A", "B", this.banner.adUnitId, null));
        }
    }
}
