/*
 * Forwards every dismissal of the star dialog to onDismiss.
 */
package ratedialog;

import android.content.DialogInterface;

import ratecallback.RateListener;

/** The rating dialog went away, rated or not. */
public final class RateDismissListener implements DialogInterface.OnDismissListener {
    public final RateDialog rateDialog;
    public final RateListener listener;

    public RateDismissListener(RateDialog rateDialog, RateListener listener) {
        this.rateDialog = rateDialog;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also runs after a cancel and after RateClickListener's dismiss, so it fires whether or
        // not the user rated.
        listener.onDismiss();
    }
}
