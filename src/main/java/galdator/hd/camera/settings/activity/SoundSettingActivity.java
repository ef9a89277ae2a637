/*
 * Builds the sound settings screen with up to three checked rows, for shutter sound, focus sound
 * and timer beep, each backed by a boolean in SettingsStore, and logs an analytics event when one
 * is tapped. onItemClick keys on the same string resource ids that populateItems assigns as row
 * ids. It also passes each preference the same default its row uses, so the logged flag and the
 * shown state agree for an unset key.
 */
package galdator.hd.camera.settings.activity;

import app.core.main.settings.base.BaseSettingActivity;
import app.core.main.settings.item.SettingItem;

import java.util.ArrayList;

import lib.store.prefs.DeviceCapabilities;
import lib.store.prefs.SettingsStore;
import lib.base.analytics.AnalyticsTracker;

import util.shared.common.helpers.SettingsUtils;

import galdator.hd.camera.R;

public final class SoundSettingActivity extends BaseSettingActivity {
    @Override
    public void onItemClick(int tag) {
        switch (tag) {
            case R.string.setting_focus_sound: {
                // Focus sound defaults to false, unlike the other two sounds, which matches its
                // row in populateItems.
                boolean audio = readBooleanPreference(this, "preference_focus_sound", false, 2, null);
                AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "Settings",
                        "Setting_FocusSound_click",
                        SettingsUtils.buildEventParams(AnalyticsTracker.INSTANCE, audio,
                                SettingsUtils.createParamMap("FocusSound")), null, 0L, 24);
                break;
            }
            case R.string.setting_shutter_sound: {
                // Shutter sound and timer beep both default to true when unset.
                boolean audio2 = readBoolean("preference_shutter_sound", true);
                AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "Settings",
                        "Setting_ShutterSound_click",
                        SettingsUtils.buildEventParams(AnalyticsTracker.INSTANCE, audio2,
                                SettingsUtils.createParamMap("ShutterSound")), null, 0L, 24);
                break;
            }
            case R.string.setting_timer_beep: {
                boolean audio3 = readBoolean("preference_timer_beep", true);
                AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "Settings",
                        "Setting_TimerBeep_click",
                        SettingsUtils.buildEventParams(AnalyticsTracker.INSTANCE, audio3,
                                SettingsUtils.createParamMap("TimerBeep")), null, 0L, 24);
                break;
            }
        }
    }

    @Override
    public void populateItems(ArrayList<SettingItem> list) {
        // Row ids equal their title resources so onItemClick can match taps to rows.
        int dp8 = getResources().getDimensionPixelSize(R.dimen.dp_8);
        int dp12 = getResources().getDimensionPixelSize(R.dimen.dp_12);
        // The shutter sound row is listed only when canDisableShutterSound() returns true.
        if (DeviceCapabilities.canDisableShutterSound()) {
            SettingItem soundItem = new SettingItem();
            soundItem.id = R.string.setting_shutter_sound;
            soundItem.titleRes = R.string.setting_shutter_sound;
            soundItem.summaryRes = R.string.setting_shutter_sound_desc;
            soundItem.type = 0;
            SettingsStore settingsStore = SettingsStore.getInstance();
            soundItem.checked = settingsStore.prefs.getBoolean("preference_shutter_sound", true);
            soundItem.paddingTop = dp12;
            soundItem.paddingBottom = dp12;
            // Only this row carries the top margin, so on devices without it the list starts with
            // the focus row and no top margin.
            soundItem.marginTop = dp8;
            list.add(soundItem);
        }

        SettingItem item = new SettingItem();
        item.id = R.string.setting_focus_sound;
        item.titleRes = R.string.setting_focus_sound;
        item.summaryRes = R.string.setting_focus_sound_desc;
        item.type = 0;
        SettingsStore focusStore = SettingsStore.getInstance();
        item.checked = focusStore.prefs.getBoolean("preference_focus_sound", false);
        item.paddingTop = dp12;
        item.paddingBottom = dp12;

        // addItem receives the finished focus row and returns the object filled in as the timer
        // row, which is then appended with list.add.
        SettingItem timerItem = SettingsUtils.addItem(list, item);
        timerItem.id = R.string.setting_timer_beep;
        timerItem.titleRes = R.string.setting_timer_beep;
        timerItem.summaryRes = R.string.setting_timer_beep_desc;
        timerItem.type = 0;
        SettingsStore timerStore = SettingsStore.getInstance();
        timerItem.checked = timerStore.prefs.getBoolean("preference_timer_beep", true);
        timerItem.paddingTop = dp12;
        timerItem.paddingBottom = dp12;
        list.add(timerItem);
    }

    @Override
    public int getTitleRes() {
        return R.string.sound_settings;
    }
}
