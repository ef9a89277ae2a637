package session;

import android.content.Context;

import lib.commons.utils.AppContext;

/** The app's run session: started at the splash with the version the user first installed. */
public final class AppSession {
    /** Lifecycle listener the session wants on the current activity at process start, or null. */
    public static AppContext.ActivityLifecycleCallbacks activityCallback;

    public static Context appContext;
    public static long firstUserVersion;
    public static long sessionStartTime;
    public static int sessionCount;

    private AppSession() {
    }

    public static void startSession(Context context, long firstVersion) {
        appContext = context.getApplicationContext();
        firstUserVersion = firstVersion;
    }

    public static void refreshSession() {
        sessionStartTime = System.currentTimeMillis();
        sessionCount++;
    }
}
