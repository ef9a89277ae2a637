package app.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import feedback.FeedbackPrefs;
import lib.commons.utils.AppContext;

/** Debug switch of the camera menu (on in debuggable builds) and the feedback prompt record it reads. */
public final class DebugSwitch {
    private DebugSwitch() {
    }

    public static boolean isEnabled() {
        Context context = AppContext.get();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static FeedbackPrefs getFeedbackPrefs() {
        return FeedbackPrefs.getInstance();
    }
}
