/*
 * Creates a fresh UpgradeManager and runs an update check only when the configured upgrade-open
 * setting is true. The result goes to a CallbackDispatcher of kind 0, which handles it on the
 * camera screen.
 */
package app.upgrade;

import android.app.Activity;

import app.ads.AdConfig;

import app.callbacks.BaseUpgrade;
import app.callbacks.UpgradeManager;

import kotlin.jvm.internal.Intrinsics;

public class UpgradeChecker extends BaseUpgrade {
    @Override
    public UpgradeManager createManager() {
        return new UpgradeManager();
    }

    @Override
    public void checkUpgrade(Activity activity) {
        AppUpgrade appUpdate = AppUpgrade.getInstance();
        appUpdate.checkInit();
        // checkInit throws UpgradeException before AppUpgrade is attached. A null first value then
        // fails the not-null check, and a non-Boolean value fails the cast.
        Object first = appUpdate.config.toaster.getUpgradeOpenSetting().first;
        Intrinsics.checkNotNull(first, "getInstance().upgradeCon\u2026.upgradeOpenSetting.first");
        if ((Boolean) first) {
            AdConfig.decodeString("", "");
            getManager().checkForUpdate(activity, new CallbackDispatcher(this, 0));
        }
    }
}
