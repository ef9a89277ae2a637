package ads.admob.bridge;

/** Ad types of the ad network's units, as the request lists and their loaders name them. */
public final class AdEventLogger {
    public static final String BANNER = "admob_banner";
    public static final String NATIVE_BANNER = "admob_native_banner";
    public static final String NATIVE = "admob_native";
    public static final String INTERSTITIAL = "admob_interstitial";
    public static final String VIDEO = "admob_video";
    public static final String OPEN = "admob_open";

    private AdEventLogger() {
    }
}
