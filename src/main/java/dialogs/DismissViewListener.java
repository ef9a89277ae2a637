/*
 * Click handler that dismisses the MessageDialog's bottom sheet if one has been assigned and
 * otherwise does nothing.
 */
package dialogs;

import android.view.View;

import function.OneArgFunction;

import kotlin.jvm.internal.Lambda;

import ui.dialog.BaseBottomSheetDialog;

import kotlin.Unit;

public final class DismissViewListener extends Lambda implements OneArgFunction {
    public final MessageDialog messageDialog;

    public DismissViewListener(MessageDialog messageDialog) {
        super(1);
        this.messageDialog = messageDialog;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        // Read at click time, so a sheet assigned later is still found.
        BaseBottomSheetDialog baseBottomSheetDialog = this.messageDialog.dialog;
        if (baseBottomSheetDialog != null) {
            baseBottomSheetDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
