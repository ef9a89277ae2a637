package analytics;

import app.ads.AdConfig;
import app.device.ConfigManager;

// The debug screen's test switches kept in the default store: Firebase test mode and the upgrade
// check on the camera (main) and settings screens. reload / sync read them again from the store.
public final class AnalyticsController {
    public static final AnalyticsController INSTANCE = new AnalyticsController();
    public static final Companion Companion = new Companion();

    public boolean firebaseTestEnabled;
    public boolean upgradeMainEnabled;
    public boolean upgradeSettingEnabled;

    private AnalyticsController() {
        reload();
    }

    public final void reload() {
        ConfigManager store = ConfigManager.getDefault();
        firebaseTestEnabled = store.getBoolean(AdConfig.decodeString("", ""), false);
        upgradeMainEnabled = store.getBoolean(AdConfig.decodeString("", ""), false);
        upgradeSettingEnabled = store.getBoolean(AdConfig.decodeString("", ""), false);
    }

    public final void sync() {
        reload();
    }

    public final boolean isFirebaseTestEnabled() {
        return firebaseTestEnabled;
    }

    public final boolean isUpgradeMainEnabled() {
        return upgradeMainEnabled;
    }

    public final boolean isUpgradeSettingEnabled() {
        return upgradeSettingEnabled;
    }

    public static final class Companion {
        public final AnalyticsController getInstance() {
            return INSTANCE;
        }
    }
}
