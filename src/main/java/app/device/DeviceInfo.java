package app.device;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Locale, layout direction, camera shutter-sound rule and free memory of the device. */
public class DeviceInfo {
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isShutterSoundForced() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int count = Camera.getNumberOfCameras();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (!info.canDisableShutterSound) {
                    return true;
                }
            }
        } catch (RuntimeException ignored) {
        }
        return false;
    }

    public static boolean isRestrictedDevice() {
        return isShutterSoundForced();
    }

    public static long availableMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
