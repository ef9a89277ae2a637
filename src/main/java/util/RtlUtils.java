// Name under which the editor's widgets ask for right-to-left layout; hands on to DeviceInfo.
package util;

import app.device.DeviceInfo;

public final class RtlUtils {
    public static boolean isRtl() {
        return DeviceInfo.isRtl();
    }
}
