package lib.base;

import android.graphics.Color;
import android.view.View;

/** Looks of the dialogs of the base screens. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Lets a dialog's own rounded content show: the sheet around it becomes transparent. */
    public static void styleDialogView(View view) {
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
