package settings;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import app.device.DensityUtils;
import prefs.PreferenceStore;

/** Settings shortcuts: the default preferences store and dp conversion with a context. */
public final class AppSettings {
    public static PreferenceStore getStore() {
        return PreferenceStore.getDefault();
    }

    public static void setDialogWidth(Dialog dialog, int width) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
        }
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(dp);
    }
}
