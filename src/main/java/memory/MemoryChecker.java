/*
 * One shared instance asks ActivityManager for current memory info and returns its lowMemory flag.
 * When the service is unavailable it returns false, so memory counts as fine.
 */
package memory;

import android.app.ActivityManager;
import android.content.Context;

/** Tells whether the system reports low memory, when ads are not loaded. */
public final class MemoryChecker {
    private static final MemoryChecker INSTANCE = new MemoryChecker();

    private MemoryChecker() {
    }

    public static MemoryChecker getInstance() {
        return INSTANCE;
    }

    public boolean isLowMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.lowMemory;
    }
}
