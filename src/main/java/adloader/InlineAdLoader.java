/*
 * Hands out view-ad trackers for banner, native banner and native sources, and starts a load run
 * that stops before any request when memory is low.
 */
package adloader;

import android.app.Activity;

import adrequest.AdRequestList;
import adsource.AdSource;
import ads.admob.bridge.AdEventLogger;
import ads.admob.bridge.BannerState;
import app.ads2.AdTracker;
import app.transcode.ResourceWrapper;
import memory.MemoryChecker;

/** Loader of an inline (banner or native banner) ad: the ad view comes to the listener. */
public class InlineAdLoader extends RequestLoader {

    /**
     * NativeCardAd uses this too; a null return makes RequestLoader skip the source as
     * unsupported.
     */
    static AdTracker viewTracker(AdSource source) {
        String type = source.type;
        if (AdEventLogger.BANNER.equals(type) || AdEventLogger.NATIVE_BANNER.equals(type) || AdEventLogger.NATIVE.equals(type)) {
            return new BannerState();
        }
        return null;
    }

    @Override
    protected AdTracker createTracker(AdSource source) {
        return viewTracker(source);
    }

    public void load(Activity activity, AdRequestList requestList, boolean checkMemory) {
        this.activity = activity;
        this.requestList = requestList;
        this.listener = requestList.listener;
        // Resets the run: back to the first source, and messages of an earlier run are cleared so
        // they are not reported again.
        this.requestIndex = 0;
        this.message = "";
        this.requesting = true;
        // On low memory the listener gets one failure with code 4, then it and the activity are
        // dropped, so no source is tried.
        if (checkMemory && MemoryChecker.getInstance().isLowMemory(activity.getApplicationContext())) {
            requesting = false;
            if (listener != null) {
                listener.onAdLoadFailed(new ResourceWrapper("Free RAM Low, can't load ads.", 4));
            }
            listener = null;
            this.activity = null;
            return;
        }
        // Starts with the first source; each failure then moves the run on to the next.
        loadRequest(nextRequest());
    }
}
