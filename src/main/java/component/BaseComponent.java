/*
 * Wraps one interstitial ad slot around a FullScreenAdHelper, and subclasses supply the ad
 * sources. preload requests an ad unless one is loading or an unexpired one is held. load either
 * shows the held ad or starts a new preload. Events from loading and the result of showing go to
 * the current DismissListener, which load sets and destroy clears. The activity from the last
 * preload is kept only through a weak reference and is used to release the ad in destroy.
 */
package component;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import adevents.AdInfo;
import adevents.DismissListener;
import adsource.AdSource;
import app.ads.helper.FullScreenAdHelper;
import function.OneArgFunction;

/** The interstitial ad of a screen: whether it is on and how many launches lie between two shows, loading and showing it. */
public abstract class BaseComponent {
    public final AdConfig adConfig = new AdConfig();
    /**
     * The helper asks this object for its sources, so a subclass's getAdSources decides what gets
     * loaded.
     */
    public final FullScreenAdHelper helper = new FullScreenAdHelper() {
        @Override
        public ArrayList<AdSource> getAdSources(Activity activity) {
            return BaseComponent.this.getAdSources(activity);
        }
    };
    public DismissListener dismissListener;
    public WeakReference<Activity> activityRef;

    public AdConfig getAdConfig() {
        return adConfig;
    }

    /** The ad units the interstitial is requested from. */
    public ArrayList<AdSource> getAdSources(Activity activity) {
        // Returns an empty list by default; a subclass that does not override this gives the
        // helper no sources.
        return new ArrayList<>();
    }

    public void preload(Activity activity) {
        activityRef = new WeakReference<>(activity);
        // Returns early when ads are off, a load is already running, or an ad is held and has not
        // expired. An expired ad leads to a new load. Because && binds tighter than ||, the last
        // two checks form one condition.
        if (!adConfig.isEnabled() || helper.loading || helper.hasAd2() && !helper.isAdExpired2(activity)) {
            return;
        }
        helper.loadAd2(activity, event -> {
            // The field is read as each event arrives, so events go to whichever listener load set
            // last.
            DismissListener listener = dismissListener;
            if (listener == null) {
                return;
            }
            // The ad is labelled with the runtime subclass's simple name.
            AdInfo info = new AdInfo(getClass().getSimpleName(), "");
            switch (event) {
                case AD_CLICK:
                    listener.onAdClicked(info);
                    break;
                case AD_CLOSED:
                    listener.onAdClosed(info);
                    break;
                case AD_LOAD_FAILED:
                    listener.onAdFailed(info);
                    break;
                // Other events are not passed on.
                default:
                    break;
            }
        });
    }

    /** Shows the loaded ad under the listener and reports whether it showed; without one, loads the next. */
    public void load(Activity activity, DismissListener listener, OneArgFunction<Boolean, Object> result) {
        dismissListener = listener;
        // adConfig is not checked here. show checks the config it is given before it calls this.
        if (helper.hasAd2() && !helper.isAdExpired2(activity)) {
            helper.showAd(activity, false, shown -> {
                if (shown && dismissListener != null) {
                    AdInfo info = new AdInfo(getClass().getSimpleName(), "");
                    dismissListener.onAdShown(info);
                    dismissListener.onAdImpression(info);
                }
                result.invoke(shown);
            });
        } else {
            preload(activity);
            // The caller gets false at once. The new ad is only shown by a later load call.
            result.invoke(Boolean.FALSE);
        }
    }

    public void show(Activity activity, AdConfig config) {
        if (config.isEnabled()) {
            // Keeps the current listener and ignores the show result.
            load(activity, dismissListener, shown -> null);
        }
    }

    public void destroy() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null) {
            helper.destroyAd(activity);
        }
        // Because the load callback reads this field, clearing it also silences events from any
        // load still running.
        dismissListener = null;
    }

    /** Whether the interstitial is on, and the launches to wait between two shows. */
    public static final class AdConfig {
        public boolean enabled = true;
        /**
         * Defaults to 0 and is only returned by getInterval.
         */
        public int interval;

        public boolean isEnabled() {
            return enabled;
        }

        public int getInterval() {
            return interval;
        }
    }
}
