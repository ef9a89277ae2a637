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
}
