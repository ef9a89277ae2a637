/*
 * Provides the interstitial shown to new users on a welcome screen. getAdSources builds the
 * "I_NewUser" placement with three AdmobInterstitialUnit objects and lets
 * AdListBuilder.buildInterstitialList assemble the list. showWelcomeAd shows only an ad the helper
 * reports as loaded and not expired, and otherwise reports false at once. One lazily created
 * instance is reachable through the Companion or the static getInstance shortcut.
 */
package app.ads3;

import adconfig.Constants;
import adconfig.DebugSettings;
import adsource.AdSource;
import adunits.InterstitialOptions;

import android.app.Activity;

import interstitial.AdmobInterstitialUnit;
import placement.AdPlacement;

import java.util.ArrayList;

import app.ads.AdListBuilder;
import app.ads.helper.FullScreenAdHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import log.Logger;

public final class NewUserFullAd  extends FullScreenAdHelper {
    public static volatile NewUserFullAd instance;
    public static final NewUserFullAd.Companion Companion = new NewUserFullAd.Companion((DefaultConstructorMarker)null);

    /**
     * Static shortcut so Java callers need not go through the Companion field.
     */
    public static NewUserFullAd getInstance() {
        return Companion.getInstance();
    }
    public final String tag;

    public NewUserFullAd() {
        // The tag is fixed at construction and used for the show log.
        this.tag = Constants.NEW_USER_FULL_AD_NAME;
    }

    public ArrayList<AdSource> getAdSources(Activity activity) {
        String plainIds = DebugSettings.Companion.getInstance().getInterstitialIds();
        AdPlacement ad_f = new AdPlacement("I_NewUser");
        InterstitialOptions options = new InterstitialOptions(false);
        AdmobInterstitialUnit firstUnit = new AdmobInterstitialUnit(activity, "ca-app-pub-0000000000000000/0000000010");
        // The debug ids and the three units are passed to the builder unchanged; this method only
        // assembles its inputs.
        AdmobInterstitialUnit secondUnit = new AdmobInterstitialUnit(activity, "ca-app-pub-0000000000000000/0000000011");
        AdmobInterstitialUnit thirdUnit = new AdmobInterstitialUnit(activity, "ca-app-pub-0000000000000000/0000000012");
        ArrayList adWelcomeFullConfigs = AdListBuilder.buildInterstitialList(activity,
                plainIds,
                ad_f,
                options,
                firstUnit,
                secondUnit,
                thirdUnit
        );
        return adWelcomeFullConfigs;
    }

    /**
     * Unlike activity, callback is not checked, but the fallback branch calls it directly, so
     * callers must pass a non-null one.
     */
    public final void showWelcomeAd(Activity activity, FullScreenAdCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both conditions are needed: an ad that is present but expired for this activity is
        // treated like no ad.
        if (this.hasAd2() && !this.isAdExpired2(activity)) {
            Logger.debug(this.tag, "Show welcome ad.");
            this.showAd(activity, DebugSettings.Companion.getInstance().getShowIds(), callback);
        } else {
            callback.onResult(false);
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking as in the other helpers: an unlocked fast path, then a second
         * null check under the lock.
         */
        public final NewUserFullAd getInstance() {
            NewUserFullAd current = NewUserFullAd.instance;
            if (current == null) {
                synchronized(this) {
                    current = NewUserFullAd.instance;
                    if (current == null) {
                        current = new NewUserFullAd();
                        NewUserFullAd.instance = current;
                    }
                }
            }

            return current;
        }
    }
}
