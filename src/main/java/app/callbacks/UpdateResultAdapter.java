package app.callbacks;

import listeners.UpdateResultCallback;

/** Keeps the checked update info on the manager and tells the callback whether there is some. */
public final class UpdateResultAdapter implements UpgradeManager.UpdateInfoCallback {
    public final UpgradeManager manager;
    public final UpdateResultCallback callback;

    public UpdateResultAdapter(UpgradeManager manager, UpdateResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onUpdateInfo(h8.a_2 updateInfo) {
        manager.appUpdateInfo = updateInfo;
        manager.checkingUpdate = false;
        if (callback != null) {
            callback.onResult(updateInfo != null);
        }
    }
}
