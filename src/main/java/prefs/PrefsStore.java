/*
 * Reads and writes the private promoter preferences file through the application context, so any
 * context may be passed. Most getters and setters route through getPrefs, while getString goes
 * through ConfigManager.get with the same file name.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.ConfigManager;

/** Preferences file of the promoter (update prompt, server values, voice mute). */
public final class PrefsStore {
    private static final String NAME = "promoter";

    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void setUpdateLaterCount(Context context, int count) {
        // apply writes asynchronously instead of blocking for the disk.
        getPrefs(context).edit().putInt("update_later_count", count).apply();
    }

    public static void recordUpdateChoice(Context context, int choice) {
        // Stores the choice value under the same update_later_count key.
        setUpdateLaterCount(context, choice);
    }

    public static String getString(String key, String defaultValue) {
        return ConfigManager.get(NAME).getString(key, defaultValue);
    }

    public static String getValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    /** The app config JSON (ad orders and other server values), or "" when none was saved. */
    public static String readConfigString(Context context, String defaultValue) {
        String value = getPrefs(context).getString("app_config", defaultValue);
        // Returns the stored value, else defaultValue; only a null default becomes the empty
        // string.
        return value != null ? value : "";
    }
}
