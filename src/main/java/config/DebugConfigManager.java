/*
 * Keeps the debug screens' app and remote JSON texts and the debug switch in one named
 * ConfigManager store, reached through a lazily created singleton. Each call looks the store up by
 * name instead of holding it.
 */
package config;

import app.device.ConfigManager;

/** The debug screens' stored JSON configs (app and remote) and the debug switch, kept in prefs. */
public final class DebugConfigManager {
    private static final String STORE_NAME = "debug_config";
    private static final String KEY_APP_CONFIG = "debug_app_config";
    private static final String KEY_REMOTE_CONFIG = "debug_remote_config";
    private static final String KEY_DEBUG_ENABLED = "debug_enabled";

    private static volatile DebugConfigManager instance;

    /**
     * Uses double-checked locking. The volatile field lets the unlocked first read see a fully
     * built instance, and the second check under the lock stops two threads that both saw null
     * from each making one.
     */
    public static DebugConfigManager getInstance() {
        if (instance == null) {
            synchronized (DebugConfigManager.class) {
                if (instance == null) {
                    instance = new DebugConfigManager();
                }
            }
        }
        return instance;
    }

    private ConfigManager store() {
        return ConfigManager.get(STORE_NAME);
    }

    public String getAppConfig() {
        // Reads as an empty string until a config has been saved under this key.
        return store().getString(KEY_APP_CONFIG, "");
    }

    public void saveAppConfig(String config) {
        store().putString(KEY_APP_CONFIG, config);
    }

    public String getRemoteConfig() {
        return store().getString(KEY_REMOTE_CONFIG, "");
    }

    public void saveRemoteConfig(String config) {
        store().putString(KEY_REMOTE_CONFIG, config);
    }

    public void setDebugEnabled(boolean enabled) {
        store().putBoolean(KEY_DEBUG_ENABLED, enabled, false);
    }
}
