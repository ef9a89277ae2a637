package adunits;

import adrequest.InitOptions;

/** Another name of adrequest.InitOptions, for interstitial lists. */
public class InterstitialOptions extends InitOptions {
    public InterstitialOptions(boolean skipInit) {
        super(skipInit);
    }
}
