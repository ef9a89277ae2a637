/*
 * Completion listener for the update-check task. When the task completes, whether or not it
 * succeeded, it writes one log line through the manager it was built with.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;

public final class CheckUpdateCompleteListener implements OnCompleteListener<h8.a_2> {
    public final UpgradeManager manager;
    public final UpgradeManager.UpdateInfoCallback callback;

    public CheckUpdateCompleteListener(UpgradeManager manager, UpgradeManager.UpdateInfoCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<h8.a_2> task) {
        manager.log("check update complete");
    }
}
