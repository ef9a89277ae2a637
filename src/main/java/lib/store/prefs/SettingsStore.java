/*
 * Wraps the app's default preferences in one lazily made instance, so settings screens share a
 * single object over the SharedPreferences that ConfigManager.getDefault() holds.
 */
package lib.store.prefs;

import android.content.SharedPreferences;

import app.device.ConfigManager;

/** The default preferences file (app.device.ConfigManager) as the settings screens name it. */
public final class SettingsStore extends ConfigManager {
    private static SettingsStore instance;

    private SettingsStore(SharedPreferences prefs) {
        super(prefs);
    }

    /**
     * Synchronized so two threads cannot each build their own instance.
     */
    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore(ConfigManager.getDefault().prefs);
        }
        return instance;
    }

    public void setValue(String key, int value, boolean commit) {
        putInt(key, value, commit);
    }
}
