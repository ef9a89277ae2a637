package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import lib.produce.R;

/** Tells the user that no purchase was found to restore; shown as soon as it is made. */
public final class RestoreDialog {
    public final AlertDialog dialog;

    public RestoreDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.restore_purchase_title)
                .setMessage(R.string.restore_purchase_none)
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
