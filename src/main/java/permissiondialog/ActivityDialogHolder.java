package permissiondialog;

import android.app.Activity;
import android.view.View;

import app.upgrade.dialog.UpgradeDialogHelper;

import ui.dialog.BaseBottomSheetDialog;

public final class ActivityDialogHolder {
    public final Activity activity;
    public BaseBottomSheetDialog dialog;
    public final View.OnClickListener listener;

    public ActivityDialogHolder(Activity activity2, View.OnClickListener onClickListener) {
        UpgradeDialogHelper.checkParameterNotNull(activity2, "activity");
        this.activity = activity2;
        this.listener = onClickListener;
    }
}
