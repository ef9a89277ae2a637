/*
 * Picks an activity from the shared ActivityStack list. It returns the first one, in list order,
 * that is not finishing and whose class simple name lacks "AdActivity", or null when none
 * qualifies.
 */
package com.velbetec.basecommon.baseUtil;

import android.app.Activity;

import java.util.ArrayList;

import lifecycle.ActivityStack;

public class CompatUtil {

    public static Activity getCurrentActivity() {
        ArrayList<Activity> activityStack = ActivityStack.activities;
        if (!activityStack.isEmpty()) {
            for (Activity activity : activityStack) {
                if ((!activity.isFinishing()) && (!activity.getClass().getSimpleName().contains("AdActivity")))
                    return activity;
            }
        }
        return null;
    }

}
