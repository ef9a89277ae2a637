/*
 * Reports a cancel of the star dialog as a log event through the listener.
 */
package ratedialog;

import android.content.DialogInterface;

import ratecallback.RateListener;

/** The rating dialog was closed without rating. */
public final class RateCancelListener implements DialogInterface.OnCancelListener {
    public final RateDialog rateDialog;
    public final RateListener listener;

    public RateCancelListener(RateDialog rateDialog, RateListener listener) {
        this.rateDialog = rateDialog;
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The label is the current rating as text, e.g. "3", or "0" when no star was picked.
        listener.onLog("rate", "cancel", String.valueOf(rateDialog.starGroup.rating));
    }
}
