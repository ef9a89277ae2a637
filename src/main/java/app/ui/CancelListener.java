/*
 * When an UpgradeGuideDialog is cancelled, tells its guide listener, if one is set, that the
 * dialog closed, then calls AppSession.getSession without using the result. The listener's
 * onDismiss is not called here, since DismissListener does that.
 */
package app.ui;

import android.content.DialogInterface;

import app.ads.AdConfig;
import guide.GuideListener;
import kotlin.jvm.internal.Intrinsics;
import session.AppSession;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final UpgradeGuideDialog dialog;

    public CancelListener(UpgradeGuideDialog upgradeGuideDialog) {
        this.dialog = upgradeGuideDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        UpgradeGuideDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, AdConfig.decodeString("", ""));
        GuideListener listener = this$0.listener;
        if (listener != null) {
            listener.onClose(this$0);
        }
        AppSession.getSession();
    }
}
