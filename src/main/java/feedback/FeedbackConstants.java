package feedback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Remote-config keys of the feedback and rating prompts and the checks made on their values. */
public final class FeedbackConstants {
    public static final String TAG = "FeedbackConstants";
    /** Countries (comma-separated) that get the newer feedback screen. */
    public static final String PREF_FEEDBACK_CODES = "feedback_codes";
    /** Whether the rate feedback screens show their banner. */
    public static final String PREF_KEY = "rate_feedback_ad";
    /** Whether the ask-before-rating dialog is offered. */
    public static final String rateConfigKey = "rate_config";
    /** After how many exits the collect-feedback sheet may show instead of the exit card. */
    public static final String SHOW_TIME_KEY = "feedback_show_time";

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

    /** True if the code is one of the comma-separated codes. */
    public static boolean isCodeEnabled(String codes, String code) {
        return matches(codes, code);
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
}
