/*
 * Builds a debug screen whose buttons trigger test actions, such as sending a log or showing
 * error, notification and upgrade dialogs, and whose switches toggle test flags. Each switch first
 * shows the stored value, read from ConfigManager preferences or from AnalyticsController, and
 * only then gets a shared static listener.
 */
package galdator.hd.camera.settings.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import app.debug.SwitchClickListener;
import app.debug.ActionClickListener;
import app.debug.ButtonClickListener;
import app.debug.SwitchListener;

import listeners.NotificationClickListener;
import listeners.ErrorDialogClickListener;

import app.device.ConfigManager;

import app.settings.DebugButtonClickListener;
import app.settings.DebugToggleListener;
import app.settings.DebugNewUserToggleListener;

import analytics.AnalyticsController;

import ui.dialog.BaseActivity;

import galdator.hd.camera.R;

public final class DebugActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        // debug mode
        Button send_log = findViewById(R.id.send_log);
        // Several buttons share a listener class and differ only in the integer passed with the
        // activity; send_log and show_upgrade_dialog_b both use DebugButtonClickListener, with 0
        // and 1.
        send_log.setOnClickListener(new DebugButtonClickListener(this, 0));
        findViewById(R.id.show_error_dialog).setOnClickListener(new ErrorDialogClickListener(this, 5));
        findViewById(R.id.show_upgrade_notification).setOnClickListener(new NotificationClickListener(this, 4));
        findViewById(R.id.show_upgrade_dialog_a1).setOnClickListener(new SwitchClickListener(this, 3));
        findViewById(R.id.show_upgrade_dialog_a2).setOnClickListener(new ButtonClickListener(this, 4));
        findViewById(R.id.show_upgrade_dialog_a3).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.show_upgrade_dialog_b).setOnClickListener(new DebugButtonClickListener(this, 1));

        // upgrade dialog
        SwitchCompat test_upgrade = findViewById(R.id.test_upgrade_dialog);
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not fire the listener; each preference key reads as false when it was never
        // written.
        test_upgrade.setChecked(ConfigManager.getInstance().preferences.getBoolean("UpgradeDialogTest", false));
        test_upgrade.setOnCheckedChangeListener(SwitchListener.upgradeToggle);
        // blur
        SwitchCompat test_blur = findViewById(R.id.test_blur);
        test_blur.setChecked(ConfigManager.getInstance().preferences.getBoolean("BlurTest", false));
        test_blur.setOnCheckedChangeListener(DebugToggleListener.blurToggle);
        // new user
        SwitchCompat test_new_user = findViewById(R.id.test_new_user);
        test_new_user.setChecked(ConfigManager.getInstance().preferences.getBoolean("NewUserTest", false));
        test_new_user.setOnCheckedChangeListener(DebugNewUserToggleListener.newUserToggle);
        // firebase
        SwitchCompat test_fir = findViewById(R.id.test_firebase);
        // This switch and the two below read their state from the analytics singleton instead of
        // preferences.
        test_fir.setChecked(AnalyticsController.Companion.getInstance().isFirebaseTestEnabled());
        test_fir.setOnCheckedChangeListener(SwitchListener.cameraToggle);

        // upgrade main
        SwitchCompat switch_upgrade_main = findViewById(R.id.switch_upgrade_main);
        switch_upgrade_main.setChecked(AnalyticsController.Companion.getInstance().isUpgradeMainEnabled());
        // The upgrade main and upgrade setting switches use the generalToggle of two different
        // listener classes.
        switch_upgrade_main.setOnCheckedChangeListener(DebugToggleListener.generalToggle);
        // upgrade setting
        SwitchCompat switch_upgrade_setting = findViewById(R.id.switch_upgrade_setting);
        switch_upgrade_setting.setChecked(AnalyticsController.Companion.getInstance().isUpgradeSettingEnabled());
        switch_upgrade_setting.setOnCheckedChangeListener(DebugNewUserToggleListener.generalToggle);
    }
}
