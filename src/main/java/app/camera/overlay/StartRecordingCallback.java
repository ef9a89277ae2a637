/*
 * Completes a recording start once the asynchronous start returns its Boolean result, after first
 * storing the recorder on the controller. On TRUE it can release the camera, stamps the start time
 * and reads the stop-time limit if none is set. It also schedules a per-second writer, a
 * per-second UI update and a per-minute battery check, each behind a preference. Otherwise it
 * shows an error toast, resets and releases the recorder, hands the output to the engine and ends
 * the recording. The optional callback then gets the same result either way.
 */
package app.camera.overlay;

import android.media.MediaRecorder;

import androidx.appcompat.widget.u0_2;

import lib.commons.utils.ToastUtils;

import galdator.hd.camera.R;

// 开始录制回调
public final class StartRecordingCallback implements lib.commons.utils.AppContext.Callback {
    public final MediaRecorder recorder;
    public final boolean isRestart;
    public final lib.commons.utils.AppContext.Callback callback;
    public final AspectRatioHelper controller;

    public StartRecordingCallback(AspectRatioHelper controller, MediaRecorder recorder, boolean isRestart, app.camera.overlay.RecordingProfile profile, lib.commons.utils.AppContext.Callback callback) {
        this.controller = controller;
        this.recorder = recorder;
        this.isRestart = isRestart;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object v) {
        AspectRatioHelper controller = this.controller;
        MediaRecorder recorder = this.recorder;
        boolean isRestart = this.isRestart;
        lib.commons.utils.AppContext.Callback callback = this.callback;
        // Only Boolean.TRUE passes the check, so null and FALSE both take the failure branch.
        Boolean success = (Boolean) v;

        // Stored before the branch so the failure path can reset and release the recorder through
        // the controller field.
        controller.mediaRecorder = recorder;
        if (Boolean.TRUE.equals(success)) {
            logging.Logger.debug(AspectRatioHelper.TAG, app.ads.AdConfig.decodeString("", ""));
            // recordingInProgress is cleared on both outcomes, once the start has resolved.
            controller.recordingInProgress = false;
            // With closeCameraOnStart, the camera device is released and the pending session
            // dropped as soon as recording runs.
            if (controller.closeCameraOnStart) {
                logging.Logger.debug(AspectRatioHelper.TAG, app.ads.AdConfig.decodeString("", ""));
                if (controller.cameraDevice != null) {
                    controller.cameraDevice.release();
                }
                controller.pendingSession = null;
            }
            // Wall-clock start time, set only on success.
            controller.startTimeMillis = java.lang.System.currentTimeMillis();
            controller.recordingStarted = true;
            app.camera3.AdjustOptions engine = (app.camera3.AdjustOptions) controller.engine;
            logging.Logger.debug(app.camera3.AdjustOptions.TAG, app.ads.AdConfig.decodeString("", ""));
            int storageMode = engine.getStorageMode();
            String recordingMode = app.ads.AdConfig.decodeString("", "");
            String recordingValue = app.ads.AdConfig.decodeString("", "");
            // The writer runs only when the string preference equals the expected value and the
            // storage mode is not 4. It starts at once and repeats every 1000 ms.
            if (engine.config.preferences.getString(recordingMode, recordingValue).equals(app.ads.AdConfig.decodeString("", "")) && storageMode != 4) {
                String datePattern = engine.getDatePattern();
                String timePattern = engine.getTimePattern();
                String label = engine.getLabel();
                String unitLabel = engine.getUnitLabel();
                String provider = engine.getProvider();
                boolean useLocation = engine.isUseLocation();
                boolean stampEnabled = engine.config.preferences.getBoolean(app.ads.AdConfig.decodeString("", ""), false);
                // The patterns, labels and flags are read once and passed by value, so preference
                // changes during recording don't reach this writer.
                engine.recordingWriterTask = new app.camera3.RecordingWriterTask(engine, datePattern, timePattern, useLocation, stampEnabled, label, unitLabel, provider, storageMode);
                engine.recordingTimer.schedule(engine.recordingWriterTask, 0L, 1000L);
            }
            // Only a fresh start fills in the limit. A restart, or a limit already set, keeps the
            // current value.
            if (controller.maxDurationSeconds == 0 && !isRestart) {
                String stopTimeKey = app.ads.AdConfig.decodeString("", "");
                String defaultValue = app.ads.AdConfig.decodeString("", "");
                String stopTimeString = ((app.camera3.AdjustOptions) controller.engine).config.preferences.getString(stopTimeKey, defaultValue);
                int stopTimeSeconds = 0;
                // Example: "60" gives a 60-second limit. A value that is not a number is caught
                // and leaves the limit at 0.
                try {
                    stopTimeSeconds = Integer.parseInt(stopTimeString);
                } catch (NumberFormatException e) {
                    android.support.v4.media.c_2.h("", "WAvacnyF", new StringBuilder(), stopTimeString, app.camera3.AdjustOptions.TAG, e, true);
                }
                controller.maxDurationSeconds = stopTimeSeconds;
                u0_2.g(new StringBuilder().append(app.ads.AdConfig.decodeString("", "")), controller.maxDurationSeconds, AspectRatioHelper.TAG);
            }
            // The UI update needs its preference and an existing positionTask. It starts at once
            // and repeats every second.
            if (((app.camera3.AdjustOptions) controller.engine).config.preferences.getBoolean(app.ads.AdConfig.decodeString("", ""), false) && (controller.positionTask != null)) {
                controller.uiUpdateTask = new app.camera.overlay.UiUpdateTask(controller);
                controller.uiTimer.schedule(controller.uiUpdateTask, 0, 1000);
            }
            if (((app.camera3.AdjustOptions) controller.engine).config.preferences.getBoolean(app.ads.AdConfig.decodeString("", ""), true)) {
                controller.batteryCheckTask = new app.camera.overlay.BatteryCheckTask(controller);
                // The first battery check comes after 60000 ms, then one every 60000 ms, while
                // that preference is true (its default).
                controller.batteryTimer.schedule(controller.batteryCheckTask, 60000, 60000);
            }
        } else {
            ((app.camera3.AdjustOptions) controller.engine).cleanUp();
            app.camera3.AdjustOptions engine = (app.camera3.AdjustOptions) controller.engine;
            logging.Logger.debug(app.camera3.AdjustOptions.TAG, app.ads.AdConfig.decodeString("", ""));
            String unsupportedFeature = engine.host.videoSettings.getUnsupportedFeature();
            // A non-empty unsupported-feature name gives a specific "sorry … not supported"
            // message. Otherwise the generic failure text is shown.
            ToastUtils.show(unsupportedFeature.length() > 0
                    ? engine.host.context.getResources().getString(R.string.sorry) + app.ads.AdConfig.decodeString("", "") + unsupportedFeature + " "
                    + engine.host.context.getResources().getString(R.string.not_supported)
                    : engine.host.context.getResources().getString(R.string.failed_to_record_video));
            // reset then release frees the recorder. The field is nulled afterwards so the
            // released object is not used again.
            controller.mediaRecorder.reset();
            controller.mediaRecorder.release();
            controller.mediaRecorder = null;
            controller.recordingInProgress = false;
            ((app.camera3.AdjustOptions) controller.engine).onOutputReady(controller.currentOutput.type, controller.currentOutput.uri, controller.currentOutput.path);
            // A fresh target replaces the old one after its type, uri and path were handed to
            // onOutputReady.
            controller.currentOutput = new AspectRatioHelper.OutputTarget();
            ((app.camera3.AdjustOptions) controller.engine).finishRecording(false, true);
            controller.setRecordingUi(true);
        }
        // Runs after every state change in either branch and passes the original result, so a null
        // stays null.
        if (callback != null) {
            callback.onResult(success);
        }
    }
}
