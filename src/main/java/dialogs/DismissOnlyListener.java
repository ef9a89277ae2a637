/*
 * Click handler for the delete dialog that only dismisses it and never calls callback; the
 * returned Unit satisfies the function interface.
 */
package dialogs;

import android.app.AlertDialog;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import function.OneArgFunction;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DismissOnlyListener extends Lambda implements OneArgFunction {
    public final DeleteDialog deleteDialog;

    public DismissOnlyListener(DeleteDialog deleteDialog) {
        super(1);
        this.deleteDialog = deleteDialog;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((AppCompatTextView) o, "it");
        // The dialog is read at click time and may still be null, in which case the click does
        // nothing.
        AlertDialog alertDialog = this.deleteDialog.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
