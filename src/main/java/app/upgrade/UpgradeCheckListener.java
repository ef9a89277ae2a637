/*
 * Decides what happens after an update check from the manager's state; the boolean argument is
 * ignored. A ready update gives onUpgradeChecked(true). An available but not ready update launches
 * PreviewStopTask and returns without calling onUpgradeChecked. Neither state gives
 * onUpgradeChecked(false).
 */
package app.upgrade;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineUtils;

import listeners.UpdateResultCallback;

public final class UpgradeCheckListener implements UpdateResultCallback {
    public final UpgradeBase owner;
    public final CoroutineScope scope;
    public final Activity activity;

    @Override
    public final void onResult(boolean update) {


        UpgradeBase upgrade = this.owner;
        CoroutineScope taskScope = this.scope;
        Activity host = this.activity;
        Intrinsics.checkNotNullParameter(upgrade, "this$0");
        Intrinsics.checkNotNullParameter(taskScope, "$scope");
        Intrinsics.checkNotNullParameter(host, "$activity");
        boolean ready;
        if (upgrade.getManager().isUpdateReady()) {
            ready = true;
        } else {
            if (upgrade.getManager().isUpdateAvailable()) {
                CoroutineUtils.launch(taskScope, null, 0, new PreviewStopTask(upgrade, host, null), 3, null);
                return;
            }
            ready = false;
        }
        upgrade.onUpgradeChecked(ready);

    }
    public UpgradeCheckListener(UpgradeBase owner, CoroutineScope scope, Activity activity) {
        this.owner = owner;
        this.scope = scope;
        this.activity = activity;
    }
}
