package rateask;

import ui.dialog.BaseBottomSheetDialog;

/** Keeps the ask-before-rating sheet so its buttons can close it. */
public final class AskDialogHolder {
    public BaseBottomSheetDialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
