/*
 * Shared state for a bottom-sheet dialog: ClickDismissListener reads the sheet and listener here
 * to close the sheet and forward the click.
 */
package permissiondialog;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ui.dialog.BaseBottomSheetDialog;

public final class ActivityDialogHolder {
    public final Activity activity;
    /**
     * Assigned after construction and null until then.
     */
    public BaseBottomSheetDialog dialog;
    public final View.OnClickListener listener;

    public ActivityDialogHolder(Activity activity2, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(activity2, "activity");
        this.activity = activity2;
        this.listener = onClickListener;
    }
}
