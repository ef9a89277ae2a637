/*
 * Adapts activity lifecycle, back, key and configuration events to a shared CameraController,
 * reading and changing its fields (prefs, engine, cameraModule, sensor and audio objects)
 * directly. onStart acquires resources: screen flags, the accelerometer listener, an optional
 * sound-level trigger, location updates, the preview listener, the unpaused frame processor,
 * sounds and the camera. onPause undoes most of this and hands sound release to a background
 * ReleaseRecorderTask. The controller's logEnabled flag is set true by onPause and false by
 * onStart, and that task reads it to decide whether to reload sounds. onDestroy frees bitmaps,
 * RenderScript resources and a dialog owned by the camera module, and onKeyDown maps volume and
 * media keys to an action chosen in the settings.
 */
package app.camera;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.renderscript.RSInvalidStateException;
import android.renderscript.RenderScript;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.callbacks.LogHelper;
import app.callbacks.SettingsDispatcher;

import app.camera3.AdjustOptions;
import app.camera3.AudioRecorder;
import app.camera3.CollageMaker;
import app.camera3.FrameProcessor;
import app.camera3.LocationTracker;
import app.camera3.PermissionHelper;
import cameracore.RenderScriptHelper;
import app.camera3.LevelTracker;

import app.callbacks.LogHelper;

import ui.dialog.BaseBottomSheetDialog;

import feedback.FeedbackConstants;

import app.gallery.ThumbnailUtils;

import lib.commons.utils.AppContext;
import lib.commons.utils.AsyncTasks;
import lib.commons.utils.Callbacks;
import lib.commons.utils.ToastUtils;

import logging.Logger;

import app.camera.module.CameraUiHost;
import app.camera.module.PanelApi;

import app.dialog.MediaWriter;

import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.CameraOverlayRenderer;

import app.device.ConfigManager;

import prefs.PrefsStore;

import strings.StringDecoder;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.widget.ModulePicker;

public class CameraPresenter implements CameraPreviewListener {
    /**
     * Shared controller; every handler here works only through this reference.
     */
    public final CameraController camera;

    public CameraPresenter(CameraController camera) {
        this.camera = camera;
        // Each new presenter overwrites these three flags with false and the int setting with 50,
        // so values from an earlier session do not carry into this one.
        ConfigManager configManager = ConfigManager.getInstance();
        configManager.putBoolean("BLUR", false, false);
        configManager.putBoolean("REDUCTION", false, false);
        configManager.putBoolean("VIGNETTE", false, false);
        configManager.putInt("VIGNETTE" + StringDecoder.decode("", ""), 50, false);
    }

    @Override
    public void onResume() {
        CameraController cameraController = this.camera;
        Logger.debug(CameraController.TAG, StringDecoder.decode("", ""));
        // Refreshes the media preview from the activity each time the screen resumes.
        ThumbnailUtils.openMedia(cameraController.activity, cameraController.cameraModule.mediaPreview);
    }

    @Override
    public void onPause() {
        CameraController cameraController = this.camera;
        // Set before the release task is queued; ReleaseRecorderTask.onSuccess reloads sounds only
        // if onStart has cleared this flag again in the meantime.
        cameraController.logEnabled = true;
        cameraController.orientationListener.disable();
        cameraController.currentModePanel.hide();
        cameraController.sensorManager.unregisterListener(cameraController.sensorListener);
        cameraController.completeAudio(false);
        cameraController.cameraModule.locationTracker.stop();
        AdjustOptions adjustOptions = cameraController.cameraModule;
        // Detaches the preview listener; onStart installs a fresh SettingsDispatcher.
        adjustOptions.mediaPreview.listener = null;
        FrameProcessor frameProcessor = adjustOptions.frameProcessor;
        // The frame processor itself is the lock for its paused flag, the same lock onStart takes
        // to clear it.
        synchronized (frameProcessor) {
            frameProcessor.paused = true;
        }
        // The sound pool is released on a background thread rather than in this lifecycle call.
        AsyncTasks.execute(new ReleaseRecorderTask(cameraController));
        cameraController.cameraModule.pausePreview();
        cameraController.engine.stop(true, null);
        cameraController.cameraModule.locationTracker.stop();
    }

