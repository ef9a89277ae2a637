package settings;

import android.content.Context;

import app.device.DensityUtils;
import prefs.PreferenceStore;

/** Settings shortcuts: the default preferences store and dp conversion with a context. */
public final class AppSettings {
    public static PreferenceStore getStore() {
        return PreferenceStore.getDefault();
    }

    private static final AppSettings INSTANCE = new AppSettings();

    /** Debug logging of the upgrade library. */
    public boolean debug;

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(dp);
    }
}
