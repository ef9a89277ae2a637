/*
 * Acts on the user's answer to the upgrade prompt by reading the manager's current state instead
 * of trusting the answer alone. A download in progress shows an "updating" toast through the
 * configured dialog helper, and a ready update unregisters the manager. An available update
 * installs a listener and launches the update-info dialog coroutine in the given scope. A decline,
 * or any other state, calls onUpgradeSkipped.
 */
package app.upgrade;

import android.app.Activity;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import app.upgrade.dialog.UpgradeDialogHelper;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks.UpdateInfoDialogCoroutine;
import app.callbacks.UpgradeManager;

import coroutines.CoroutineUtils;

import listeners.UpdateResultCallback;

import galdator.hd.camera.R;

public final class UpdateConfirmListener implements UpdateResultCallback {
    public final UpgradeBase owner;
    public final Activity activity;
    public final CoroutineScope scope;

    @Override
    public final void onResult(boolean allow) {

        final UpgradeBase upgrade = this.owner;
        final Activity activity2 = this.activity;
        final CoroutineScope scope2 = this.scope;
        Intrinsics.checkNotNullParameter(upgrade, "this$0");
        Intrinsics.checkNotNullParameter(activity2, "$activity");
        Intrinsics.checkNotNullParameter(scope2, "$scope");
        if (allow) {
            if (upgrade.getManager().isDownloading()) {
                String string = activity2.getString(R.string.updating);
                AppUpgrade appUpdate = AppUpgrade.getInstance();
                // checkInit runs before each read of config and application and throws
                // UpgradeException if AppUpgrade is not attached.
                appUpdate.checkInit();
                UpgradeDialogHelper toaster = appUpdate.config.toaster;
                AppUpgrade appUpdate2 = AppUpgrade.getInstance();
                appUpdate2.checkInit();
                toaster.showToast(appUpdate2.application, string);
            } else if (upgrade.getManager().isUpdateReady()) {
                upgrade.getManager().unregister();
            } else if (upgrade.getManager().isUpdateAvailable()) {
                // The manager's listener is replaced before the dialog coroutine starts, so any
                // status it reports reaches a UiCallback bound to this upgrade.
                upgrade.getManager().upgradeListener = new UiCallback(upgrade, 0);
                AppUpgrade appUpgrade = AppUpgrade.getInstance();
                UpgradeManager ctl = upgrade.getManager();
                UpgradeStateListener listener3 = new UpgradeStateListener(upgrade);
                Objects.requireNonNull(appUpgrade);
                // The state is checked again before reading the availability code that the dialog
                // coroutine receives along with the manager and the state listener.
                if (ctl.isUpdateAvailable()) {
                    int code2 = ctl.getUpdateAvailability();
                    CoroutineUtils.launch(scope2, null, 0, new UpdateInfoDialogCoroutine(activity2, code2, ctl, 2, listener3, upgrade, null), 3, null);
                }

            } else {
                upgrade.onUpgradeSkipped();
            }
        } else {
            upgrade.onUpgradeSkipped();
        }

    }
    public UpdateConfirmListener(UpgradeBase owner, Activity activity, CoroutineScope scope) {
        this.owner = owner;
        this.activity = activity;
        this.scope = scope;
    }
}
