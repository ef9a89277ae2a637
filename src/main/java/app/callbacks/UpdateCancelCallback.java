/*
 * Turns cancellation of an update check into a null update result: the cancel is logged and the
 * wrapped callback is called with null. Handlers then treat it like a check that returned no info;
 * a ConfigFetchCallback, for example, clears its checking flag and reports false.
 */
package app.callbacks;

public final class UpdateCancelCallback implements c7.c_2 {
    public final UpgradeManager upgradeManager;
    public final UpgradeManager.UpdateInfoCallback callback;

    public UpdateCancelCallback(UpgradeManager upgradeManager, UpgradeManager.UpdateInfoCallback callback) {
        this.upgradeManager = upgradeManager;
        this.callback = callback;
    }

    @Override
    public final void a() {
        UpgradeManager upgradeManager = this.upgradeManager;
        UpgradeManager.UpdateInfoCallback updateInfoCallback = this.callback;
        upgradeManager.log("check update cancel");
        updateInfoCallback.onUpdateInfo(null);
    }
}
