package lib.commons.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

/**
 * Holds the application and the list of live activities. Callbacks.Callback is also reached as
 * AppContext.Callback.
 */
public class AppContext extends Callbacks {

    public static final AppContext INSTANCE = new AppContext();

    /** The live activities, the most recently created or resumed one first. */
    public static final ArrayList<Activity> activities = ActivityTracker.INSTANCE.activityList;

    private static Application app;

    private AppContext() {
    }

    public static void init(Application application) {
        if (application == null || application == app) {
            return;
        }
        if (app != null) {
            app.unregisterActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        }
        app = application;
        application.registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
    }

    public static Application getApp() {
        return app;
    }

    public static Context get() {
        return getApp();
    }

    public static Context getContext() {
        return getApp();
    }

    public interface Listener<T> {
        void onChanged(T value);
    }

    /** Lifecycle hooks for one activity, registered in ActivityTracker.callbacksMap. */
    public abstract static class ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** A background task whose result goes to a callback on the main thread. */
    public abstract static class ThumbnailTask<T> extends TaskExecutor.SimpleTask<T> {
        public final Callback<T> callback;

        public ThumbnailTask(Callback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(T result) {
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }
}
