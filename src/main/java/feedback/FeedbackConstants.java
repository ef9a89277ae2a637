package feedback;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import app.callbacks.UpgradeSettings;
import debug.DebugSwitch;
import prefs.PrefsStore;

/** Remote-config keys of the feedback and rating prompts and the checks made on their values. */
public final class FeedbackConstants {
    public static final String TAG = "FeedbackConstants";
    /** Countries (comma-separated) that get the newer feedback screen. */
    public static final String PREF_FEEDBACK_CODES = "feedback_codes";
    /** Whether the rate feedback screens show their banner. */
    public static final String PREF_KEY = "rate_feedback_ad";
    /** Whether the ask-before-rating dialog is offered. */
    public static final String rateConfigKey = "rate_config";
    /** Seven loudness thresholds of the sound shutter, one per sensitivity level. */
    public static final String THRESHOLDS = "audio_thresholds";
    /** Added to the system brightness on the camera screen. */
    public static final String KEY_BRIGHTNESS_OFFSET = "brightness_offset";
    /** After how many exits the collect-feedback sheet may show instead of the exit card. */
    public static final String SHOW_TIME_KEY = "feedback_show_time";
    /** Minimum time (ms) between two entrance interstitials. */
    public static final String KEY_AD_INTERVALS = "ad_intervals";
    /** Counted clicks needed between two entrance interstitials. */
    public static final String KEY_AD_INTERVAL_TIMES = "ad_interval_times";
    /** Whether the entrance interstitial loads again after it showed. */
    public static final String KEY_RELOAD_AFTER_SHOWN = "ad_reload_after_shown";
    /** Whether the entrance interstitial shows at all ("false" turns it off). */
    public static final String KEY_SHOW_ENTRANCE_FULL_AD = "ad_show_entrance_full";
    /** Whether the welcome interstitial of the first run shows at all ("false" turns it off). */
    public static final String KEY_SHOW_WELCOME_AD = "ad_show_welcome";
    /** How long (ms) the start button of the first run waits for the welcome ad. */
    public static final String SPLASH_TIMEOUT_KEY = "splash_timeout";

    private FeedbackConstants() {
    }

    /** True if the comma-separated value lists the expected entry (case and spaces ignored). */
    public static boolean matches(String value, String expected) {
        if (value == null || expected == null) {
            return false;
        }
        for (String part : value.split(",", -1)) {
            if (part.trim().equalsIgnoreCase(expected.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The server's brightness offset of the camera screen, 0 when unset or not a number. */
    public static float getBrightnessOffset(Context context) {
        try {
            return Float.parseFloat(PrefsStore.getValue(KEY_BRIGHTNESS_OFFSET, "0"));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** True unless ads are off (purchase) or the server switched the entrance ad off. */
    public static boolean isShowEntranceFullAd(Context context) {
        return !DebugSwitch.isAdsDisabled() && !matches(PrefsStore.getValue(KEY_SHOW_ENTRANCE_FULL_AD, ""), Boolean.FALSE.toString());
    }

    /** True unless ads are off (purchase) or the server switched the welcome ad off. */
    public static boolean isWelcomeAdEnabled(Context context) {
        return !DebugSwitch.isAdsDisabled() && !matches(PrefsStore.getValue(KEY_SHOW_WELCOME_AD, ""), Boolean.FALSE.toString());
    }

    /** True if the camera permission is granted already. */
    public static boolean hasPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /** True if the code is one of the comma-separated codes. */
    public static boolean isCodeEnabled(String codes, String code) {
        if (codes == null) {
            return false;
        }
        for (String part : codes.split(",", -1)) {
            if (matches(part, code)) {
                return true;
            }
        }
        return false;
    }

    /** The rating dialog needs the store, so a network connection. */
    public static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The settings list offers "rate us" until the user has rated. */
    public static boolean shouldShowRateUs(Context context) {
        return !FeedbackPrefs.getInstance().isRated();
    }

    /** The settings list offers "new version" unless the user chose to ignore the offered update. */
    public static boolean shouldShowNewVersion(Context context) {
        return !UpgradeSettings.Companion.getInstance(context).isIgnored();
    }
}
