package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Hands the update info of a finished check to the callback. */
public final class CheckUpdateSuccessListener implements OnSuccessListener<h8.a_2> {
    public final UpgradeManager manager;
    public final UpgradeManager.UpdateInfoCallback callback;

    public CheckUpdateSuccessListener(UpgradeManager manager, UpgradeManager.UpdateInfoCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(h8.a_2 info) {
        manager.log("availableVersionCode = " + info.a + " updateAvailability = " + info.b
                + " installStatus = " + info.c);
        callback.onUpdateInfo(info);
    }
}
