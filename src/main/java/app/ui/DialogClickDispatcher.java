/*
 * Handles four click actions, chosen by the type code, with target holding that action's object.
 * Type 0 is the upgrade guide dialog's button, and 1 dismisses a bottom sheet dialog held in a
 * Kotlin ObjectRef. Type 2 asks the camera controller to take a picture with false, and any other
 * code rebuilds the settings items with true.
 */
package app.ui;

import android.view.View;

import app.ads.AdConfig;
import app.camera.module.CameraUiHost;
import guide.GuideListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import session.AppSession;
import ui.dialog.BaseBottomSheetDialog;

import galdator.hd.camera.settings.activity.MainSettingActivity;

public final class DialogClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View dummy) {
        int i = this.type;
        if (i == 0) {
            UpgradeGuideDialog this$0 = (UpgradeGuideDialog) this.target;
            Intrinsics.checkNotNullParameter(this$0, AdConfig.decodeString("", ""));
            GuideListener listener = this$0.listener;
            if (listener != null) {
                // The listener gets onButtonClick before onClose, and both run before dismiss is
                // called on the dialog.
                listener.onButtonClick(this$0);
            }
            GuideListener listener2 = this$0.listener;
            if (listener2 != null) {
                listener2.onClose(this$0);
            }
            AppSession.getSession();
            this$0.dismiss();
        } else if (i == 1) {
            Ref.ObjectRef dialogRef = (Ref.ObjectRef) this.target;
            Intrinsics.checkNotNullParameter(dialogRef, "");
            // The ref may still hold null, in which case the click does nothing.
            BaseBottomSheetDialog dialog = (BaseBottomSheetDialog) dialogRef.element;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (i == 2) {
            ((CameraUiHost) this.target).controller.takePicture(false);
        } else {
            MainSettingActivity this$0 = (MainSettingActivity) this.target;
            int defaultValue = MainSettingActivity.defaultValue;
            Intrinsics.checkNotNullParameter(this$0, "");
            this$0.buildSettingItems(true);
        }
    }
}
