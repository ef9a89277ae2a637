/*
 * One click listener that serves several screens. It picks its behaviour by the type code given at
 * construction and casts target to the class that branch expects. Codes 0 to 4 cover the debug
 * full-config list, a pending camera action, a 3x zoom preset, opening settings with camera-id
 * extras, and a test upgrade dialog. Any other code runs the splash start button. Each branch
 * assumes target is the class it casts to, so a mismatched pair throws ClassCastException on the
 * first click.
 */
package app.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.airbnb.lottie.LottieAnimationView;

import app.callbacks.UpgradeManager;
import app.camera.CameraAction;
import app.camera.CameraController;
import app.camera.module.CameraUiHost;
import app.device.ConfigManager;
import app.popup.ZoomPopup;
import app.tracker.EventReporter;
import app.ui.UpgradeGuideDialog;
import app.upgrade.UpgradeBase;
import config.DialogConfig;

import codec.StringDecoder;

import feedback.FeedbackConstants;

import launch.LaunchConfig;

import log.Logger;

import prefs.PrefsStore;

import session.AppSession;

import timer.SplashCountDownTimer;

import java.util.Collections;

import lib.produce.ad.debug.DebugAdActivity;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.settings.activity.DebugActivity;
import galdator.hd.camera.settings.activity.MainSettingActivity;
import galdator.hd.camera.splash.SplashActivity;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must match the type code.
     */
    public final Object target;

    public ButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Opens the full config list using the key, the options and the default held
                // statically on DebugAdActivity.
                String tag = DebugAdActivity.TAG;
                ((DebugAdActivity) target).showConfig("Full Config", DebugAdActivity.fullConfigKey, DebugAdActivity.fullConfigList, DebugAdActivity.fullConfigDefault);
                return;
            case 1:
                CameraAction cameraAction = ((CameraActivity) target).cameraAction;
                // Does nothing when the activity has no camera action pending.
                if (cameraAction != null) {
                    cameraAction.perform();
                }
                return;
            case 2:
                ZoomPopup zoomPopup = ((ZoomPopup) target);
                // Moves the zoom slider to the progress that the camera params map a 3.0 zoom to,
                // giving a 3x preset.
                zoomPopup.zoomSeekBar.setProgress(zoomPopup.cameraParams.zoomToProgress(3.0f));
                return;
            case 3:
                CameraController cameraController = ((CameraUiHost) target).cameraController;
                Logger.log(CameraController.TAG, StringDecoder.decodeString("", ""));
                // Builds extras that tell the settings screen which camera ids are in use, sorted
                // into a back id and a front id.
                Bundle extras = new Bundle();
                int cameraId = cameraController.getCameraId();
                // A null id list counts as empty, so contains() never runs on null.
                boolean contains = (cameraController.engine.cameraIds.backIds != null ? cameraController.engine.cameraIds.backIds : Collections.emptyList()).contains(cameraId);
                int otherCameraId = -1;
                // If the current camera is a back camera, it stays as cameraId, and the opposite
                // camera is kept as otherCameraId only if it is a front camera; otherwise
                // otherCameraId stays -1.
                if (contains) {
                    int oppositeId = cameraController.getOppositeCameraId();
                    if ((cameraController.engine.cameraIds.frontIds != null ? cameraController.engine.cameraIds.frontIds : Collections.emptyList()).contains(oppositeId)) {
                        otherCameraId = oppositeId;
                    }
                } else if ((cameraController.engine.cameraIds.frontIds != null ? cameraController.engine.cameraIds.frontIds : Collections.emptyList()).contains(cameraId)) {
                    int oppositeId = cameraController.getOppositeCameraId();
                    boolean oppositeIsBack = (cameraController.engine.cameraIds.backIds != null ? cameraController.engine.cameraIds.backIds : Collections.emptyList()).contains(oppositeId);
                    otherCameraId = cameraId;
                    cameraId = oppositeIsBack ? oppositeId : -1;
                } else {
                    // A camera in neither list leaves both ids at -1.
                    cameraId = -1;
                }
                extras.putInt(StringDecoder.decodeString("", ""), cameraId);
                extras.putInt(StringDecoder.decodeString("", ""), otherCameraId);
                extras.putBoolean(StringDecoder.decodeString("", ""), cameraController.engine.isVideoMode);
                ComponentActivity activity = cameraController.activity;
                // Clears the settings flag in the session store before settings opens.
                ConfigManager.get(AppSession.STORE_NAME).putBoolean(AppSession.SETTINGS_KEY, false, false);
                EventReporter.logEvent(EventReporter.INSTANCE, "settings", StringDecoder.decodeString("", ""), null, 4);
                Intent intent = new Intent(activity, MainSettingActivity.class);
                intent.putExtras(extras);
                // Request code 18 marks this launch when the result returns to the camera
                // activity.
                activity.startActivityForResult(intent, 18);
                return;
            case 4:
                DebugActivity debugActivity = (DebugActivity) target;
                int mode = DebugActivity.DEFAULT_MODE;
                ((UpgradeGuideDialog) UpgradeGuideDialog.create(debugActivity, new UpgradeManager(), new DialogConfig("1.1.0", "", null, null), 0, null, 2, new UpgradeBase(new UpgradeManager()))).show();
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) target;
                // startClicked makes the start button act only once; the view is also made
                // unclickable, so later taps are ignored.
                if (!splashActivity.startClicked) {
                    splashActivity.startClicked = true;
                    view.setClickable(false);
                    EventReporter.logEvent(EventReporter.INSTANCE, "permissions", StringDecoder.decodeString("", ""), null, 4);
                    // Without the permissions, it only logs and then drops through to
                    // continueLaunch, with no loading animation.
                    if (!FeedbackConstants.hasPermissions(splashActivity)) {
                        Logger.log(SplashActivity.logTag, StringDecoder.decodeString("", ""));
                    } else if (LaunchConfig.instance.getValue().loadingEnabled) {
                        Object findViewById = splashActivity.findViewById(R.id.loading_view);
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById;
                        lottieAnimationView.playAnimation();
                        lottieAnimationView.setVisibility(0);
                        splashActivity.progressBar = (ProgressBar) splashActivity.findViewById(R.id.pb_progress_hor);
                        splashActivity.statusText = (TextView) splashActivity.findViewById(R.id.tv_start_now);
                        String timeoutKey = FeedbackConstants.SPLASH_TIMEOUT_KEY;
                        // The stored text sets the timeout. Empty text keeps the default of 6000
                        // ms, and text that fails to parse is logged and also keeps 6000.
                        String timeoutValue = PrefsStore.getString(timeoutKey, "");
                        long timeout = 6000;
                        try {
                            if (!timeoutValue.isEmpty()) {
                                String feedbackTag = FeedbackConstants.TAG;
                                Logger.log(feedbackTag, StringDecoder.decodeString("", "") + timeoutValue);
                                timeout = Long.parseLong(timeoutValue);
                            }
                        } catch (Exception e) {
                            Logger.logError(FeedbackConstants.TAG, StringDecoder.decodeString("", ""), e, true);
                        }
                        // Keep the splash countdown between 3 and 10 seconds
                        long duration = 3000;
                        // Clamps to the range 3000 to 10000 ms: 2000 becomes 3000, 7000 stays
                        // 7000, and 15000 becomes 10000.
                        if (timeout >= duration) {
                            duration = timeout > 10000 ? 10000L : timeout;
                        }
                        // The countdown ticks every 100 ms across the clamped duration and is kept
                        // on the activity.
                        SplashCountDownTimer splashCountDownTimer = new SplashCountDownTimer(splashActivity, duration, 100L, duration);
                        splashActivity.countDownTimer = splashCountDownTimer;
                        try {
                            splashCountDownTimer.start();
                            // A successful start returns here without calling continueLaunch. If
                            // start throws, the error is logged and the launch continues at once.
                            return;
                        } catch (Exception e2) {
                            Logger.logError(SplashActivity.logTag, StringDecoder.decodeString("", ""), e2, true);
                        }
                    }
                    splashActivity.continueLaunch();
                }
                return;
        }
    }
}
