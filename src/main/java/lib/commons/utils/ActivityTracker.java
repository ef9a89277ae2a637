/*
 * Registered as the application's lifecycle callbacks, the tracker moves an activity to the head
 * of activityList when it is created or resumed. It drops the activity on destroy and keeps
 * currentActivity at the head. Every event except saving state is passed on to the activity's
 * hooks through dispatch.
 */
package lib.commons.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the live activities in order, the top one first; AppContext.init registers it. */
public final class ActivityTracker extends ActivityLifecycleRegistry implements Application.ActivityLifecycleCallbacks {

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /** The top live activity, or null when there is none. */
    public static Activity currentActivity;

    public final ArrayList<Activity> activityList = new ArrayList<>();

    private ActivityTracker() {
    }

    public static List<Activity> getActivityList() {
        // Returns a copy, so callers can iterate over it while the tracker changes the live list.
        return new ArrayList<>(INSTANCE.activityList);
    }

    /**
     * Removing first keeps each activity in the list once. Example: with [B, A], resuming A gives
     * [A, B] and A becomes current.
     */
    private void moveToTop(Activity activity) {
        activityList.remove(activity);
        activityList.add(0, activity);
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
        dispatch(activity, CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatch(activity, STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
        dispatch(activity, RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatch(activity, PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatch(activity, STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
        // The next head takes over only when the destroyed activity was current; an empty list
        // leaves null.
        if (currentActivity == activity) {
            currentActivity = activityList.isEmpty() ? null : activityList.get(0);
        }
        // Hooks run after the list update, so they see the activity already gone from the list.
        dispatch(activity, DESTROYED);
    }
}
