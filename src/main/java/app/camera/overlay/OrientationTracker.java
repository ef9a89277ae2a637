/*
 * Orientation listener that snaps the device angle to the nearest quadrant and stores it on the
 * helper. It combines that angle with the camera sensor's orientation to keep the helper's
 * cameraRotation current, logging each change. Nothing happens while the angle is unknown or while
 * no camera device is set.
 */
package app.camera.overlay;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.appcompat.widget.u0_2;

import app.ads.AdConfig;
import app.log.Logger;
import text.StringBuilderUtils;
import camera.CameraDevice;

public class OrientationTracker extends OrientationEventListener {
    public final AspectRatioHelper controller;

    public OrientationTracker(AspectRatioHelper controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        AspectRatioHelper c = this.controller;
        if (orientation != ORIENTATION_UNKNOWN && c.cameraDevice != null) {
            // Snap the device orientation to the nearest multiple of 90 degrees
            int d = (((orientation + 45) / 90) * 90) % 360;
            c.deviceOrientation = d;
            int n = c.cameraDevice.getSensorOrientation();
            int i;
            if (c.cameraDevice.getFacing() == CameraDevice.Facing.FACING_FRONT) {
                // Front-facing cameras turn the opposite way relative to the device. With a sensor
                // angle of 270 and a device angle of 90, front gives (270 - 90 + 360) % 360 = 180,
                // while back gives (270 + 90) % 360 = 0.
                i = (n - d + 360) % 360;
            } else {
                i = (n + d) % 360;
            }
            // The rotation is stored and logged only when it changes, so repeated events within
            // the same quadrant do no work.
            if (i != c.cameraRotation) {
                String str = AspectRatioHelper.TAG;
                Logger.debug(str, StringBuilderUtils.appendLabeled("", "", u0_2.d(new StringBuilder().append(AdConfig.decodeString("", "")), c.deviceOrientation, str), n, str).append(AdConfig.decodeString("", "")).append(c.cameraRotation).append(AdConfig.decodeString("", "")).append(i).toString());
                c.cameraRotation = i;
            }
        }
    }
}
