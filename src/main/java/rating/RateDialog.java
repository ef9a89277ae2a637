package rating;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.feedback3.RateFeedback;

/** After feedback was sent: thanks the user and asks for a rating; its button opens the star rating. */
public final class RateDialog {
    public final AlertDialog dialog;

    public RateDialog(Activity activity, boolean cancelable, int titleRes, int messageRes, boolean reportSecond) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        RateFeedback.instance.show(activity, cancelable, false, reportSecond))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }
}
