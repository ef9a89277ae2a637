/*
 * Receives MediaRecorder info events and logs the what and extra codes. It hands both codes, with
 * the controller, to a CaptureCommandRunnable run on the activity's UI thread, and changes no
 * state itself.
 */
package app.camera.overlay;

import android.app.Activity;
import android.media.MediaRecorder;

// 录制信息监听器
public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final AspectRatioHelper controller;

    public RecorderInfoListener(AspectRatioHelper controller) {
        this.controller = controller;
    }

    @Override
    public final void onInfo(MediaRecorder recorder, int what, int extra) {
        logging.Logger.debug(AspectRatioHelper.TAG, (app.ads.AdConfig.decodeString("", "")) + what + (app.ads.AdConfig.decodeString("", "")) + extra);
        ((Activity) controller.getActivity()).runOnUiThread(new app.camera.overlay.CaptureCommandRunnable(controller, what, extra));
    }
}
