/*
 * When an UpgradeGuideDialog is dismissed, informs the current session first, if there is one, and
 * then the dialog's guide listener, if set. Both receive the dialog itself, and an absent receiver
 * is skipped.
 */
package app.ui;

import android.content.DialogInterface;

import app.ads.AdConfig;
import guide.GuideListener;
import kotlin.jvm.internal.Intrinsics;
import session.AppSession;
import session.Session;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final UpgradeGuideDialog dialog;

    public DismissListener(UpgradeGuideDialog upgradeGuideDialog) {
        this.dialog = upgradeGuideDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UpgradeGuideDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, AdConfig.decodeString("", ""));
        Session session = AppSession.getSession();
        if (session != null) {
            session.onDialogDismissed(this$0);
        }
        GuideListener listener = this$0.listener;
        if (listener != null) {
            listener.onDismiss(this$0);
        }
    }
}
