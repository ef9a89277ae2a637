/*
 * Registers a lifecycle callback for one activity when run. The registry's callbacksMap keeps one
 * list per activity, created on first use, and a listener already in that activity's list is not
 * added a second time.
 */
package app.device;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.commons.utils.ActivityLifecycleRegistry;
import lib.commons.utils.AppContext;

public final class ActivityListenerTask implements Runnable {
    public final ActivityLifecycleRegistry registry;
    public final Activity activity;
    public final AppContext.ActivityLifecycleCallbacks listener;

    public ActivityListenerTask(ActivityLifecycleRegistry registry, Activity activity, AppContext.ActivityLifecycleCallbacks listener) {
        this.registry = registry;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ActivityLifecycleRegistry registry = this.registry;
        Activity key = this.activity;
        AppContext.ActivityLifecycleCallbacks listener = this.listener;
        // A missing list means no callback was registered for this activity yet. A copy-on-write
        // list lets the list be iterated while listeners are added.
        List<AppContext.ActivityLifecycleCallbacks> list = registry.callbacksMap.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            registry.callbacksMap.put(key, list);
        } else if (list.contains(listener)) {
            return;
        }
        list.add(listener);
    }
}
