package app.camera2;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.hardware.Camera;

// Opens a camera for a screen, unless the device policy has turned the camera off.
public final class CameraOpener {

    private CameraOpener() {
    }

    public static Camera open(Activity activity, int cameraId) throws CameraException, CameraDisabledException {
        DevicePolicyManager policy = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (policy != null && policy.getCameraDisabled(null)) {
            throw new CameraDisabledException();
        }
        try {
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            throw new CameraException(e);
        }
    }
}
