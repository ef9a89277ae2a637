package adloader;

import adsource.AdSource;
import app.ads2.AdTracker;

/** Loader of a native card ad: the card view comes to the listener. */
public class NativeCardAd extends RequestLoader {
    @Override
    protected AdTracker createTracker(AdSource source) {
        return InlineAdLoader.viewTracker(source);
    }
}
