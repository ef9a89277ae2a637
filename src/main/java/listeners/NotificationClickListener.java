/*
 * Routes a click by the kind fixed at construction: kind 2 closes the feedback sheet, kind 3 opens
 * the camera's filter popup, kind 4 shows the upgrade notification on the debug screen, and any
 * other kind does nothing. owner must be of the type its kind implies or the cast fails.
 */
package listeners;

import android.view.View;

import app.camera.module.CameraUiHost;
import app.feedback.FeedbackDialog;
import app.upgrade.AppUpgrade;

import galdator.hd.camera.settings.activity.DebugActivity;

/** One click listener class for several owners; kind says which owner and which button. */
public final class NotificationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public NotificationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((FeedbackDialog) owner).dismiss();
                break;
            case 3:
                ((CameraUiHost) owner).showFilterPopup(view);
                break;
            case 4: {
                // the debug screen's "update ready" notification
                AppUpgrade appUpgrade = AppUpgrade.getInstance();
                // Nothing is shown until both the upgrade config and its notify manager are set.
                if (appUpgrade.config != null && appUpgrade.config.notifyManager != null) {
                    appUpgrade.config.notifyManager.show((DebugActivity) owner);
                }
                break;
            }
            default:
                break;
        }
    }
}
