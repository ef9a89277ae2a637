/*
 * Treats the device as silent when the audio manager reports volume 0 for stream type 3.
 */
package app.device;

import android.media.AudioManager;

import app.ads.AdConfig;
import lib.commons.utils.AppContext;

public class AudioUtils {
    public static boolean isSilentMode() {
        return ((AudioManager) AppContext.getApp().getSystemService(AdConfig.decodeString("", ""))).getStreamVolume(3) == 0;
    }
}
