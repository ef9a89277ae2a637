package app.callbacks;

import app.ads2.StatefulAdTracker;
import lib.commons.utils.AppContext;

/**
 * The name the ad helper and the camera controller use for FetchStatusHandler's show and pause
 * callbacks: an ad was shown, or a recording was paused.
 */
public final class ConfigFetchHandler implements StatefulAdTracker.ShowCallback, AppContext.Callback {
    public final Object owner;
    public final Object listener;

    public ConfigFetchHandler(Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        new FetchStatusHandler(owner, listener).onResult(result);
    }

    @Override
    public void notifyAdShown(boolean shown) {
        new FetchStatusHandler(owner, listener).notifyAdShown(shown);
    }

    /** A remote config fetch's response (Firebase Remote Config internal; no fetch runs here). */
    public static final class FetchResponse {
    }
}
