package adconfig;

import android.content.Context;

import debug.DebugSwitch;
import prefs.PrefsStore;

/**
 * Server values that rule the entrance interstitial: the minimum time between two shows (ms), the
 * clicks needed between two shows, whether to load again after a show, and whether it shows at all.
 */
public final class FeedbackConstants {
    public static final String TAG = "EntranceAdConfig";
    public static final String KEY_AD_INTERVALS = "ad_intervals";
    public static final String KEY_AD_INTERVAL_TIMES = "ad_interval_times";
    public static final String KEY_RELOAD_AFTER_SHOWN = "ad_reload_after_shown";
    public static final String KEY_SHOW_ENTRANCE_FULL_AD = "ad_show_entrance_full";

    private FeedbackConstants() {
    }

    /** True unless ads are off (purchase) or the server switched the entrance ad off. */
    public static boolean isShowEntranceFullAd(Context context) {
        if (DebugSwitch.isAdsDisabled()) {
            return false;
        }
        String value = PrefsStore.getValue(KEY_SHOW_ENTRANCE_FULL_AD, "");
        return value.isEmpty() || !matches(value, Boolean.FALSE.toString());
    }

    /** Whether a server value equals the expected one, ignoring case and surrounding blanks. */
    public static boolean matches(String value, String expected) {
        return value != null && expected != null && value.trim().equalsIgnoreCase(expected.trim());
    }
}
