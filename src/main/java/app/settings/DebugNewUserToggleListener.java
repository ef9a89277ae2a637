/*
 * Writes the checked state of debug-screen switches into ConfigManager as boolean flags. The two
 * shared instances differ only in mode. Mode 0 first calls AnalyticsController sync and then
 * stores the state under a key from AdConfig.decodeString. Any other mode stores it under
 * "NewUserTest".
 */
package app.settings;

import android.widget.CompoundButton;

import analytics.AnalyticsController;

import app.ads.AdConfig;
import app.device.ConfigManager;

import galdator.hd.camera.settings.activity.DebugActivity;

public final class DebugNewUserToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final DebugNewUserToggleListener generalToggle = new DebugNewUserToggleListener(0);
    public static final DebugNewUserToggleListener newUserToggle = new DebugNewUserToggleListener(1);
    /**
     * 0 selects the analytics-sync branch; any other value selects the NewUserTest flag.
     */
    public final int mode;

    public DebugNewUserToggleListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                {
                    int i = DebugActivity.DEFAULT_MODE;
                    AnalyticsController.INSTANCE.sync();
                    // The sync runs before the write, so it happens on every toggle of this
                    // switch, on or off.
                    ConfigManager.getInstance().putBoolean(AdConfig.decodeString("", ""), z, false);
                    return;
                }
            default:
                {
                    int i = DebugActivity.DEFAULT_MODE;
                    ConfigManager.getInstance().putBoolean("NewUserTest", z, false);
                    return;
                }
        }
    }
}
