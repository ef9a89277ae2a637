/*
 * Handles one recorder info code and its argument against the controller's recorder state. On Oreo
 * or later with split output files, code 802 prepares the engine's next output and gives the media
 * recorder a next file. Code 803 closes the current output, reports it through the engine and
 * makes the prepared one current, so each 803 relies on an earlier 802 having filled nextOutput.
 * Codes 800 and 801 are passed to other tasks. Every other path, including both split branches,
 * ends by forwarding the code to the engine's onRecorderInfo.
 */
package app.camera.overlay;

import android.app.Activity;
import android.net.Uri;

import app.ads.AdConfig;
import app.camera3.AdjustOptions;
import app.camera3.CameraEngine;
import app.device.SdkVersion;
import format.Formats;
import logging.Logger;

import java.io.File;
import java.io.IOException;

/**
 * Reacts to a recorder info code; codes that are not handed off to another task are passed on to the engine.
 */
public final class CaptureCommandRunnable implements Runnable {
    public final AspectRatioHelper controller;
    public final int requestCode;
    public final int arg;

    public CaptureCommandRunnable(AspectRatioHelper controller, final int requestCode, final int arg) {
        this.controller = controller;
        this.requestCode = requestCode;
        this.arg = arg;
    }

    @Override
    public void run() {
        final AspectRatioHelper controller = this.controller;
        final int requestCode = this.requestCode;
        final int arg = this.arg;
        Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", "") + requestCode + AdConfig.decodeString("", "") + arg);
        // Stays true unless the code is handed to another task, and decides the forwarding to the
        // engine at the end.
        boolean b = true;
        if (SdkVersion.isAtLeastOreo() && requestCode == 802 && controller.splitOutputFiles) {
            Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
            if (controller.mediaRecorder == null) {
                Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
            } else if (((AdjustOptions) controller.engine).getMaxFileSize() > 0L) {
                Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
            } else {
                // If prepareNextOutput throws, prepared stays false and the recorder gets no next
                // file, though the session path is still checked and logged.
                boolean prepared = false;
                try {
                    ((AdjustOptions) controller.engine).prepareNextOutput();
                    prepared = true;
                } catch (CameraEngine.EngineException ex) {
                    Logger.error(AspectRatioHelper.TAG, AdConfig.decodeString("", ""), ex, true);
                }

                final SessionState session = controller.getSessionState();
                if (session.outputPath.equals(AdConfig.decodeString("", ""))) {
                    Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
                } else if (prepared) {
                    // createOutputTarget can return null, in which case the recorder gets no next
                    // file and nextOutput is unchanged.
                    final AspectRatioHelper.OutputTarget target = controller.createOutputTarget(session.outputPath);
                    if (target != null) {
                        try {
                            // Type 1 targets are passed by path, and any other type by the
                            // descriptor the target holds.
                            if (target.type == 1) {
                                controller.mediaRecorder.setNextOutputFile(new File(target.path));
                            } else {
                                controller.mediaRecorder.setNextOutputFile(target.fileDescriptor.getFileDescriptor());
                            }
                            Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
                            // Stored only after the recorder accepted the file. On failure the
                            // target is closed instead and nextOutput keeps its old value.
                            controller.nextOutput = target;
                        } catch (IllegalStateException | IOException ex) {
                            Logger.error(AspectRatioHelper.TAG, AdConfig.decodeString("", ""), ex, true);
                            target.close();
                        }
                    }
                }
            }
        } else if (SdkVersion.isAtLeastOreo() && requestCode == 803 && controller.splitOutputFiles) {
            Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
            if (controller.nextOutput == null) {
                Logger.warn(AspectRatioHelper.TAG, AdConfig.decodeString("", ""), false);
            } else {
                // The finished output is closed before its type, uri and path are passed to
                // publishOutput and then onOutputSaved.
                controller.currentOutput.close();
                final CameraEngine engine = controller.engine;
                final AspectRatioHelper.OutputTarget finished = controller.currentOutput;
                final int type = finished.type;
                final Uri uri = finished.uri;
                final String path = finished.path;
                final AdjustOptions engineImpl = (AdjustOptions) engine;
                final String engineTag = AdjustOptions.TAG;
                Logger.info(engineTag, android.support.v4.media.c_2.f("", "", engineTag)
                        .append(AdConfig.decodeString("", "")).append(Formats.nameOf(type)).toString());
                Logger.info(engineTag, AdConfig.decodeString("", "") + uri);
                Logger.info(engineTag, AdConfig.decodeString("", "") + path);
                engineImpl.publishOutput(type, uri);
                engineImpl.onOutputSaved(type, uri, path);
                // Rotates the outputs. Clearing nextOutput makes a later 803 without a fresh 802
                // stop at the warning above.
                controller.currentOutput = controller.nextOutput;
                controller.nextOutput = null;
            }
        } else if (requestCode == 801 && controller.splitOutputFiles) {
            Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
            ((Activity) controller.getContext()).runOnUiThread(new OpenCameraTask(controller, requestCode, arg));
            b = false;
        } else if (requestCode == 801) {
            controller.runOutputTask(false, new ParameterCallback(controller, requestCode, arg));
            b = false;
        } else if (requestCode == 800) {
            Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
            ((Activity) controller.getContext()).runOnUiThread(new CloseCameraTask(controller, requestCode, arg));
            b = false;
        }
        if (b) {
            ((AdjustOptions) controller.engine).onRecorderInfo(requestCode, arg);
        }
    }
}
