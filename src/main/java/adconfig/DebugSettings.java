package adconfig;

import app.device.ConfigManager;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Ad debug settings (set on the ad debug screen): ad orders that replace the configured ones per
 * ad kind (a JSON array of order names, "" when unset) and whether ads are shown with their ids.
 * The ad debug screen's choices (fullConfig, bannerConfig, cardConfig, rewardVideoConfig) replace
 * the stored orders while the process runs; its switches turn the ad logs and test ads on.
 */
public final class DebugSettings {
    public static final Companion Companion = new Companion();
    private static volatile DebugSettings current;
    public static final Lazy<DebugSettings> instance = LazyKt.lazy(Companion::getInstance);

    public static final String KEY_BANNER_IDS = "debug_banner_ids";
    public static final String KEY_INTERSTITIAL_IDS = "debug_interstitial_ids";
    public static final String KEY_NATIVE_IDS = "debug_native_ids";
    public static final String KEY_SHOW_IDS = "debug_show_ids";

    private final ConfigManager prefs = ConfigManager.get("ad_debug");

    public String fullConfig;
    public String bannerConfig;
    public String cardConfig;
    public String rewardVideoConfig;
    public boolean adLogsEnabled;
    public boolean testAdsEnabled;

    public String getBannerIds() {
        return bannerConfig != null ? bannerConfig : prefs.getString(KEY_BANNER_IDS, "");
    }

    public String getInterstitialIds() {
        return fullConfig != null ? fullConfig : prefs.getString(KEY_INTERSTITIAL_IDS, "");
    }

    public String getNativeIds() {
        return cardConfig != null ? cardConfig : prefs.getString(KEY_NATIVE_IDS, "");
    }

    public boolean getShowIds() {
        return prefs.getBoolean(KEY_SHOW_IDS, false);
    }

    public static final class Companion {
        public DebugSettings getInstance() {
            DebugSettings settings = current;
            if (settings == null) {
                synchronized (this) {
                    settings = current;
                    if (settings == null) {
                        settings = new DebugSettings();
                        current = settings;
                    }
                }
            }
            return settings;
        }
    }
}
