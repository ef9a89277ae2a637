package m.h.a;

import android.content.DialogInterface;

/** The leave prompt's cancel: only closes the prompt. */
public final class b implements DialogInterface.OnClickListener {
    public static final b n = new b();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
