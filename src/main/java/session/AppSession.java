package session;

import android.content.Context;

import app.upgrade.AppUpgrade;

import lib.commons.utils.AppContext;

/** App-wide upgrade state: whether an update is offered, the open upgrade dialogs, the dialog observer. */
public final class AppSession {
    /** Upgrade dialogs created since the last reset; only the first one shows. */
    public static int showCount;

    private static boolean upgradeAvailable;

    /** Lifecycle listener the session wants on the current activity at process start, or null. */
    public static AppContext.ActivityLifecycleCallbacks activityCallback;

    public static Context appContext;
    public static long firstUserVersion;
    public static long sessionStartTime;
    public static int sessionCount;

    private AppSession() {
    }

    /** Starts the run session at the splash with the version the user first installed. */
    public static void startSession(Context context, long firstVersion) {
        appContext = context.getApplicationContext();
        firstUserVersion = firstVersion;
    }

    public static void refreshSession() {
        sessionStartTime = System.currentTimeMillis();
        sessionCount++;
    }

    public static void setUpgradeAvailable(boolean available) {
        upgradeAvailable = available;
    }

    public static boolean shouldShowUpgrade(Context context) {
        return upgradeAvailable;
    }

    /** The observer of the upgrade dialogs that the upgrade callback provides, or null. */
    public static Session getSession() {
        AppUpgrade upgrade = AppUpgrade.getInstance();
        upgrade.checkInit();
        return upgrade.config.toaster.getSession();
    }

    public static Session getCurrentSession() {
        return getSession();
    }

    public static String getLocaleCode(Context context) {
        AppUpgrade upgrade = AppUpgrade.getInstance();
        upgrade.checkInit();
        return upgrade.config.toaster.getCurrentLanguage(context);
    }

    public static void logError(Throwable error) {
        AppUpgrade upgrade = AppUpgrade.getInstance();
        upgrade.checkInit();
        upgrade.config.toaster.logError("AppSession", error);
    }
}
