/*
 * Click handler that dismisses the MessageDialogHelper's bottom sheet if one has been assigned and
 * otherwise does nothing.
 */
package dialogs;

import android.view.View;

import function.OneArgFunction;

import kotlin.jvm.internal.Lambda;

import ui.dialog.BaseBottomSheetDialog;

import kotlin.Unit;

public final class DismissViewHandler extends Lambda implements OneArgFunction {
    public final MessageDialogHelper messageDialogHelper;

    public DismissViewHandler(MessageDialogHelper messageDialogHelper) {
        super(1);
        this.messageDialogHelper = messageDialogHelper;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        // Read at click time, so a sheet assigned after this handler was created is still
        // dismissed.
        BaseBottomSheetDialog baseBottomSheetDialog = this.messageDialogHelper.dialog;
        if (baseBottomSheetDialog != null) {
            baseBottomSheetDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
