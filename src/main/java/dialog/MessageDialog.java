package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** A message with one button (and a title when titleRes is not -1); shows at once. */
public final class MessageDialog {
    public final AlertDialog dialog;

    public MessageDialog(Context context, int messageRes, int titleRes, int buttonRes,
            DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(messageRes)
                .setPositiveButton(buttonRes, listener);
        if (titleRes != -1) {
            builder.setTitle(titleRes);
        }
        dialog = builder.show();
    }

    /**
     * Title, message and two buttons. Set bits of defaults keep the positive text (8), the negative
     * text (32) and the negative listener (64) at their defaults: OK, Cancel, none.
     */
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
