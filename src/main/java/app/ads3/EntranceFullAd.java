/*
 * Runs the interstitial shown at app entrance, from choosing its sources to deciding when it may
 * load and show. getAdSources picks a placement based on the old-user flag in ConfigManager.
 * showEntranceAd adjusts the click counter, checks FeedbackConstants.isShowEntranceFullAd and
 * shows through the helper, wrapping the caller's callback in final_old_right. That wrapper
 * records the show time and click count in AdConfig preferences and may call loadEntranceAd again.
 * loadEntranceAd requests an ad only when both the time since the last show and the click gap
 * reach remotely configured thresholds, so these preferences tie the show and load paths together.
 */
package app.ads3;

import adconfig.AdConfig;
import adconfig.Constants;
import adconfig.DebugSettings;
import feedback.FeedbackConstants;
import adsource.AdSource;
import adunits.InterstitialOptions;

import android.app.Activity;

import androidx.appcompat.widget.u0_2;
import androidx.fragment.app.z_2;

import interstitial.AdmobInterstitialUnit;
import placement.AdPlacement;

import java.util.ArrayList;

import app.ads.AdListBuilder;
import app.ads.helper.FullScreenAdHelper;
import adcallback.AdLoadCallback;
import app.device.ConfigManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lib.commons.utils.Callbacks;
import log.Logger;
import prefs.PrefsStore;

public final class EntranceFullAd extends FullScreenAdHelper {
    public static volatile EntranceFullAd instance;
    public static final EntranceFullAd.Companion Companion = new EntranceFullAd.Companion((DefaultConstructorMarker)null);
    /**
     * Log tag used by every message from this helper and by the final_old_right wrapper through
     * its owner field.
     */
    public final String tag = Constants.ENTRANCE_FULL_AD_NAME;
    /**
     * One load callback object, built once with this helper and reused for every loadAd2 call.
     */
    public final Callbacks.Callback<FullScreenAdEvent> loadCallback = new AdLoadCallback(this, 6);

    public ArrayList<AdSource> getAdSources(Activity activity) {
        // The flag defaults to false, so a device with no stored value is treated as a new user.
        boolean isOldUser = ConfigManager.getInstance(Constants.appContext).getBoolean(Constants.OLD_USER_KEY, false);
        String tag = this.tag;
        StringBuilder builder = android.support.v4.media.c_2.e("MainFull_isNewUser: ");
        boolean isNewUser = !isOldUser;
        Logger.debug(tag, builder.append(isNewUser).toString());
        String debugAdIds = DebugSettings.Companion.getInstance().getInterstitialIds();
        InterstitialOptions options;
        AdmobInterstitialUnit firstUnit;
        AdmobInterstitialUnit secondUnit;
        AdmobInterstitialUnit thirdUnit;
        AdPlacement placement;
        // Both branches build the same option and unit shapes; only the placement name differs
        // between new and returning users.
        if (isNewUser) {
            placement = new AdPlacement("I_MainNewUser");
            options = new InterstitialOptions(false);
            firstUnit = new AdmobInterstitialUnit(activity, "");
            secondUnit = new AdmobInterstitialUnit(activity, "");
            thirdUnit = new AdmobInterstitialUnit(activity, "");
        } else {
            placement = new AdPlacement("I_Main");
            options = new InterstitialOptions(false);
            firstUnit = new AdmobInterstitialUnit(activity, "");
            secondUnit = new AdmobInterstitialUnit(activity, "");
            thirdUnit = new AdmobInterstitialUnit(activity, "");
        }

        return AdListBuilder.buildInterstitialList(activity, debugAdIds, placement, options, firstUnit, secondUnit, thirdUnit);
    }

    public final void showEntranceAd(Activity activity, boolean doCountClick, FullScreenAdCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger.debug(this.tag, "showAd()");
        AdConfig adConfig = AdConfig.Companion.getInstance();
        // clickedNum grows by one only when doCountClick is true; the result is then passed with a
        // fresh preferences editor to the following call.
        int clickedNum = adConfig.getClickedNum();
        if (doCountClick) {
            ++clickedNum;
        }

        android.support.v4.media.a_2.d("", "", adConfig.prefs.edit(), clickedNum);
        Logger.debug(this.tag, "canShowAd()");
        // The click count is handled before this gate, so it is handled even when showing is
        // refused.
        boolean canShow = FeedbackConstants.isShowEntranceFullAd(activity);
        if (!canShow) {
            Logger.debug(this.tag, "isShowEntranceFullAd(): false");
            Logger.debug(this.tag, "canShowAd(): false");
            // The callback is optional here; a refusal is reported as false when one is given.
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            // The wrapper does the post-show bookkeeping before the caller's callback hears the
            // result.
            FullScreenAdCallback shownCallback = new EntranceFullAd.final_old_right(callback, adConfig, doCountClick, activity, this);
            this.showAd(activity, DebugSettings.Companion.getInstance().getShowIds(), shownCallback);
        }

    }

