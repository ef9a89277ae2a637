/*
 * Continues a camera open or close once a result arrives, with kind choosing the branch and how
 * flag and extra are read. For kind 0, flag decides a delayed post and extra is a follow-up
 * callback. That branch settles zoom, fits the preview view to the sensor rotation, refreshes the
 * mode panel, and fills per-camera prefs for a size check, picture-size lists and flash modes
 * while their keys are unset. It then hands the result to the callback last. For any other kind,
 * flag says whether a photo is pending and extra is a capture callback, and the held device is
 * released either by a scheduled task or at once.
 */
package app.camera.overlay;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import app.ads.AdConfig;
import app.camera.module.BeautyModule;
import app.camera.module.CameraUiHost;
import app.camera.module.PanelApi;
import app.camera.module.PhotoScaleModule;
import app.camera.module.VideoModule;
import app.camera3.AdjustOptions;
import app.camera3.LogMessages;
import app.tracker.EventReporter;
import camera.CameraDevice;
import lib.commons.utils.AppContext;
import lib.commons.utils.TaskExecutor;
import logging.Logger;
import controller.CameraController;
import galdator.hd.camera.main.CameraView;

import java.util.List;

/**
 * Kind 0 finishes setting up after the camera device has opened; any other kind closes the device.
 */
public final class EngineResultCallback implements AppContext.Callback {

    public final int kind;
    public final AspectRatioHelper controller;
    public final long startTime;
    public final Object extra;
    public final boolean flag;

