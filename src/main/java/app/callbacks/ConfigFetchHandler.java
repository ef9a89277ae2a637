package app.callbacks;

import app.ads.helper.FullScreenAdHelper;
import app.ads2.StatefulAdTracker;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

/** Show callback of a full-screen ad: passes the result on and marks the helper's ad as shown. */
public final class ConfigFetchHandler implements StatefulAdTracker.ShowCallback {
    public final Object owner;
    public final Object listener;

    public ConfigFetchHandler(Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void notifyAdShown(boolean shown) {
        FullScreenAdHelper this$0 = (FullScreenAdHelper) owner;
        FullScreenAdHelper.FullScreenAdCallback callback = (FullScreenAdHelper.FullScreenAdCallback) listener;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.log("FullScreenAdHelper", "Ad has shown: " + shown);
        if (callback != null) {
            callback.onResult(shown);
        }
        this$0.showing = true;
        if (!this$0.loading) {
            this$0.ad = null;
        }
    }

    /** A remote config fetch's response (Firebase Remote Config internal; no fetch runs here). */
    public static final class FetchResponse {
    }
}
