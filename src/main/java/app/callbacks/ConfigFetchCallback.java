/*
 * Another shared-field callback. The update path records the fetched update info on an
 * UpgradeManager and reports whether it arrived. A second path passes items to an owner store, and
 * a third forwards a task and a map to a Firebase remote config handler.
 */
package app.callbacks;

import java.util.Map;

import listeners.UpdateResultCallback;

public final class ConfigFetchCallback implements UpgradeManager.UpdateInfoCallback, k5.b_2.a_2, c7.a_2 {
    public final Object target;
    public final Object argument;

    public ConfigFetchCallback(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onUpdateInfo(h8.a_2 updateInfo) {
        UpgradeManager upgradeManager = (UpgradeManager) this.target;
        UpdateResultCallback updateResultCallback = (UpdateResultCallback) this.argument;
        upgradeManager.appUpdateInfo = updateInfo;
        // The check ends here on both outcomes; the listener gets true only when non-null info
        // arrived.
        upgradeManager.checkingUpdate = false;
        if (updateResultCallback != null) {
            updateResultCallback.onResult(updateInfo != null);
        }
    }

    @Override
    public Object e() {
        i5.k_2 owner = (i5.k_2) this.target;
        Iterable items = (Iterable) this.argument;
        owner.c.g(items);
        return null;
    }

    @Override
    public Object then(c7.i_2 task) {
        com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) this.target;
        Map map = (Map) this.argument;
        int[] values = com.google.firebase.remoteconfig.internal.b_2.j;
        return handler.b(task, 0L, map);
    }
}
