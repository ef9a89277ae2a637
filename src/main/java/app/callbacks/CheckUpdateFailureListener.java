package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

/** A failed check reports no update info. */
public final class CheckUpdateFailureListener implements OnFailureListener {
    public final UpgradeManager manager;
    public final UpgradeManager.UpdateInfoCallback callback;

    public CheckUpdateFailureListener(UpgradeManager manager, UpgradeManager.UpdateInfoCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        manager.log("check update fail");
        callback.onUpdateInfo(null);
    }
}
