/*
 * Click handler that dismisses the holder's bottom sheet, if set, and then passes the same view on
 * to the holder's listener.
 */
package permissiondialog;

import android.view.View;

import function.OneArgFunction;

import kotlin.jvm.internal.Lambda;

import ui.dialog.BaseBottomSheetDialog;

import kotlin.Unit;

public final class ClickDismissListener extends Lambda implements OneArgFunction {
    public final ActivityDialogHolder holder;

    public ClickDismissListener(ActivityDialogHolder activityDialogHolder) {
        super(1);
        this.holder = activityDialogHolder;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        BaseBottomSheetDialog baseBottomSheetDialog = this.holder.dialog;
        if (baseBottomSheetDialog != null) {
            baseBottomSheetDialog.dismiss();
        }
        // Called even when no sheet was assigned; the listener must be non-null.
        this.holder.listener.onClick(view);
        return Unit.INSTANCE;
    }
}
