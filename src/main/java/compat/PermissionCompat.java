package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Runtime permission requests for the camera screen's helpers. */
public final class PermissionCompat {
    /** The request mode the helpers ask in; 0 asks through the activity. */
    public static int mode;

    private PermissionCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
