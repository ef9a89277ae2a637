/*
 * load reads the unit id and tag from the source's extras and asks the ad network to load, with an
 * AdmobInterstitialListener on this object. Each loaded ad can be shown once: show moves it out of
 * loadedAd, sets a content callback and then shows it. isAvailable is true only while loadedAd is
 * set. destroy clears the listener and any waiting ad, but leaves interstitialAd as it is.
 */
package ads.admob.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import adsource.AdSource;
import adsource.AdUnit;
import app.ads2.StatefulAdTracker;

/**
 * An interstitial of the ad network: loadedAd holds it from load until shown, interstitialAd is
 * the one shown. Show events go to the show callback (shown or not) and to the listener (click,
 * impression, dismissal).
 */
public class InterstitialAd extends StatefulAdTracker {
    public AdListener listener;
    public z5.a_2 loadedAd;
    public z5.a_2 interstitialAd;
    public String unitId;
    public String adUnitId;
    public String eventTag;

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void init(Activity activity) {
    }

    @Override
    public void load(Activity activity, AdSource adSource, AdListener adListener) {
        Bundle extras = adSource.config.extras;
        listener = adListener;
        // An adh_id extra overrides the configured unit id, and both id fields get the same value.
        adUnitId = extras.getString("adh_id", adSource.config.unitId);
        unitId = adUnitId;
        eventTag = extras.getString("ad_position_key", adSource.tag);
        init(activity);
        z5.a_2.load(activity, adUnitId, new AdRequest.Builder().build(), new AdmobInterstitialListener(this, activity.getApplicationContext()));
    }

    @Override
    public boolean isAvailable() {
        return loadedAd != null;
    }

    @Override
    public void show(Activity activity, ShowCallback showCallback) {
        z5.a_2 ad = loadedAd;
        // With no waiting ad, the callback hears false at once and nothing is shown.
        if (ad == null) {
            showCallback.notifyAdShown(false);
            return;
        }
        // Cleared before showing, so a second show call reports false instead of showing the same
        // ad again.
        loadedAd = null;
        interstitialAd = ad;
        Context context = activity.getApplicationContext();
        // The callback is set before show, so the shown and failed outcomes reach showCallback.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                showCallback.notifyAdShown(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(String error) {
                // A failure to show reports false, the same as having no ad.
                showCallback.notifyAdShown(false);
            }

            @Override
            public void onAdImpression() {
                // Listener calls check for null because destroy clears the listener, possibly
                // while the ad is still on screen.
                if (listener != null) {
                    listener.onAdImpression(context);
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    // A click reports an AdUnit built around the unit id; its other fields are
                    // fixed literals.
                    listener.onAdClicked(context, new AdUnit("A", "I", unitId, null));
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.onAdClosed(context);
                }
            }
        });
        ad.show(activity);
    }

    @Override
    public void destroy(Activity activity) {
        listener = null;
        // interstitialAd is left alone, so an ad on screen keeps its content callback, but no
        // further listener events go out.
        loadedAd = null;
    }
}
