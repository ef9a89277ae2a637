/*
 * Runs one of several unrelated deferred actions, chosen by the kind given to the constructor, and
 * casts the stored target to the type that branch needs. Kind 0 scrolls the feedback dialog to its
 * bottom. Kind 1 logs and then stops the camera controller's worker. Kind 2 reopens a battery
 * check task's camera when both its device and its recorder exist. Any other kind runs a splash
 * activity's pending action once that activity is ready.
 */
package app.feedback;

import android.widget.ScrollView;

import app.camera.CameraController;
import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.BatteryCheckTask;
import app.upgrade.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import strings.StringDecoder;

import util.Logger;

import galdator.hd.camera.splash.SplashActivity;

public final class ActionRunnable implements Runnable {
    /**
     * The target must be of the type the matching branch casts to, or run throws
     * ClassCastException; every value other than 0, 1 and 2 is treated as the splash case.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FeedbackDialog dialog = (FeedbackDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "");
                ScrollView scrollView = dialog.scrollView;
                if (scrollView != null) {
                    // 130 is View.FOCUS_DOWN, which makes fullScroll jump to the bottom of the
                    // scroll content.
                    scrollView.fullScroll(130);
                }

                return;
            }
            case 1: {
                CameraController controller = (CameraController) this.target;
                String tag = CameraController.TAG;
                Objects.requireNonNull(controller);
                Logger.log(CameraController.TAG, StringDecoder.decode("", ""));
                controller.cameraModule.worker.stop();

                return;
            }
            case 2: {
                BatteryCheckTask task = (BatteryCheckTask) this.target;
                AspectRatioHelper camera = task.camera;
                // Reopening needs both an open camera device and a media recorder; if either is
                // null, only a log line is written and nothing is reopened.
                if (camera.cameraDevice != null && camera.mediaRecorder != null) {
                    camera.reopen(false, new CallbackDispatcher(task, 9));
                } else {
                    Logger.log(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    );
                }

                return;
            }
            default: {
                SplashActivity activity = (SplashActivity) this.target;
                // The pending action runs only while the activity is resumed and its window has
                // focus; otherwise it stays stored, so a later run of this task can still pick it
                // up.
                if (activity.resumed) {
                    Runnable pending = activity.pendingAction;
                    if (pending != null && activity.windowFocused) {
                        pending.run();
                        // Cleared after running so a later call cannot run the same action a
                        // second time.
                        activity.pendingAction = null;
                    }
                }

            }
        }

    }
}
