/*
 * A one-argument Kotlin function that takes a Boolean result and always calls z_2.f with it. A
 * true result also enables AppSession and rebuilds the settings list with false.
 */
package app.settings;

import androidx.fragment.app.z_2;

import app.ads.AdConfig;

import kotlin.jvm.internal.Lambda;

import function.OneArgFunction;

import app.session.AppSession;

import kotlin.Unit;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class SettingsResultHandler extends Lambda implements OneArgFunction {
    public final MainSettingActivity activity;

    public SettingsResultHandler(MainSettingActivity mainSettingActivity) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument of invoke.
        super(1);
        this.activity = mainSettingActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean z = (Boolean) obj;
        String str = AdConfig.decodeString("", "");
        z_2.f("", "", new StringBuilder(), z, str);
        if (z) {
            AppSession.setEnabled(true);
            MainSettingActivity mainSettingActivity = this.activity;
            int i = MainSettingActivity.defaultValue;
            // Passes false, where the list-picker listeners pass true.
            mainSettingActivity.buildSettingItems(false);
        }
        // Returns Unit, because a Kotlin function type expects a return value.
        return Unit.INSTANCE;
    }
}
