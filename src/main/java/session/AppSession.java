package session;

import android.content.Context;

import app.device.ConfigManager;
import app.upgrade.AppUpgrade;

import lib.commons.utils.AppContext;
import lib.commons.utils.ToastUtils;

/** App-wide upgrade state: whether an update is offered, the open upgrade dialogs, the dialog observer. */
public final class AppSession {
    /** Upgrade dialogs created since the last reset; only the first one shows. */
    public static int showCount;

    private static boolean upgradeAvailable;

    /** Preferences file and key of the red-dot hint on the camera's settings button. */
    public static final String STORE_NAME = "app_session";
    public static final String SETTINGS_KEY = "settings_hint";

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
        if (available && !upgradeAvailable) {
            ConfigManager.get(STORE_NAME).putBoolean(SETTINGS_KEY, true, false);
        }
        upgradeAvailable = available;
    }

    /** The settings button shows its hint until the settings are opened, and again once an update is found. */
    public static boolean shouldShowHint(Context context) {
        return ConfigManager.get(STORE_NAME).prefs.getBoolean(SETTINGS_KEY, true);
    }

    public static boolean shouldShowUpgrade(Context context) {
        return upgradeAvailable;
    }

    /** Whether a check of this run found an update (the settings list then offers "new version"). */
    public static boolean isLoggedIn() {
        return upgradeAvailable;
    }

    public static void setEnabled(boolean available) {
        setUpgradeAvailable(available);
    }

    public static void showToast(Context context, int textRes) {
        ToastUtils.show(context, textRes);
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
