/*
 * Stateless check-change listener shared through one instance: when the switch flips, it sets
 * testAdsEnabled on the DebugSettings value and also saves the same flag in the default
 * ConfigManager store.
 */
package app.debug;

import android.widget.CompoundButton;

import app.device.ConfigManager;

import codec.StringDecoder;

import adconfig.DebugSettings;

import lib.produce.ad.debug.DebugAdActivity;

public final class AdToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final AdToggleListener INSTANCE = new AdToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String tag = DebugAdActivity.TAG;
        DebugSettings.instance.getValue().testAdsEnabled = isChecked;
        ConfigManager.getDefault().putBoolean(StringDecoder.decodeString("", ""), isChecked, false);
    }
}
