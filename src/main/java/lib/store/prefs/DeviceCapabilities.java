package lib.store.prefs;

import app.device.DeviceInfo;

/** Camera shutter-sound capability, from app.device.DeviceInfo. */
public final class DeviceCapabilities {
    public static boolean canDisableShutterSound() {
        return !DeviceInfo.isShutterSoundForced();
    }
}
