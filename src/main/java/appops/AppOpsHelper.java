/*
 * Static wrappers for app-ops calls: get the AppOpsManager from a Context, check an op for a uid
 * and package without throwing, and read the context's op package name.
 */
package appops;

import android.app.AppOpsManager;
import android.content.Context;

/** App-ops calls of API 29 and later. */
public final class AppOpsHelper {
    private AppOpsHelper() {
    }

    public static AppOpsManager getAppOpsManager(Context context) {
        // getSystemService can return null, which checkOpNoThrow below turns into MODE_IGNORED.
        return context.getSystemService(AppOpsManager.class);
    }

    /** MODE_IGNORED when there is no app-ops service. */
    public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        if (appOpsManager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
