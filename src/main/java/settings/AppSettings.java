package settings;

import android.content.Context;

import app.device.DensityUtils;
import feedback.FeedbackPrefs;
import prefs.PreferenceStore;

/** Settings shortcuts: the default preferences store and dp conversion with a context. */
public final class AppSettings {
    public static PreferenceStore getStore() {
        return PreferenceStore.getDefault();
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static FeedbackPrefs feedbackPrefs() {
        return FeedbackPrefs.getInstance();
    }
}
