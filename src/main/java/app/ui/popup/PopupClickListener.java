/*
 * Click listener keyed by a type code. Code 0 resets the beauty popup to its default level of 40
 * and updates the slider, the label and the callback. Code 1 takes a picture on the current
 * camera. Any other code opens a feedback mail from the crash screen and then closes it. target
 * must match the class cast for the chosen code.
 */
package app.ui.popup;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import controller.CameraController;
import app.camera.module.CameraUiHost;
import app.uripath.FeedbackMailer;

import galdator.hd.camera.splash.EntranceCrashHandleActivity;

public final class PopupClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PopupClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BeautyPopup beautyPopup = (BeautyPopup) target;
                SeekBar seekBar = beautyPopup.seekBar;
                // The slider is set first, and then updateProgress and the callback are called
                // directly. SeekBarListener ignores changes not made by the user, so setProgress
                // alone would not update the label or the callback.
                if (seekBar != null) {
                    seekBar.setProgress(40);
                }
                beautyPopup.updateProgress(40);
                ProgressCallback progressCallback = beautyPopup.callback;
                if (progressCallback != null) {
                    progressCallback.showProgress(40);
                }
                return;
            case 1:
                CameraUiHost cameraUiHost = (CameraUiHost) target;
                CameraController cameraController = cameraUiHost.cameraController;
                // Passes whether the engine's id list marks the current camera id as shared.
                cameraController.takePicture(cameraUiHost.cameraEngine.cameraIds.isShared(cameraController.getCameraId()));
                return;
            default:
                Activity activity = (EntranceCrashHandleActivity) target;
                int i = EntranceCrashHandleActivity.DEFAULT_CODE;
                FeedbackMailer.send(activity, "feedback@mail.example", "", null, "");
                // Finishes the crash screen as soon as the mail is handed off.
                activity.finish();
        }
    }
}
