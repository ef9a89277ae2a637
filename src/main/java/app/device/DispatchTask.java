/*
 * Runs one of five deferred UI actions, chosen by the type code, with target holding the object
 * that action works on. Type 0 cancels a window-manager toast and 1 scrolls the feedback screen to
 * its bottom. Type 2 clears the camera view's foreground, and 3 reapplies the host's flash mode to
 * the camera device. Any other code hides the splash welcome view and moves on to the camera
 * screen.
 */
package app.device;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ScrollView;

import app.ads.AdConfig;
import app.camera.CameraController;
import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.UiUpdateTask;
import app.camera3.AdjustOptions;
import binding.FeedbackBinding;
import lib.commons.utils.ToastUtils;
import lib.produce.feedback.activity.FeedbackActivity;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;

import galdator.hd.camera.main.CameraView;
import galdator.hd.camera.splash.SplashActivity;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;

    public DispatchTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            ((ToastUtils.WindowManagerToast) this.target).cancel();
        } else if (i != 1) {
            boolean z = true;
            if (i == 2) {
                GLSurfaceView surfaceView = (CameraView) this.target;
                String tag = CameraController.TAG;
                surfaceView.setForeground(null);
            } else if (i != 3) {
                SplashActivity this$0 = (SplashActivity) this.target;
                View view = this$0.welcomeView;
                if (view != null) {
                    view.setVisibility(8);
                }
                this$0.navigateToCamera();
            } else {
                AspectRatioHelper aspectRatioHelper = ((UiUpdateTask) this.target).camera;
                // Without an open camera device and a started preview there is nothing to apply
                // the flash mode to, so the task only logs and returns.
                if (aspectRatioHelper.cameraDevice == null || !aspectRatioHelper.previewStarted) {
                    Logger.log(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
                    return;
                }
                Logger.log(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
                String currentValue = aspectRatioHelper.cameraDevice.getFlashMode();
                // An empty current mode skips the whole update. If the target mode is null or
                // equals the first decoded string, nothing is set. Otherwise autofocus is
                // cancelled and the target mode is set. The intermediate switch comes first unless
                // the current mode equals the second decoded string.
                if (currentValue.length() != 0) {
                    String targetValue = ((AdjustOptions) aspectRatioHelper.host).getFlashMode();
                    if (targetValue == null || targetValue.equals(AdConfig.decodeString("", ""))) {
                        z = false;
                    }
                    if (z) {
                        if (currentValue.equals(AdConfig.decodeString("", ""))) {
                            z = false;
                        }
                        aspectRatioHelper.cameraDevice.cancelAutoFocus();
                        if (z) {
                            // Switch through an intermediate value first so the target value is applied
                            aspectRatioHelper.cameraDevice.setFlashMode(AdConfig.decodeString("", ""));
                            try {
                                // The 100 ms pause blocks whichever thread runs this task.
                                // Autofocus is cancelled again before the final mode is set.
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                Logger.logError(AspectRatioHelper.TAG, AdConfig.decodeString("", ""), e, true);
                            }
                            aspectRatioHelper.cameraDevice.cancelAutoFocus();
                        }
                        aspectRatioHelper.cameraDevice.setFlashMode(targetValue);
                    }
                }
            }
        } else {
            FeedbackActivity activity = (FeedbackActivity) this.target;
            FeedbackActivity.Companion companion = FeedbackActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "");
            // A destroyed activity is skipped. A live activity whose binding is unset throws the
            // uninitialized-property exception instead of scrolling.
            if (!activity.isDestroyed()) {
                FeedbackBinding binding = activity.binding;
                if (binding != null) {
                    ScrollView scrollView = binding.scrollView;
                    scrollView.smoothScrollTo(0, scrollView.getBottom());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
