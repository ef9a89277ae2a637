/*
 * Wraps the runtime request for fine and coarse location. requestPermission reports an existing
 * grant at once; otherwise it asks the system using REQUEST_CODE. The activity must forward its
 * permission results to handlePermissionResult, which maps them to one callback outcome.
 */
package app.core.main.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks for the location permissions and reports the answer to its callback. */
public final class LocationPermissionHelper {
    /**
     * Checked in handlePermissionResult; results that carry any other code are ignored.
     */
    public static final int REQUEST_CODE = 1003;
    static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();

        void onPermissionRationale();

        void onPermissionPermanentlyDenied();
    }

    private final Activity activity;
    private final PermissionCallback callback;

    public LocationPermissionHelper(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static boolean hasPermission(Context context) {
        // Either permission is enough, so a coarse-only grant counts as granted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        if (hasPermission(activity)) {
            callback.onPermissionGranted();
            return;
        }
        // The rationale callback only informs, and the system request is still made right after
        // it.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, PERMISSIONS[0])) {
            callback.onPermissionRationale();
        }
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }

    public void handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Any granted entry counts as success, so a coarse-only answer still reports granted.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted();
                return;
            }
        }
        // An empty result array also ends up here. If the rationale can still be shown, the
        // outcome is a plain denial; otherwise it is reported as permanent, the state in which the
        // system no longer shows the dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, PERMISSIONS[0])) {
            callback.onPermissionDenied();
        } else {
            callback.onPermissionPermanentlyDenied();
        }
    }
}
