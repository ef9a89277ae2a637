/*
 * One check-change listener class with three shared instances, told apart by mode. Mode 0 sets
 * adLogsEnabled in DebugSettings and saves it. Mode 1 reloads the analytics controller and then
 * saves the switch state. Any other mode saves the UpgradeDialogTest flag. Every branch writes to
 * the default ConfigManager store.
 */
package app.debug;

import android.widget.CompoundButton;

import app.device.ConfigManager;

import codec.StringDecoder;

import analytics.AnalyticsController;
import adconfig.DebugSettings;

import lib.produce.ad.debug.DebugAdActivity;

import galdator.hd.camera.settings.activity.DebugActivity;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {

    public static final SwitchListener adToggle = new SwitchListener(0);
    public static final SwitchListener cameraToggle = new SwitchListener(1);
    public static final SwitchListener upgradeToggle = new SwitchListener(2);

    /**
     * Picks the branch; the static instances use 0, 1 and 2, and 2 is handled by the default
     * branch.
     */
    public final int mode;

    public SwitchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                String tag = DebugAdActivity.TAG;
                DebugSettings.instance.getValue().adLogsEnabled = isChecked;
                ConfigManager.getDefault().putBoolean(StringDecoder.decodeString("", ""), isChecked, false);
                break;

            case 1:
                int i = DebugActivity.DEFAULT_MODE;
                AnalyticsController controller = AnalyticsController.INSTANCE;
                controller.reload();
                ConfigManager.getDefault().putBoolean(StringDecoder.decodeString("", ""), isChecked, false);

                break;

            default:
                int DEFAULT_MODE = DebugActivity.DEFAULT_MODE;
                ConfigManager.getDefault().putBoolean("UpgradeDialogTest", isChecked, false);
                break;
        }
    }
}