    /**
     * Example of the time check: last show at 1,000,000 ms, now 2,000,000 ms and no interval
     * configured gives 1,000,000 < 3,600,000, so nothing is loaded.
     */
    public final void loadEntranceAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger.debug(this.tag, "");
        if (FeedbackConstants.isShowEntranceFullAd(activity)) {
            Logger.debug(this.tag, "canLoadAd()");
            AdConfig adConfig = AdConfig.Companion.getInstance();
            long currentTimeMillis = System.currentTimeMillis();
            // A missing show time reads as 0, so the elapsed time is the full current time and the
            // time check passes.
            long adShownTime = adConfig.prefs.getLong(AdListBuilder.resolveString("", ""), 0L);
            String intervalValue = PrefsStore.getValue(FeedbackConstants.KEY_AD_INTERVALS, "");
            boolean canLoad = true;
            long adIntervals;
            // The interval is compared with a difference of currentTimeMillis values, so it is in
            // milliseconds; an empty or unparsable value falls back to 3,600,000 ms, one hour.
            try {
                if (!intervalValue.isEmpty()) {
                    Logger.debug(FeedbackConstants.TAG, AdListBuilder.resolveString("", "") + intervalValue);
                    adIntervals = Long.parseLong(intervalValue);
                } else {
                    adIntervals = 3600000L;
                }
            } catch (Exception e) {
                Logger.error(FeedbackConstants.TAG, AdListBuilder.resolveString("", ""), e, true);
                adIntervals = 3600000L;
            }

            // Elapsed time strictly below the interval blocks the load; equal to it is allowed.
            if (currentTimeMillis - adShownTime < adIntervals) {
                Logger.debug(this.tag, "canLoadAd(): time is invalid.");
                Logger.debug(this.tag, "currTime=" + currentTimeMillis + ", adShownTime=" + adShownTime + ", adIntervals=" + adIntervals);
                canLoad = false;
            } else {
                int clickedNum = adConfig.getClickedNum();
                // A missing shown-click count reads as 0.
                int shownClickedNum = adConfig.prefs.getInt(AdListBuilder.resolveString("", ""), 0);
                String timesValue = PrefsStore.getValue(FeedbackConstants.KEY_AD_INTERVAL_TIMES, "");
                int intervalTimes;
                // An empty or unparsable times value falls back to 1, so by default one new click
                // since the last show is enough.
                try {
                    if (!timesValue.isEmpty()) {
                        Logger.debug(FeedbackConstants.TAG, AdListBuilder.resolveString("", "") + timesValue);
                        intervalTimes = Integer.parseInt(timesValue);
                    } else {
                        intervalTimes = 1;
                    }
                } catch (Exception e) {
                    Logger.error(FeedbackConstants.TAG, AdListBuilder.resolveString("", ""), e, true);
                    intervalTimes = 1;
                }

                // Example: clickedNum 5 and shownClickedNum 4 give a gap of 1, which loads when
                // intervalTimes is 1 and is skipped when it is 2.
                if (clickedNum - shownClickedNum >= intervalTimes) {
                    Logger.debug(this.tag, "canLoadAd(): true!");
                } else {
                    Logger.debug(this.tag, "canLoadAd(): num is invalid.");
                    String tag = this.tag;
                    u0_2.g(z_2.d("adClickedNum=", clickedNum, ", adShownClickedNum=", shownClickedNum, ", adIntervalTimes="), intervalTimes, tag);
                    canLoad = false;
                }
            }

            // canLoad starts true and is cleared only by the two failing checks above; the return
            // skips the "Not load ad!" log.
            if (canLoad) {
                Logger.debug(this.tag, "loadAd(): Entrance");
                this.loadAd2(activity, this.loadCallback);
                return;
            }
        }

        // Reached when the entrance gate is false or when either the time or the click check
        // failed.
        Logger.debug(this.tag, "Not load ad!");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final EntranceFullAd getInstance() {
            EntranceFullAd current = EntranceFullAd.instance;
            if (current == null) {
                synchronized(this) {
                    current = EntranceFullAd.instance;
                    if (current == null) {
                        current = new EntranceFullAd();
                        EntranceFullAd.instance = current;
                    }
                }
            }

            return current;
        }
    }

    /**
     * Callback wrapper that records a successful show in AdConfig preferences, forwards the result
     * to the caller and may start the next load.
     */
    public static final class final_old_right implements FullScreenAdCallback {
        private final FullScreenAdCallback callback;
        private final AdConfig config;
        private final boolean countClick;
        private final Activity activity;
        private final EntranceFullAd owner;

        final_old_right(FullScreenAdCallback callback, AdConfig config, boolean countClick, Activity activity, EntranceFullAd owner) {
            this.callback = callback;
            this.config = config;
            this.countClick = countClick;
            this.activity = activity;
            this.owner = owner;
        }

        public void onResult(boolean shown) {
            if (shown) {
                Logger.debug(this.owner.tag, "Ad has shown");
                AdConfig config = this.config;
                long currentTimeMillis = System.currentTimeMillis();
                // apply writes asynchronously; the stored show time is what the time check in
                // loadEntranceAd measures from.
                config.prefs.edit().putLong(AdListBuilder.resolveString("", ""), currentTimeMillis).apply();
                AdConfig clickConfig = this.config;
                int clickedNum = clickConfig.getClickedNum();
                android.support.v4.media.a_2.d("", "", clickConfig.prefs.edit(), clickedNum);
            }

            // The caller is told the result after the bookkeeping, whether or not the ad was
            // shown; a null caller callback is skipped.
            FullScreenAdCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(shown);
            }

            // A reload is considered only for shows that counted a click, only when the remote
            // reload value matches, and only after the caller has been notified.
            if (this.countClick) {
                String reloadValue = PrefsStore.getValue(FeedbackConstants.KEY_RELOAD_AFTER_SHOWN, "");
                Logger.debug(FeedbackConstants.TAG, AdListBuilder.resolveString("", "") + reloadValue);
                if (FeedbackConstants.matches(reloadValue, AdListBuilder.resolveString("", ""))) {
                    this.owner.loadEntranceAd(this.activity);
                }
            }
        }
    }
}
