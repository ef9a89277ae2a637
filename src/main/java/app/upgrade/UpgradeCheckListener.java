package app.upgrade;

import android.app.Activity;

import scopes.TaskScope;

import app.upgrade.dialog.UpgradeDialogHelper;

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
        UpgradeDialogHelper.checkParameterNotNull(upgrade, "this$0");
        UpgradeDialogHelper.checkParameterNotNull(taskScope, "$scope");
        UpgradeDialogHelper.checkParameterNotNull(host, "$activity");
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
