/*
 * createTracker makes a tracker for each source, and loadRequest starts it with a Step bound to
 * that tracker. A Step passes events on only while its tracker is still the current one and a
 * listener is set, so late events from a replaced or destroyed tracker are dropped. On each
 * failure the tracker is destroyed, its reason is added to message, and nextRequest supplies the
 * next source.
 */
package adloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adrequest.AdRequestList;
import adsource.AdSource;
import adsource.AdUnit;
import app.ads.listener.AdListener;
import app.ads.listener.CardAdListener;
import app.ads.listener.FullScreenAdListener;
import app.ads.listener.ViewAdListener;
import app.ads2.AdTracker;
import app.transcode.ResourceWrapper;
import logging.Logger;

/**
 * Loads the sources of a request list one after the other until one loads; when all failed, the
 * listener gets onAdLoadFailed with the collected messages.
 */
public abstract class RequestLoader {
    private static final String TAG = "AdLoader";
    public Activity activity;
    public boolean requesting;
    public String message = "";
    public int requestIndex;
    public AdListener listener;
    public AdRequestList requestList;
    public AdTracker tracker;

    /**
     * Returns null for a source type this loader cannot handle.
     */
    protected abstract AdTracker createTracker(AdSource source);

    /**
     * Called after a source loads and before the listener hears of it.
     */
    protected void onTrackerLoaded(AdTracker tracker) {
    }

    public final AdSource nextRequest() {
        if (requestList == null || requestIndex >= requestList.size()) {
            return null;
        }
        // Returns the source at requestIndex, then moves on; with two sources, calls give index 0,
        // then 1, then null.
        return requestList.get(requestIndex++);
    }

    public final void loadRequest(AdSource source) {
        // After destroy the activity is null, so the chain of retries stops here and the listener
        // is not told.
        if (activity == null) {
            return;
        }
        if (source == null) {
            requesting = false;
            AdListener current = listener;
            if (current != null) {
                // Code 4 is the same code InlineAdLoader gives for low memory; with no reasons
                // collected, the text is "No ad source.".
                current.onAdLoadFailed(new ResourceWrapper(message.isEmpty() ? "No ad source." : message, 4));
            }
            return;
        }
        AdTracker next = createTracker(source);
        if (next == null) {
            // The type is noted and the recursion goes on, so an unsupported source only adds to
            // the final message.
            message += source.type + ": unsupported; ";
            loadRequest(nextRequest());
            return;
        }
        // Set before the load starts, so the new Step's events count as current.
        tracker = next;
        requesting = true;
        Logger.log(TAG, "load " + source.type + " " + source.tag);
        next.trackRequest(activity);
        next.load(activity, source, new Step(next));
    }

    /**
     * Clearing the listener and activity makes pending Step events and retries do nothing.
     */
    public void destroy(Activity activity) {
        if (tracker != null) {
            tracker.destroy(activity);
        }
        tracker = null;
        listener = null;
        this.activity = null;
        requesting = false;
    }

    private final class Step implements AdTracker.AdListener {
        private final AdTracker owner;

        Step(AdTracker owner) {
            this.owner = owner;
        }

        private boolean current() {
            // Compares identity with the field: once the field is replaced or cleared, this
            // tracker's events are ignored.
            return owner == tracker && listener != null;
        }

        @Override
        public void onAdLoaded(Context context, View view, AdUnit adUnit) {
            if (!current()) {
                return;
            }
            requesting = false;
            owner.trackLoaded(context);
            onTrackerLoaded(owner);
            AdListener target = listener;
            // The listener's type picks the callback: a full-screen listener gets no view, while
            // view and card listeners get the loaded view.
            if (target instanceof FullScreenAdListener) {
                ((FullScreenAdListener) target).onAdLoaded(context, adUnit);
            } else if (target instanceof ViewAdListener) {
                ((ViewAdListener) target).onViewLoaded(context, view, adUnit);
            } else if (target instanceof CardAdListener) {
                ((CardAdListener) target).onViewLoaded(context, view, adUnit);
            }
        }

        @Override
        public void onAdClicked(Context context, AdUnit adUnit) {
            if (!current()) {
                return;
            }
            owner.trackClick(context);
            listener.onAdClick(context, adUnit);
        }

        @Override
        public void onAdImpression(Context context) {
            if (current()) {
                owner.trackImpression(context);
            }
        }

        @Override
        public void onAdClosed(Context context) {
            // Only full-screen listeners hear of a close.
            if (current() && listener instanceof FullScreenAdListener) {
                ((FullScreenAdListener) listener).onAdClosed(context);
            }
        }

        @Override
        public void onAdFailed(Context context, ResourceWrapper error) {
            if (!current()) {
                return;
            }
            // A null error counts as an empty reason, and "; " is still added.
            String reason = error == null ? "" : error.toString();
            owner.trackFailed(context, reason);
            message += reason + "; ";
            // The failed tracker is destroyed and the field cleared before the next source, so
            // this Step ignores anything that comes later.
            owner.destroy(activity);
            tracker = null;
            loadRequest(nextRequest());
        }
    }
}
