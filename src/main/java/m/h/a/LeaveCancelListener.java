package m.h.a;

import android.content.DialogInterface;

/** The leave prompt's cancel: only closes the prompt. */
public final class LeaveCancelListener implements DialogInterface.OnClickListener {
    public static final LeaveCancelListener INSTANCE = new LeaveCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
