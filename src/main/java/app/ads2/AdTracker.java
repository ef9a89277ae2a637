/*
 * Base for ad-unit wrappers: subclasses supply the unit id and the init, load and destroy steps,
 * and report load results through AdListener. Each track method gets the TrackingHelper singleton
 * and calls its init with the context while that event's state is still -1. It then reads the
 * state again and posts the event tagged with getAdUnitId(). A null context skips the event
 * entirely.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.transcode.ResourceWrapper;

import app.adtracking.TrackingHelper;

import adsource.AdSource;
import adsource.AdUnit;

public abstract class AdTracker {
    public Object lock = new Object();

    public interface AdListener {
        void onAdLoaded(Context context, View view, AdUnit adUnit);

        void onAdImpression(Context context);

        void onAdFailed(Context context, ResourceWrapper resourceWrapper);

        void onAdClicked(Context context, AdUnit adUnit);

        void onAdClosed(Context context);
    }

    /**
     * Unlike the other track methods, which post only when their state is 1, this one posts for
     * any clickState other than 0.
     */
    public void trackClick(Context context) {
        if (context != null) {
            TrackingHelper instance = TrackingHelper.getInstance();
            if (instance.clickState == -1) {
                instance.init(context);
            }
            if (instance.clickState != 0) {
                TrackingHelper.getInstance().track(context, getAdUnitId(), "click");
            }
        }
    }

    /**
     * The reason string is appended to the label, so a reason "timeout" is posted as
     * "failed:timeout"; a null reason becomes "failed:null" through string concatenation.
     */
    public void trackFailed(Context context, String str) {
        if (context != null) {
            TrackingHelper instance = TrackingHelper.getInstance();
            if (instance.failedState == -1) {
                instance.init(context);
            }
            if (instance.failedState == 1) {
                TrackingHelper.getInstance().track(context, getAdUnitId(), "failed:" + str);
            }
        }
    }

    /**
     * Used as the unit tag on every tracking event posted by this class.
     */
    public abstract String getAdUnitId();

    /**
     * Returns the tail of at most five characters: "abcdefg" gives "cdefg", "abc" is returned
     * whole, and null or empty gives an empty string.
     */
    public String lastFiveChars(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.length() < 5) {
                return str;
            }
            return str.substring(str.length() - 5);
        }
        return "";
    }

    public void trackImpression(Context context) {
        if (context != null) {
            TrackingHelper instance = TrackingHelper.getInstance();
            if (instance.impressionState == -1) {
                instance.init(context);
            }
            if (instance.impressionState == 1) {
                TrackingHelper.getInstance().track(context, getAdUnitId(), "impression");
            }
        }
    }

    public void trackLoaded(Context context) {
        if (context != null) {
            TrackingHelper instance = TrackingHelper.getInstance();
            if (instance.loadedState == -1) {
                instance.init(context);
            }
            if (instance.loadedState == 1) {
                TrackingHelper.getInstance().track(context, getAdUnitId(), "loaded");
            }
        }
    }

    public void trackRequest(Context context) {
        if (context != null) {
            TrackingHelper instance = TrackingHelper.getInstance();
            if (instance.requestState == -1) {
                instance.init(context);
            }
            if (instance.requestState == 1) {
                TrackingHelper.getInstance().track(context, getAdUnitId(), "request");
            }
        }
    }

    public abstract void init(Activity activity);

    public abstract void load(Activity activity, AdSource adSource, AdListener adListener);

    public abstract void destroy(Activity activity);
}
