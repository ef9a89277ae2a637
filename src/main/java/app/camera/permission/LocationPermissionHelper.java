/*
 * Requests the microphone (RECORD_AUDIO) permission and reports the outcome through the four
 * PermissionCallback methods. requestPermission answers at once with onGranted when the permission
 * is already held; otherwise it may signal onShowRationale and then starts the system request
 * under REQUEST_CODE. The activity must pass its permission result to onRequestPermissionsResult,
 * which ignores other request codes and sorts a refusal by whether a rationale could still be
 * shown.
 */
package app.camera.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks for the microphone permission the audio control row needs and reports the answer. */
public final class LocationPermissionHelper {
    public static final int REQUEST_CODE = 1004;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        void onPermanentlyDenied();

        void onShowRationale();
    }

    private final Activity activity;
    private final PermissionCallback callback;

    public LocationPermissionHelper(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        if (hasPermission(activity)) {
            callback.onGranted();
            return;
        }
        // The rationale callback does not stop the flow: the system request below is made straight
        // after it.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            callback.onShowRationale();
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty result array, as from an interrupted request, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            callback.onDenied();
        } else {
            callback.onPermanentlyDenied();
        }
    }
}
