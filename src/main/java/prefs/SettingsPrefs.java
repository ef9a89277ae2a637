package prefs;

import android.content.SharedPreferences;

import app.ads.AdConfig;
import app.device.ConfigManager;

/** The default preferences with the camera screen's one-shot flags: settings just opened, no media to show, a panel action waiting. */
public final class SettingsPrefs extends ConfigManager {
    public SettingsPrefs(SharedPreferences prefs) {
        super(prefs);
    }

    public static SettingsPrefs getDefault() {
        return new SettingsPrefs(ConfigManager.getDefault().prefs);
    }

    public void setSettingsOpened(boolean opened) {
        putBoolean(AdConfig.decodeString("", ""), opened, false);
    }

    public void setNoMediaPending(boolean pending) {
        putBoolean(AdConfig.decodeString("", ""), pending, false);
    }

    public void setPanelActionPending(boolean pending) {
        putBoolean(AdConfig.decodeString("", ""), pending, false);
    }
}
