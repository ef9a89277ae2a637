/*
 * Per-activity hook lists are kept in a concurrent map. dispatch delivers one lifecycle event,
 * given as an int code 0 to 5, to each hook of that activity in list order. After a destroyed
 * event the activity's entry is dropped, so the map keeps no destroyed activities.
 */
package lib.commons.utils;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Lifecycle callbacks registered per activity; ActivityTracker calls them. */
public abstract class ActivityLifecycleRegistry {

    static final int CREATED = 0;
    static final int STARTED = 1;
    static final int RESUMED = 2;
    static final int PAUSED = 3;
    static final int STOPPED = 4;
    static final int DESTROYED = 5;

    /**
     * Keyed by the activity object; an activity with no entry gets no calls.
     */
    public final Map<Activity, List<AppContext.ActivityLifecycleCallbacks>> callbacksMap = new ConcurrentHashMap<>();

    final void dispatch(Activity activity, int event) {
        List<AppContext.ActivityLifecycleCallbacks> list = callbacksMap.get(activity);
        if (list == null) {
            return;
        }
        for (AppContext.ActivityLifecycleCallbacks callbacks : list) {
            switch (event) {
                case CREATED:
                    callbacks.onActivityCreated(activity);
                    break;
                case STARTED:
                    callbacks.onActivityStarted(activity);
                    break;
                case RESUMED:
                    callbacks.onActivityResumed(activity);
                    break;
                case PAUSED:
                    callbacks.onActivityPaused(activity);
                    break;
                case STOPPED:
                    callbacks.onActivityStopped(activity);
                    break;
                // Any code outside 0 to 4 reaches onActivityDestroyed, but only DESTROYED (5)
                // removes the entry below.
                default:
                    callbacks.onActivityDestroyed(activity);
                    break;
            }
        }
        // The entry is removed after the loop, so each hook still gets its destroyed call.
        if (event == DESTROYED) {
            callbacksMap.remove(activity);
        }
    }
}
