package session;

import android.content.Context;

import app.device.ConfigManager;
import app.upgrade.AppUpgrade;
import debug.DebugSwitch;
import lib.commons.utils.ToastUtils;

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

    /** Store and key of the red dot on the settings button (cleared when the settings open). */
    public static final String STORE_NAME = "session";
    public static final String SETTINGS_KEY = "settings_hint";
    /** Store and keys of the camera screen's interstitial: times shown, launches since it last showed. */
    public static final String PREFS_NAME = "interstitial";
    public static final String SHOW_COUNT_KEY = "show_count";
    public static final String LAST_SHOW_KEY = "launches_since_shown";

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

    public static boolean isEnabled(Context context) {
        return ConfigManager.get(STORE_NAME).getBoolean(SETTINGS_KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        ConfigManager.get(STORE_NAME).putBoolean(SETTINGS_KEY, enabled, false);
    }

    public static boolean shouldShowHint(Context context) {
        return isEnabled(context) || upgradeAvailable;
    }

    public static boolean isLoggedIn() {
        return upgradeAvailable;
    }

    /** The interstitial may show unless ads are off; each launch counts towards the next one. */
    public static boolean shouldShowAd() {
        return !DebugSwitch.isAdsDisabled();
    }

    public static void showToast(Context context, int resId) {
        ToastUtils.show(context, resId);
    }

    public static void setUpgradeAvailable(boolean available) {
        upgradeAvailable = available;
    }

    public static boolean shouldShowUpgrade(Context context) {
        return shouldShowHint(context);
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