    public EngineResultCallback(AspectRatioHelper controller, final long startTime, final boolean flag, final Object extra, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.startTime = startTime;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public void onResult(final Object arg) {
        switch (kind) {
            default: {
                final AspectRatioHelper controller = this.controller;
                final long startTime = this.startTime;
                final boolean needPhoto = flag;
                final AspectRatioHelper.CaptureCallback captureCallback = (AspectRatioHelper.CaptureCallback) extra;
                final Boolean isFront = (Boolean) arg;
                // prepareForClose runs even when no device is held. The rest is skipped if
                // cameraDevice is already null.
                controller.prepareForClose();
                if (controller.cameraDevice != null) {
                    Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", "") + (System.currentTimeMillis() - startTime));
                    controller.setPreviewListener(false, null);
                    final CameraDevice deviceToClose = controller.cameraDevice;
                    // The field is cleared before the device is stopped or released, so
                    // OpenCameraTask and CloseCameraTask see no camera from here on.
                    controller.cameraDevice = null;
                    // With a photo pending, state 4 is set and release is left to a
                    // CameraReleaseTask holding the device and capture callback, submitted to
                    // TaskExecutor with 10. Otherwise the preview is stopped and the device
                    // released here, then state 1 is set.
                    if (needPhoto) {
                        Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
                        controller.cameraState = 4;
                        controller.releaseTask = controller.new CameraReleaseTask(deviceToClose, captureCallback);
                        TaskExecutor.execute(controller.releaseTask, 10);
                    } else {
                        Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", "") + (System.currentTimeMillis() - startTime));
                        deviceToClose.stopPreview();
                        Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", "") + (System.currentTimeMillis() - startTime));
                        deviceToClose.release();
                        controller.cameraState = 1;
                    }
                }
            }
            break;
            case 0: {
                final AspectRatioHelper controller = this.controller;
                final long startTime = this.startTime;
                final boolean isFront = this.flag;
                final AppContext.Callback callback = (AppContext.Callback) extra;
                final Boolean success = (Boolean) arg;
                Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", "") + (System.currentTimeMillis() - startTime));
                // Restore wins over reset. With restoreLevel set and a saved level of 3, zoom 3 is
                // applied. With restoreLevel set and a saved level of 0, nothing changes even if
                // resetLevel is set. Only resetLevel without restoreLevel sets zoom 0.
                if (controller.restoreLevel && ((AdjustOptions) controller.engine).getSavedLevel() != 0) {
                    controller.applyZoom(((AdjustOptions) controller.engine).getSavedLevel());
                    Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", "") + (System.currentTimeMillis() - startTime));
                } else if (controller.resetLevel) {
                    if (!controller.restoreLevel) {
                        Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
                        controller.cameraDevice.setZoom(0);
                    }
                }
                // the flags are for this open alone (a later open, such as a resume, starts as the camera does)
                controller.restoreLevel = controller.resetLevel = false;

                final AdjustOptions engine = (AdjustOptions) controller.engine;
                final CameraController modeManager = engine.owner;
                // -1 means the size check for this camera has not been stored yet
                String checkedKey = AdConfig.decodeString("", "") + modeManager.getCameraId();
                // Stores 0 when both hasSizeAbove checks pass (250000 for preview sizes, 0 for
                // picture sizes), and otherwise reports an event and stores 1. Either value stops
                // the check for this camera id on a later open.
                if (-1 == modeManager.prefs.getInt(checkedKey, -1)) {
                    Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
                    if (modeManager.hasSizeAbove(modeManager.controller.previewSizes, 250000L)
                            && modeManager.hasSizeAbove(modeManager.controller.getPictureSizes(), 0L)) {
                        modeManager.prefs.putInt(checkedKey, 0, false);
                    } else {
                        EventReporter.report(EventReporter.INSTANCE, AdConfig.moduleName, AdConfig.decodeString("", ""), null, 4);
                        modeManager.prefs.putInt(checkedKey, 1, false);
                    }
                }

                final CameraUiHost uiHost = (CameraUiHost) modeManager.currentModePanel;
                CameraView cameraView = uiHost.cameraView;
                if (cameraView.filter == null) {
                    Logger.info(CameraView.TAG, AdConfig.decodeString("", ""));
                } else {
                    final CameraDevice camera = cameraView.controller.cameraDevice;
                    if (camera == null) {
                        Logger.info(CameraView.TAG, AdConfig.decodeString("", ""));
                    } else {
                        try {
                            // The sensor orientation is offset by 90 for a front camera and 270
                            // for others, modulo 360. A back sensor at 90 gives 0, and a back
                            // sensor at 0 gives 270.
                            int orientations = camera.getSensorOrientation();
                            boolean isUserFacingFront = camera.getFacing() == CameraDevice.Facing.FACING_FRONT;
                            if (isUserFacingFront) {
                                orientations += 90;
                            } else {
                                orientations += 270;
                            }
                            orientations %= 360;
                            CameraDevice.Size size = camera.getPreviewSize();
                            // At 90 or 270 the preview size is used as is, and at 0 or 180 it is
                            // swapped. A 1920x1080 preview with a back sensor at 90 gives a view
                            // 1080 wide and 1920 high.
                            if (orientations != 0 && orientations != 180) {
                                cameraView.previewWidth = size.width;
                                cameraView.previewHeight = size.height;
                            } else {
                                cameraView.previewWidth = size.height;
                                cameraView.previewHeight = size.width;
                            }
                            final int surfaceWidth = cameraView.previewWidth;
                            final int surfaceHeight = cameraView.previewHeight;
                            cameraView.filter.width = surfaceWidth;
                            cameraView.filter.height = surfaceHeight;
                            cameraView.applyRotation(orientations, false, true);
                        } catch (Exception e) {
                            Logger.error(CameraView.TAG, AdConfig.decodeString("", ""), e, true);
                        }
                    }
                }

                modeManager.currentModePanel.onStart();
                String mode = modeManager.settings.getModeName();
                ((CameraUiHost) modeManager.currentModePanel).setModeName(mode);
                final PanelApi currentMode = modeManager.currentModePanel;
                // PhotoScaleModule and BeautyModule panels get the saved scale for their label,
                // and VideoModule panels get the saved video quality. Other panels only get the
                // mode name.
                if (currentMode instanceof PhotoScaleModule || currentMode instanceof BeautyModule) {
                    String scale = modeManager.settings.getScale(currentMode.getLabel());
                    if (modeManager.currentModePanel instanceof PhotoScaleModule) {
                        ((PhotoScaleModule) modeManager.currentModePanel).updateScaleIcon(scale);
                    } else if (modeManager.currentModePanel instanceof BeautyModule) {
                        ((BeautyModule) modeManager.currentModePanel).applyResolution(scale);
                    }
                } else if (currentMode instanceof VideoModule) {
                    String quality = modeManager.settings.getVideoQuality();
                    ((VideoModule) modeManager.currentModePanel).setQualityIcon(quality);
                }

                String psizeKey = LogMessages.toIntMessage(modeManager.getCameraId());
                if (modeManager.prefs.getString(psizeKey, "").isEmpty()) {
                    List<CameraDevice.Size> sizesofp = modeManager.controller.getPictureSizes();
                    if (sizesofp != null) {
                        // the first entry collects every size wider than it, the others exact matches
                        float[] aspects = {1.7777778F, 1.7777778F, 1.3333334F, 1.0F};
                        SparseArray<String> ps = new SparseArray<>();
                        for (CameraDevice.Size s1 : sizesofp) {
                            // Each size goes into the first bucket it fits: 2400x1080 (2.22) into
                            // bucket 0, 1920x1080 into 1, 4000x3000 into 2, 3000x3000 into 3.
                            // 3000x2000 (1.5) fits none and is left out.
                            float pAspect = (float) s1.width / s1.height;
                            int len = aspects.length;
                            for (int pos = 0; pos < len; pos++) {
                                boolean justified = (pos == 0 && Float.compare(pAspect, aspects[pos]) > 0)
                                        || (pos > 0 && Float.compare(pAspect, aspects[pos]) == 0);
                                if (justified) {
                                    String s = ps.get(pos, "");
                                    ps.put(pos, s + s1.width + " " + s1.height + AdConfig.decodeString("", ""));
                                    break;
                                }
                            }
                        }

                        // Buckets are read in ascending key order: wider than 16:9, then 16:9, 4:3
                        // and 1:1. If no size matched, nothing is stored and the scan repeats on
                        // the next open.
                        int psCount = ps.size();
                        if (psCount > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < psCount; i++) {
                                String psItem = ps.get(ps.keyAt(i));
                                if (psItem != null) {
                                    builder.append(psItem);
                                }
                            }
                            // The last character of the joined text is removed before it is
                            // stored.
                            builder.deleteCharAt(builder.length() - 1);
                            modeManager.prefs.putString(psizeKey, builder.toString());
                        }
                    }
                }

                String plabelKey = LogMessages.toIntLabel(modeManager.getCameraId());
                if (modeManager.prefs.getString(plabelKey, "").isEmpty()) {
                    String defaultMode = modeManager.settings.getSavedModule();
                    Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", "") + defaultMode);

                    List<String> flashSupported = modeManager.controller.getSupportedFlashModes();
                    // A null or empty list is fetched once more. A second empty list joins to an
                    // empty string, which leaves the key empty, so the next open tries again.
                    if (flashSupported == null || flashSupported.isEmpty()) {
                        Logger.warn(CameraController.TAG, AdConfig.decodeString("", ""), false);
                        flashSupported = modeManager.controller.getSupportedFlashModes();
                    }
                    if (flashSupported != null) {
                        // Nothing is stored while the mode controller has no device, so the lookup
                        // is retried on a later open.
                        if (modeManager.controller.cameraDevice != null) {
                            String[] flashModes = new String[flashSupported.size()];
                            int i = 0;
                            for (String flashMode : flashSupported) {
                                flashModes[i++] = flashMode;
                            }
                            modeManager.prefs.putString(plabelKey, TextUtils.join(AdConfig.decodeString("", ""), flashModes));
                        }
                    }
                }

                modeManager.setBlackout(false);
                engine.indicator.reset();
                engine.indicator.update();

                Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", "") + (System.currentTimeMillis() - startTime));
                // With flag set, a task for the controller is posted 500 ms later on a Handler
                // tied to the calling thread's Looper.
                if (isFront) {
                    new Handler().postDelayed(new androidx.emoji2.text.k_2(controller, 3), 500L);
                }

                Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", "") + (System.currentTimeMillis() - startTime));
                // The callback receives the result only after all setup above, and is skipped when
                // none was given.
                if (callback != null) {
                    callback.onResult(success);
                }
            }
            break;
        }
    }
}
