/*
 * Takes only interstitial sources; when one loads, RequestLoader hands its tracker back through
 * onTrackerLoaded, and it is kept for showing.
 */
package adloader;

import adsource.AdSource;
import ads.admob.bridge.AdEventLogger;
import ads.admob.bridge.InterstitialAd;
import app.ads2.AdTracker;
import app.ads2.StatefulAdTracker;

/** Loader of a full-screen (interstitial) ad; statefulTracker holds the ad once loaded. */
public class FullScreenAd extends RequestLoader {
    public StatefulAdTracker statefulTracker;

    @Override
    protected AdTracker createTracker(AdSource source) {
        // Any other type gives null, which RequestLoader records as unsupported before it tries
        // the next source.
        return AdEventLogger.INTERSTITIAL.equals(source.type) ? new InterstitialAd() : null;
    }

    @Override
    protected void onTrackerLoaded(AdTracker tracker) {
        statefulTracker = (StatefulAdTracker) tracker;
    }
}