    @Override
    public void attachViews(CameraActivity activity, ViewGroup container, ModulePicker picker, boolean animated) {
        this.camera.initViews();
        CameraController cameraController = this.camera;
        // The saved module is restored before initMode and rotateViews, so both act on it rather
        // than on the previous mode.
        cameraController.currentMode = cameraController.cameraModule.getSavedModule();
        cameraController.initMode();
        cameraController.rotateViews();
    }

    @Override
    public void onStart() {
        CameraController cameraController = this.camera;
        // Cleared first so a ReleaseRecorderTask still pending from onPause will reload sounds
        // when it finishes.
        cameraController.logEnabled = false;
        String tag = CameraController.TAG;
        Logger.debug(tag, StringDecoder.decode("", ""));
        ConfigManager prefs = cameraController.prefs;
        String keepScreenOnKey = StringDecoder.decode("", "");
        // 128 keeps the screen on
        if (prefs.preferences.getBoolean(keepScreenOnKey, true)) {
            Logger.debug(tag, StringDecoder.decode("", ""));
            cameraController.activity.getWindow().addFlags(128);
        } else {
            Logger.debug(tag, StringDecoder.decode("", ""));
            cameraController.activity.getWindow().clearFlags(128);
        }
        cameraController.setScreenBrightness(false);
        // -16777216 is 0xFF000000, opaque black, painted behind the whole window.
        cameraController.activity.getWindow().getDecorView().getRootView().setBackgroundColor(-16777216);
        // Rate 3 is SensorManager.SENSOR_DELAY_NORMAL; the listener is removed again in onPause.
        cameraController.sensorManager.registerListener(cameraController.sensorListener, cameraController.accelerometer, 3);
        Logger.debug(tag, StringDecoder.decode("", ""));
        ConfigManager triggerPrefs = cameraController.prefs;
        String triggerKey = StringDecoder.decode("", "");
        String triggerDefault = StringDecoder.decode("", "");
        // The sound trigger is set up only when the stored trigger setting equals one specific
        // value; any other value just logs a warning.
        if (!triggerPrefs.preferences.getString(triggerKey, triggerDefault).equals(StringDecoder.decode("", ""))) {
            Logger.warn(tag,
                    StringDecoder.decode("", ""),
                    false);
        } else {
            // Any earlier recorder is completed before a new one may be created below.
            cameraController.completeAudio(false);
            Logger.debug(tag, StringDecoder.decode("", ""));
            // Without the permission no recorder is created and only the completion call runs.
            if (!PermissionHelper.isPermissionGranted(cameraController.activity)) {
                Logger.debug(tag, StringDecoder.decode("", ""));
                AdjustOptions adjustOptions = cameraController.cameraModule;
                Logger.debug(AdjustOptions.TAG, StringDecoder.decode("", ""));
                cameraController.completeAudio(false);
            } else {
                LevelTracker soundTrigger = new LevelTracker(cameraController);
                AudioRecorder audioRecorder = new AudioRecorder(soundTrigger);
                cameraController.audioRecorder = audioRecorder;
                boolean ready;
                // audioRecord is read under the recorder's own lock; a null value takes the else
                // branch, which stops the recorder and drops it from the controller.
                synchronized (audioRecorder) {
                    ready = audioRecorder.audioRecord != null;
                }
                if (ready) {
                    AudioRecorder recorder = cameraController.audioRecorder;
                    Logger.debug(AudioRecorder.TAG, StringDecoder.decode("", ""));
                    // The record thread is started only when the recorder created one.
                    Thread thread = recorder.recordThread;
                    if (thread != null) {
                        thread.start();
                    }
                    String levels = PrefsStore.getString(FeedbackConstants.THRESHOLDS, "");
                    String feedbackTag = FeedbackConstants.TAG;
                    LogHelper.log("", "", new StringBuilder(), levels, feedbackTag);
                    // Default thresholds, replaced by a stored list only when it holds seven values
                    int[] thresholds = {40, 60, 80, 100, 150, 200, 400};
                    try {
                        // An empty string keeps the defaults; because thresholds is replaced only
                        // after every part parses, a bad number is caught below and the defaults
                        // stay.
                        if (!levels.isEmpty()) {
                            String[] parts = levels.split(StringDecoder.decode("", ""));
                            if (parts.length == 7) {
                                int[] parsed = new int[parts.length];
                                for (int index = 0; index < parts.length; index++) {
                                    parsed[index] = Integer.parseInt(parts[index]);
                                }
                                thresholds = parsed;
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(FeedbackConstants.TAG, StringDecoder.decode("", "") + levels, e,
                                false);
                    }
                    ConfigManager sensitivityPrefs = cameraController.prefs;
                    String sensitivityKey = StringDecoder.decode("", "");
                    String sensitivityDefault = StringDecoder.decode("", "");
                    // The index is |sensitivity − 3|: a stored 3 gives 40, a stored 1 or 5 gives
                    // 80, a stored 9 gives 400; a value outside −3..9 indexes past the array and a
                    // non-number throws NumberFormatException.
                    soundTrigger.threshold_value = thresholds[Math.abs(Integer.parseInt(sensitivityPrefs.preferences.getString(sensitivityKey, sensitivityDefault)) - 3)];
                } else {
                    cameraController.audioRecorder.stop(true);
                    cameraController.audioRecorder = null;
                }
            }
        }
        cameraController.startLocationUpdates();
        AdjustOptions adjustOptions = cameraController.cameraModule;
        // A new dispatcher replaces the listener that onPause set to null.
        adjustOptions.mediaPreview.listener = new SettingsDispatcher(cameraController, 8);
        FrameProcessor frameProcessor = adjustOptions.frameProcessor;
        synchronized (frameProcessor) {
            // Unpaused under the same lock onPause used to pause it.
            frameProcessor.paused = false;
        }
        cameraController.environment.loadSounds();
        // The camera resumes only after sounds, listeners and the frame processor are ready;
        // controls are unlocked and refreshed afterwards.
        cameraController.resumeCamera();
        cameraController.cameraModule.setControlsLocked(false);
        cameraController.engine.updateControls();
        cameraController.orientationListener.enable();
    }

    @Override
    public boolean onBackPressed() {
        CameraController cameraController = this.camera;
        AspectRatioHelper aspectRatioHelper = cameraController.engine;
        if (aspectRatioHelper != null) {
            // Back is consumed in priority order: an active recording is handled first, then an
            // open engine panel, then the mode panel; false lets the activity handle it.
            if (aspectRatioHelper.ready && aspectRatioHelper.isRecording()) {
                cameraController.updateScene(StringDecoder.decode("", ""));
                return true;
            }
            if (aspectRatioHelper.isPanelShown()) {
                Logger.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                aspectRatioHelper.hidePanel(null);
                return true;
            }
        }
        PanelApi panelApi = cameraController.currentModePanel;
        // The cast assumes currentModePanel is always a CameraUiHost.
        if (panelApi != null && ((CameraUiHost) panelApi).isAvailable()) {
            panelApi.hide();
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        this.camera.engine.relayout();
    }

    @Override
    public void onDestroy() {
        CameraController cameraController = this.camera;
        Logger.debug(CameraController.TAG, StringDecoder.decode("", ""));
        // The frame processor is released before its helpers are torn down further below.
        cameraController.cameraModule.frameProcessor.release();
        AspectRatioHelper aspectRatioHelper = cameraController.engine;
        String engineTag = AspectRatioHelper.TAG;
        Logger.debug(engineTag, StringDecoder.decode("", ""));
        // When the engine's state equals 4, a pending save task is cancelled with interruption; a
        // missing task only logs a warning.
        if (aspectRatioHelper.state == 4) {
            Logger.debug(engineTag, StringDecoder.decode("", ""));
            AsyncTasks.Task saveTask = aspectRatioHelper.saveTask;
            if (saveTask != null) {
                saveTask.cancel(true);
                Logger.debug(engineTag, StringDecoder.decode("", ""));
            } else {
                Logger.warn(engineTag,
                        StringDecoder.decode("",
                        ""), false);
            }
        }
        AdjustOptions adjustOptions = cameraController.cameraModule;
        if (adjustOptions != null) {
            Logger.debug(AdjustOptions.TAG, StringDecoder.decode("", ""));
            CameraOverlayRenderer overlayRenderer = adjustOptions.overlayRenderer;
            if (overlayRenderer != null) {
                Logger.debug(CameraOverlayRenderer.TAG, StringDecoder.decode("", ""));
                // Each overlay bitmap is recycled and its field nulled, so the same bitmap is
                // never recycled twice.
                Bitmap bitmap = overlayRenderer.angleLineBitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                    overlayRenderer.angleLineBitmap = null;
                }
                bitmap = overlayRenderer.focusedBitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                    overlayRenderer.focusedBitmap = null;
                }
                bitmap = overlayRenderer.focusingBitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                    overlayRenderer.focusingBitmap = null;
                }
                bitmap = overlayRenderer.dimmedBitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                    overlayRenderer.dimmedBitmap = null;
                }
                bitmap = overlayRenderer.dimmingBitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                    overlayRenderer.dimmingBitmap = null;
                }
            }
            FrameProcessor frameProcessor = adjustOptions.frameProcessor;
            if (frameProcessor != null) {
                Logger.debug(FrameProcessor.TAG, StringDecoder.decode("", ""));
                RenderScriptHelper renderScriptHelper = frameProcessor.renderScriptHelper;
                if (renderScriptHelper != null) {
                    Logger.debug(RenderScriptHelper.TAG, StringDecoder.decode("", ""));
                    // Allocations are destroyed before the RenderScript context they belong to.
                    renderScriptHelper.destroyAllocations();
                    RenderScript renderScript = renderScriptHelper.renderScript;
                    if (renderScript != null) {
                        try {
                            // A RenderScriptHelper error from destroy is logged, not rethrown, and
                            // the reference is cleared either way.
                            renderScript.destroy();
                        } catch (RSInvalidStateException e) {
                            Logger.error(RenderScriptHelper.TAG, StringDecoder.decode("", ""), e, true);
                        }
                        renderScriptHelper.renderScript = null;
                    }
                }
                CollageMaker collageMaker = frameProcessor.collageMaker;
                if (collageMaker != null) {
                    collageMaker.reset();
                }
            }
            LocationTracker locationTracker = adjustOptions.locationTracker;
            if (locationTracker != null) {
                locationTracker.stop();
            }
            MediaWriter mediaWriter = adjustOptions.mediaWriter;
            // The dialog is dismissed only while the writer reports it as showing.
            if (mediaWriter != null && mediaWriter.isShowing()) {
                BaseBottomSheetDialog baseBottomSheetDialog = adjustOptions.mediaWriter.dialog;
                if (baseBottomSheetDialog != null) {
                    baseBottomSheetDialog.dismiss();
                }
            }
        }
        Logger.debug(CameraController.TAG, StringDecoder.decode("", ""));
        // Runs last, after each helper has destroyed its own context.
        RenderScript.releaseAllContexts();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        CameraController cameraController = this.camera;
        String tag = CameraController.TAG;
        LogHelper.appendAndLog("", "", new StringBuilder(), keyCode, tag);
        // Volume and media keys run the action chosen in the settings
        if (keyCode == 24 || keyCode == 25 || keyCode == 85 || keyCode == 86 || keyCode == 88) {
            ConfigManager configManager = cameraController.prefs;
            String actionKey = StringDecoder.decode("", "");
            String actionDefault = StringDecoder.decode("", "");
            String string = configManager.preferences.getString(actionKey, actionDefault);
            // Media keys (85, 86, 88) act only when a wired headset is on, unless the action
            // setting equals one particular value; volume keys skip this check, and returning
            // false passes the key to the system.
            if ((keyCode == 88 || keyCode == 85 || keyCode == 86) && !string.equals(StringDecoder.decode("", ""))) {
                AudioManager audioManager = (AudioManager) cameraController.activity.getSystemService(StringDecoder.decode("", ""));
                if (audioManager == null || !audioManager.isWiredHeadsetOn()) {
                    return false;
                }
            }
            int action = -1;
            // The hash switch followed by equals maps the setting to actions 0–4; an unknown value
            // leaves −1 and the default branch returns false.
            switch (string.hashCode()) {
                case -1359912077:
                    if (string.equals(StringDecoder.decode("", ""))) {
                        action = 1;
                    }
                    break;
                case -925372737:
                    if (string.equals(StringDecoder.decode("", ""))) {
                        action = 0;
                    }
                    break;
                case -874555944:
                    if (string.equals(StringDecoder.decode("", ""))) {
                        action = 2;
                    }
                    break;
                case 529947390:
                    if (string.equals(StringDecoder.decode("", ""))) {
                        action = 4;
                    }
                    break;
                case 915660971:
                    if (string.equals(StringDecoder.decode("", ""))) {
                        action = 3;
                    }
                    break;
                default:
                    break;
            }
            switch (action) {
                case 0:
                    Logger.debug(tag, StringDecoder.decode("", ""));
                    cameraController.updateScene(StringDecoder.decode("", ""));
                    break;
                case 1:
                    // Equal down and event times mean the first press, not an auto-repeat, so
                    // holding the key takes one picture; nothing happens while a capture is
                    // running.
                    if (event.getDownTime() == event.getEventTime() && !cameraController.engine.isCapturing()) {
                        Logger.debug(tag, StringDecoder.decode("", ""));
                        AspectRatioHelper aspectRatioHelper = cameraController.engine;
                        Logger.debug(AspectRatioHelper.TAG, StringDecoder.decode("", ""));
                        aspectRatioHelper.prepareCapture();
                        aspectRatioHelper.takePicture(false, true, true);
                    }
                    break;
                case 2:
                    ((CameraUiHost) cameraController.currentModePanel).adjustZoom(keyCode == 24 ? 5 : -5);
                    break;
                case 3:
                    // When not recording and memory is high, the stored flag is inverted, saved,
                    // shown in a toast such as "<auto level><separator><on>", reloaded into the
                    // overlay, and the panel is hidden.
                    if (!cameraController.cameraModule.isRecording() && cameraController.highMemory) {
                        ConfigManager levelPrefs = cameraController.prefs;
                        String autoLevelKey = StringDecoder.decode("", "");
                        boolean autoLevel = !levelPrefs.preferences.getBoolean(autoLevelKey, false);
                        cameraController.prefs.putBoolean(StringDecoder.decode("", ""), autoLevel, false);
                        ToastUtils.show(new StringBuilder().append(cameraController.activity.getResources().getString(R.string.auto_level))
                                .append(StringDecoder.decode("", ""))
                                .append(cameraController.activity.getResources().getString(autoLevel ? R.string.on : R.string.off)).toString());
                        cameraController.cameraModule.overlayRenderer.loadSettings();
                        cameraController.currentModePanel.hide();
                    } else if (!cameraController.engine.ready) {
                        // Otherwise the toast appears only when the engine is not ready; in every
                        // case the key is still consumed.
                        ToastUtils.show(cameraController.activity, R.string.auto_stabilise_not_supported);
                    }
                    break;
                case 4:
                    // Action 4 consumes the key without doing anything.
                    break;
                default:
                    return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
        // Stops location updates here as well as in onPause.
        this.camera.cameraModule.locationTracker.stop();
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public void requestPermission(AppContext.Callback<Boolean> callback) {
        // Permission requests are routed to closeCamera, which receives the caller's callback.
        this.camera.closeCamera(callback);
    }
}
