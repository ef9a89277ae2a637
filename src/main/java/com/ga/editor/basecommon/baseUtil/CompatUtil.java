/*
 * Picks an activity from the shared AppContext list: it returns the first one that is not
 * finishing and whose simple class name lacks "AdActivity", or null if none qualifies.
 */
package com.ga.editor.basecommon.baseUtil;

import lib.commons.utils.AppContext;

import android.app.Activity;

import java.util.ArrayList;

public abstract class CompatUtil {
    public static Activity getTopActivity() {
        ArrayList<Activity> activityList = AppContext.activities;
        if (!activityList.isEmpty()) {
            for (Activity activity : activityList) {
                // The list is scanned in stored order, so "top" means the first match in that
                // order.
                if (!activity.isFinishing() && !activity.getClass().getSimpleName().contains(("AdActivity"))) {
                    return activity;
                }
            }

        }
        return null;
    }
}
