package util.shared.common.helpers;

import android.content.SharedPreferences;

/** Helpers of the per-section settings screens. */
public final class SettingsUtils {
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
