package app.session;

import android.content.Context;

import lib.commons.utils.ToastUtils;

/** The upgrade state as the settings screen reads and raises it; the flag itself is session.AppSession's. */
public final class AppSession {
    private AppSession() {
    }

    /** Whether a check of this run found an update (the settings list then offers "new version"). */
    public static boolean isLoggedIn() {
        return session.AppSession.isLoggedIn();
    }

    public static void setEnabled(boolean available) {
        session.AppSession.setUpgradeAvailable(available);
    }

    public static void showToast(Context context, int textRes) {
        ToastUtils.show(context, textRes);
    }
}
