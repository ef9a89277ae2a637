/*
 * Receives load results for an interstitial and reports them to the listener stored on its
 * InterstitialAd holder, logging each outcome through Logger. The holder is shared state:
 * onAdLoaded writes the loaded ad into it before the listener runs, and the paid-event listener
 * attached afterwards receives this object.
 */
package ads.admob.bridge;

import android.content.Context;

import adsource.AdUnit;
import app.ads2.AdTracker;
import app.transcode.ResourceWrapper;
import logging.Logger;

public class AdmobInterstitialListener extends z5.b_2 {
    public final Context context;
    public final InterstitialAd holder;

    public AdmobInterstitialListener(InterstitialAd adHolder, Context context) {
        this.holder = adHolder;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(o5.m_2 error) {
        super.onAdFailedToLoad(error);
        AdTracker.AdListener adListener = this.holder.listener;
        if (adListener != null) {
            // The message adds the error's a and b fields after the errorCode label. The listener
            // call is optional, and logging happens either way.
            adListener.onAdFailed(this.context, new ResourceWrapper(android.support.v4.media.c_2.e("AdmobInterstitial:onAdFailedToLoad errorCode:").append(error.a).append(" -> ").append(error.b).toString(), 4));
        }
        Logger logger = Logger.getInstance();
        logger.log("AdmobInterstitial:onAdFailedToLoad");
    }

    @Override
    public void onAdLoaded(Object ad) {
        z5.a_2 ad2 = (z5.a_2) ad;
        super.onAdLoaded(ad2);
        InterstitialAd interstitialAd = this.holder;
        interstitialAd.loadedAd = ad2;
        AdTracker.AdListener adListener = interstitialAd.listener;
        if (adListener != null) {
            adListener.onAdLoaded(this.context, null, new AdUnit("A", "I", interstitialAd.unitId, null));
            // Read again from the holder, so the paid listener goes onto whatever value is there
            // after the listener returns. Without a listener, no paid listener is attached.
            z5.a_2 loadedAd = this.holder.loadedAd;
            if (loadedAd != null) {
                loadedAd.setOnPaidEventListener(new AdmobInterstitialPaidListener(this));
            }
        }
        Logger logger = Logger.getInstance();
        logger.log("AdmobInterstitial:onAdLoaded");
    }
}
