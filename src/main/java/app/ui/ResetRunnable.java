/*
 * Shared Runnable whose run resets AppSession.showCount to zero, so the count starts over.
 */
package app.ui;

import session.AppSession;

public final class ResetRunnable implements Runnable {
    public static final ResetRunnable INSTANCE = new ResetRunnable();

    @Override
    public final void run() {
        int i = UpgradeGuideDialog.DEFAULT_VARIANT;
        AppSession.showCount = 0;
    }
}
