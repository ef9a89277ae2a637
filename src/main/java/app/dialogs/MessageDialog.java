package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A title, a message and two buttons; shows at once. Set bits of defaults keep the positive text
 * (8), the negative text (32) and the negative listener (64) at their defaults: OK, Cancel, none.
 */
public final class MessageDialog {
    public final AlertDialog dialog;

    public MessageDialog(Context context, int titleRes, int messageRes, int positiveRes,
            DialogInterface.OnClickListener positive, int negativeRes,
            DialogInterface.OnClickListener negative, int defaults) {
        dialog = new AlertDialog.Builder(context).setTitle(titleRes).setMessage(messageRes)
                .setPositiveButton((defaults & 8) != 0 ? android.R.string.ok : positiveRes, positive)
                .setNegativeButton((defaults & 32) != 0 ? android.R.string.cancel : negativeRes,
                        (defaults & 64) != 0 ? null : negative)
                .show();
    }
}
