package adconfig;

import app.device.ConfigManager;

/**
 * Ad debug settings (set on the ad debug screen): ad orders that replace the configured ones per
 * ad kind (a JSON array of order names, "" when unset) and whether ads are shown with their ids.
 */
public final class DebugSettings {
    public static final Companion Companion = new Companion();
    private static volatile DebugSettings instance;

    public static final String KEY_BANNER_IDS = "debug_banner_ids";
    public static final String KEY_INTERSTITIAL_IDS = "debug_interstitial_ids";
    public static final String KEY_NATIVE_IDS = "debug_native_ids";
    public static final String KEY_SHOW_IDS = "debug_show_ids";

    private final ConfigManager prefs = ConfigManager.get("ad_debug");

    public String getBannerIds() {
        return prefs.getString(KEY_BANNER_IDS, "");
    }

    public String getInterstitialIds() {
        return prefs.getString(KEY_INTERSTITIAL_IDS, "");
    }

    public String getNativeIds() {
        return prefs.getString(KEY_NATIVE_IDS, "");
    }

    public boolean getShowIds() {
        return prefs.getBoolean(KEY_SHOW_IDS, false);
    }

    public static final class Companion {
        public DebugSettings getInstance() {
            DebugSettings current = instance;
            if (current == null) {
                synchronized (this) {
                    current = instance;
                    if (current == null) {
                        current = new DebugSettings();
                        instance = current;
                    }
                }
            }
            return current;
        }
    }
}
