package app.upgrade;

import android.app.Activity;

import scopes.TaskScope;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineUtils;

import listeners.UpdateResultCallback;

public final class UpgradeCheckListener implements UpdateResultCallback {
    public final UpgradeBase owner;
    public final TaskScope scope;
    public final Activity activity;

    @Override
    public final void onResult(boolean update) {


        UpgradeBase upgrade = this.owner;
        TaskScope taskScope = this.scope;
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
    public UpgradeCheckListener(UpgradeBase owner, TaskScope scope, Activity activity) {
        this.owner = owner;
        this.scope = scope;
        this.activity = activity;
    }
}
