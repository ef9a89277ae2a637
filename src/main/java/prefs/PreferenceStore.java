/*
 * Shares one PreferenceStore over a ConfigManager's preferences and rebuilds it when those
 * preferences change. A static putInt lets a flag bit turn off commit.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.ConfigManager;

/** The default preferences file (app.device.ConfigManager) as the upgrade prompt state names it. */
public final class PreferenceStore extends ConfigManager {
    public static final Companion Companion = new Companion();
    private static PreferenceStore instance;

    private PreferenceStore(SharedPreferences prefs) {
        super(prefs);
    }

    private static synchronized PreferenceStore of(ConfigManager config) {
        // Compares by reference, so a different SharedPreferences instance replaces the cached
        // store.
        if (instance == null || instance.prefs != config.prefs) {
            instance = new PreferenceStore(config.prefs);
        }
        return instance;
    }

    public static PreferenceStore getDefault() {
        return of(ConfigManager.getDefault());
    }

    public static void putInt(PreferenceStore store, String key, int value, boolean commit, int defaults) {
        // Bit 4 of defaults forces commit off; e.g. defaults 4 with commit true passes false.
        store.putInt(key, value, (defaults & 4) == 0 && commit);
    }

    public static final class Companion {
        public PreferenceStore getInstance(Context context) {
            return of(ConfigManager.getInstance(context));
        }
    }
}
