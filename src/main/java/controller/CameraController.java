/*
 * Connects a camera activity to one AspectRatioHelper engine (also held as controller and
 * captureController) and one AdjustOptions module (also held as settings, cameraState and
 * videoSettings), and routes UI actions to them. The constructor reads the memory class, probes
 * the EGL pbuffer width, replaces the permission callback and builds the sensor and orientation
 * listeners. initViews must run before initMode or closeCamera, because both use contentContainer.
 * A mode change goes through setMode, which stores currentMode and closes the camera, and
 * initMode, which builds the panel for that mode and hands its views to the engine. takePicture
 * either pauses or resumes a video recording or switches lens or facing, and orientation changes
 * reach the engine and the views through rotateViews.
 */
package controller;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.u0_2;

import app.camera.StartCaptureCallback;
import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.PauseRecordingTask;
import app.camera.overlay.ResumeRecordingTask;
import capture.SwitchCameraTask;
import app.camera.overlay.TaskRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import app.camera.module.BeautyModule;
import app.camera.module.CameraUiHost;
import app.camera.module.FoodModule;
import app.camera.module.PanelApi;
import app.camera.module.PhotoScaleModule;
import app.camera.module.ProModeModule;
import app.camera.module.ShortVideoModule;
import app.camera.module.SquareVideoModule;
import app.camera.module.VideoModule;

import lib.commons.utils.AppContext;
import lib.commons.utils.ThreadUtils;
import lib.commons.utils.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.FetchStatusHandler;
import app.callbacks.LogHelper;
import app.callbacks.RecordingUiCallback;
import app.callbacks.UpdateStatusHandler;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.widget.ModulePicker;

import app.camera3.AdjustOptions;
import app.camera3.AudioRecorder;
import app.camera3.CollageMaker;
import options.Formatter;
import app.camera3.LocationTracker;
import app.camera3.MediaItem;
import app.camera3.PermissionHelper;
import app.camera3.SoundPlayer;

import app.compat.CompatHelper;
import app.ads.AdConfig;
import app.callbacks.LogHelper;
import logging.Logger;
import settings.AppSettings;
import app.tracker.EventReporter;
import app.tracker.UsageStats;
import app.device.ConfigManager;
import app.device.DispatchTask;
import app.device.SdkVersion;
import app.gallery.FadeHelper;
import app.gallery.ThumbnailUtils;
import app.upgrade.CallbackDispatcher;
import app.upgrade.UiCallback;
import runnables.PostRunnable;
import feedback.FeedbackConstants;
import format.IntFormatter;
import app.feedback.ActionRunnable;
import camera.CameraDevice;
import camera.CameraIds;
import guide.GuideDialog;
import text.TextBuilder;

public class CameraController {
    public static final String TAG;

    static {
        // TAG is assigned once, when the class loads, and is the log tag for most messages here.
        TAG = AdConfig.decodeString("", "");
    }

    /**
     * Last device orientation snapped to 0, 90, 180 or 270; the orientation listener writes it and
     * rotateViews adds it to the display rotation.
     */
    public int deviceOrientation;
    /**
     * True only for the length of the rotateViews call made by the orientation listener, so that
     * call animates the views; other calls set the rotation at once.
     */
    public boolean animateRotation;
    /**
     * Set by initViews; closeCamera and initMode dereference it, so it must be set before either
     * runs.
     */
    public ViewGroup contentContainer;
    public View flashOverlay;
    public AudioRecorder audioRecorder;
    /**
     * Written by setMode and switched on by initMode; a null value would throw in initMode's
     * hashCode call.
     */
    public String currentMode;
    /**
     * Built by initMode; most methods cast it to CameraUiHost, so each panel initMode creates has
     * to be one.
     */
    public PanelApi currentModePanel;
    /**
     * Time of the last accelerometer sample used for shake detection. It starts at 0, so the first
     * sample's elapsed time is the full epoch time, its speed comes out near zero, and no shake
     * fires.
     */
    public long lastShakeTime;
    /**
     * Previous accelerometer values; they start at 0, and only samples that pass the 100 ms
     * throttle update them.
     */
    public float lastX;
    public float lastY;
    public float lastZ;
    /**
     * Only gates one warning log in startLocationUpdates.
     */
    public boolean logEnabled = true;
    /**
     * Writes smoothed gravity, pitch and roll into the engine's fields and runs shake detection;
     * each callback reads and mutates engine state directly.
     */
    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            AspectRatioHelper helper = CameraController.this.engine;
            // Low-pass filter on the gravity vector
            for (int i = 0; i < 3; i++) {
                float[] gravity = helper.gravity;
                // Keeps 80% of the old value and adds 20% of the new sample, so the weights sum to
                // about 1. Example: old 9.0 and sample 10.0 give 7.2 + 2.0 = 9.2.
                float smoothed = gravity[i] * 0.8F;
                gravity[i] = event.values[i] * 0.19999999F + smoothed;
            }
            float[] gravity = helper.gravity;
            double x = gravity[0];
            double y = gravity[1];
            double z = gravity[2];
            // Length of the smoothed gravity vector; about 9.8 when the device is at rest.
            double magnitude = Math.sqrt(z * z + (y * y + x * x));
            helper.tiltValid = false;
            // The 1e-8 floor keeps the divisions by magnitude below away from zero.
            if (magnitude > 1e-08) {
                helper.tiltValid = true;
                // Pitch in degrees from the z share of gravity: lying face up, z is close to
                // magnitude and pitch is -90; held upright, z is close to 0 and pitch is 0.
                helper.pitch = Math.asin(-z / magnitude) * 180.0 / 3.141592653589793;
                helper.rollValid = true;
                // Roll in degrees, in (-180, 180]. Upright portrait (x 0, y 9.8) gives 0; x 9.8
                // and y 0 give atan2(-9.8, 0) = -90, which the next step turns into 270.
                double roll = Math.atan2(-x, y) * 180.0 / 3.141592653589793;
                helper.rawRoll = roll;
                // Comparing with -0.0 is the same as comparing with 0, so a negative roll is moved
                // into [0, 360).
                if (roll < -0.0) {
                    helper.rawRoll = roll + 360.0;
                }
                if (helper.rollValid) {
                    helper.roll = helper.rawRoll;
                    ConfigManager config = ((AdjustOptions) helper.host).config;
                    String key = AdConfig.decodeString("", "");
                    // A stored calibration angle, 0 when the key is absent, is taken off the raw
                    // roll.
                    double calibration = config.preferences.getFloat(key, 0.0F);
                    double calibrated = helper.roll - calibration;
                    helper.roll = calibrated;
                    helper.calibratedRoll = calibrated;
                    // Wraps the roll relative to rollOffset into [-180, 180]. Example: calibrated
                    // 350 and offset 0 give 350, which is above 180 and becomes -10.
                    double relative = calibrated - helper.rollOffset;
                    helper.roll = relative;
                    if (relative < -180.0) {
                        helper.roll = relative + 360.0;
                    } else if (relative > 180.0) {
                        helper.roll = relative - 360.0;
                    }
                }
            } else {
                // A near-zero vector leaves tiltValid false and clears rollValid, so readers can
                // tell the angles are stale.
                Logger.warn(AspectRatioHelper.TAG, AdConfig.decodeString("", "") + magnitude, false);
                helper.rollValid = false;
            }
            // Shake detection on the accelerometer, at most every 100 ms
            if (CameraController.this.engine.shakeDetectionEnabled && event.sensor.getType() == 1) {
                long currentTimeMillis = System.currentTimeMillis();
                CameraController controller = CameraController.this;
                long elapsed = currentTimeMillis - controller.lastShakeTime;
                // Samples less than 100 ms after the last accepted one are dropped without
                // updating the stored values, so each delta spans at least 100 ms.
                if (elapsed < 100L) {
                    return;
                }
                controller.lastShakeTime = currentTimeMillis;
                float[] values = event.values;
                float valueX = values[0];
                float valueY = values[1];
                float valueZ = values[2];
                // Change since the last accepted sample on each axis.
                float dx = valueX - controller.lastX;
                float dy = valueY - controller.lastY;
                float dz = valueZ - controller.lastZ;
                controller.lastX = valueX;
                controller.lastY = valueY;
                controller.lastZ = valueZ;
                // Speed is the length of the change divided by the elapsed ms, times 10000; a
                // value above 100 means more than 0.01 per ms. Example: a change of 1.5 over 100
                // ms gives 1.5 / 100 * 10000 = 150, which counts as a shake.
                if ((float) (Math.sqrt(dz * dz + (dy * dy + dx * dx)) / elapsed * 10000.0) > 100.0F) {
                    AspectRatioHelper current = CameraController.this.engine;
                    // A shake resets focus; the second argument is true only when no picture,
                    // processing or recording is in progress.
                    current.resetFocus(false, !(current.isTakingPicture()
                            || CameraController.this.engine.isProcessing()
                            || CameraController.this.engine.isRecording()));
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    };
    public final CameraActivity activity;
    public final ViewGroup parentContainer;
    /**
     * Large-heap memory class in MB, from ActivityManager; isHighEnd compares it with 128.
     */
    public final int largeMemoryClass;
    /**
     * Set true in the constructor when largeMemoryClass is at least 128; otherwise it keeps its
     * default of false.
     */
    public boolean highMemory;
    /**
     * Largest pbuffer width over all EGL configs, Integer.MAX_VALUE if the probe threw, or 0 if no
     * configs were found.
     */
    public final int maxPbufferWidth;
    /**
     * The activity's permission helper; the constructor replaces its callback, so grants come back
     * to this controller.
     */
    public final PermissionHelper activityHelper;
    /**
     * Built with this controller as its host; settings, cameraState and videoSettings point to
     * this same object.
     */
    public final AdjustOptions cameraModule;
    public final Formatter displayHelper;
    public final SoundPlayer environment;
    public final SensorManager sensorManager;
    /**
     * Stays null on devices with no accelerometer.
     */
    public Sensor accelerometer;
    /**
     * Built from cameraModule and the picker; controller and captureController point to this same
     * object, so a change through one shows in all.
     */
    public final AspectRatioHelper engine;
    public final ConfigManager prefs;
    public final FadeHelper fadeHelper;
    /**
     * Built in the constructor; its callback does nothing while the engine has no open camera
     * device.
     */
    public final OrientationEventListener orientationListener;
    public final AdjustOptions settings;
    public final AspectRatioHelper controller;
    public final AspectRatioHelper captureController;
    public final AdjustOptions cameraState;
    public final AdjustOptions videoSettings;
    public boolean geocoderDisabled;
    public final Formatter formatter;
    public final Context context;

    // The capture options the quick menu turns on and off.
    public CameraController(CameraActivity cameraActivity, ViewGroup viewGroup, ModulePicker modulePicker) {
        this.activity = cameraActivity;
        this.context = cameraActivity;
        this.parentContainer = viewGroup;

        // The system service fetched here is cast to ActivityManager, so the name must resolve to
        // that service or the cast fails.
        ActivityManager activityManager = (ActivityManager) cameraActivity.getSystemService(
                AdConfig.decodeString("", ""));
        Logger.info(
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", "") + activityManager.getMemoryClass()
                        + AdConfig.decodeString("", "")
        );
        Logger.info(
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", "") + activityManager.getLargeMemoryClass()
                        + AdConfig.decodeString("", "")
        );

        int largeMemoryClass = activityManager.getLargeMemoryClass();
        this.largeMemoryClass = largeMemoryClass;
        // Example: a large memory class of 256 sets highMemory, while 96 leaves it false.
        if (largeMemoryClass >= 128) {
            this.highMemory = true;
        }
        Logger.info(
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", "") + this.highMemory
        );

        int maxWidth;
        try {
            final EGL10 egl10 = (EGL10) EGLContext.getEGL();
            final EGLDisplay eGLDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            int[] iArr = new int[2];
            // The display must be initialized before configs can be queried; iArr receives the EGL
            // version.
            egl10.eglInitialize(eGLDisplay, iArr);

            final int[] iArr2 = new int[1];
            // First call passes a null array to learn the config count; the second call fills an
            // array of exactly that size.
            egl10.eglGetConfigs(eGLDisplay, null, 0, iArr2);
            final EGLConfig[] eGLConfigArr = new EGLConfig[iArr2[0]];
            egl10.eglGetConfigs(eGLDisplay, eGLConfigArr, iArr2[0], iArr2);

            final int[] iArr3 = new int[1];
            maxWidth = 0;
            // Keeps the largest EGL_MAX_PBUFFER_WIDTH over all configs. Example: configs reporting
            // 4096, 8192 and 2048 give 8192.
            for (int i3 = 0; i3 < iArr2[0]; i3++) {
                // 12332 is EGL_MAX_PBUFFER_WIDTH
                egl10.eglGetConfigAttrib(eGLDisplay, eGLConfigArr[i3], 12332, iArr3);
                if (maxWidth < iArr3[0]) {
                    maxWidth = iArr3[0];
                }
            }
            // Releases the display that was initialized only for this probe.
            egl10.eglTerminate(eGLDisplay);
        } catch (Exception e) {
            Logger.error(TAG, AdConfig.decodeString("", ""), e, true);
            // Any failure in the probe falls back to Integer.MAX_VALUE, which treats the width as
            // unlimited.
            maxWidth = Integer.MAX_VALUE;
        }
        this.maxPbufferWidth = maxWidth;
        String s = AdConfig.decodeString("", "");
        LogHelper.appendAndLog("", "", new StringBuilder(), this.maxPbufferWidth, s);

        this.activityHelper = cameraActivity.permissionHelper;
        // Replaces any earlier callback on the shared helper; an audio grant does nothing here.
        this.activityHelper.callback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onAudioGranted() {
            }

            @Override
            public void onCoreGranted() {
                // Special modules manage the camera themselves, so a core grant does not open it
                // for them.
                if (cameraActivity.isCurrentModuleSpecial()) {
                    return;
                }
                // Opens the camera first; CameraStartedTask is queued on ThreadUtils only if
                // hasPermissions is also true at this point.
                CameraController.this.engine.openCamera();
                CameraController controller = CameraController.this;
                if (PermissionHelper.hasPermissions(controller.activity)) {
                    ThreadUtils.execute(new CameraStartedTask(controller));
                }
            }

            @Override
            public void onLocationGranted() {
                // A location grant calls startLocationUpdates again, now that its permission check
                // can pass.
                if (cameraActivity.isCurrentModuleSpecial()) {
                    return;
                }
                CameraController.this.startLocationUpdates();
            }
        };
        // AdjustOptions is built before the engine because AspectRatioHelper takes it as its host.
        this.cameraModule = new AdjustOptions(this);
        this.displayHelper = new Formatter(this.activity);
        this.formatter = this.displayHelper;
        Context context = this.activity;
        this.environment = new SoundPlayer(context);
        this.sensorManager = (SensorManager) context.getSystemService(
                AdConfig.decodeString("", ""));
        // Type 1 is the accelerometer; if getDefaultSensor returns null, the field stays null and
        // only a log is written.
        if (this.sensorManager.getDefaultSensor(1) != null) {
            Logger.info(
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", "")
            );
            this.accelerometer = this.sensorManager.getDefaultSensor(1);
        } else {
            Logger.info(
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", "")
            );
        }
        this.engine = new AspectRatioHelper(this.cameraModule, modulePicker);
        this.settings = this.cameraModule;
        this.controller = this.engine;
        this.captureController = this.engine;
        this.cameraState = this.cameraModule;
        this.videoSettings = this.cameraModule;
        // Camera ids load on a background thread; UiCallback(this, 2) is handed to the load task
        // as its callback.
        UiCallback uiCallback = new UiCallback(this, 2);
        CameraIds cameraIds = this.engine.cameraIds;
        ThreadUtils.execute(cameraIds.new LoadTask(uiCallback));

        this.prefs = ConfigManager.getDefault();
        this.fadeHelper = new FadeHelper();
        this.orientationListener = new OrientationEventListener(this.activity) {
            @Override
            public void onOrientationChanged(int orient) {
                CameraController controller = CameraController.this;
                // Orientation events are ignored until the engine has an open camera device.
                if (controller.engine.cameraDevice == null) {
                    return;
                }
                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device
                // lies flat, and it is ignored.
                if (orient != -1) {
                    // Circular distance to the stored orientation with a 60-degree dead band.
                    // Example: stored 0 and orient 350 give a distance of 10, which is ignored;
                    // orient 290 gives 70, which passes.
                    int diff = Math.abs(orient - controller.deviceOrientation);
                    if ((diff > 180 ? 360 - diff : diff) > 60) {
                        // Rounds to the nearest multiple of 90 and wraps 360 to 0. Example: 290
                        // gives (335 / 90) * 90 = 270; 70 gives (115 / 90) * 90 = 90.
                        int rounded = ((orient + 45) / 90 * 90) % 360;
                        if (rounded != controller.deviceOrientation) {
                            controller.deviceOrientation = rounded;
                            String tag = CameraController.TAG;
                            u0_2.g(new StringBuilder()
                                    .append(AdConfig.decodeString("", "")), controller.deviceOrientation, tag);
                            // The flag is raised only around this call, so this rotation animates
                            // and rotateViews called from elsewhere snaps.
                            controller.animateRotation = true;
                            controller.rotateViews();
                            controller.animateRotation = false;
                            ActionRunnable actionRunnable = new ActionRunnable(controller, 1);
                            // ActionRunnable(controller, 1) runs on the main handler 120 ms after
                            // the views start rotating.
                            ThreadUtils.handler.postDelayed(actionRunnable, 120L);
                        }
                    }
                }
            }
        };
    }

    /**
     * Tears down the current mode's UI, then closes the engine. The callback reaches the engine
     * wrapped in CallbackDispatcher(callback, 7), so the caller hears back only after the close.
     */
    public void closeCamera(AppContext.Callback<Boolean> callback) {
        PanelApi panel = this.currentModePanel;
        if (panel != null) {
            panel.hide();
            CameraUiHost cameraUiHost = (CameraUiHost) this.currentModePanel;
            View tipView = cameraUiHost.hintRedDots;
            if (tipView != null) {
                // 8 is View.GONE.
                tipView.setVisibility(8);
            }
            TextView tipText = cameraUiHost.zoomText;
            if (tipText != null) {
                // 4 is View.INVISIBLE; the zoom text keeps its space but is hidden and disabled.
                tipText.setVisibility(4);
                cameraUiHost.zoomText.setEnabled(false);
            }
        }
        // Panels are inflated into contentContainer, so this removes the old mode's views before
        // initMode adds new ones.
        this.contentContainer.removeAllViews();
        CollageMaker collageMaker = this.cameraModule.frameProcessor.collageMaker;
        if (collageMaker != null) {
            collageMaker.reset();
        }
        // Resets the module's capture count along with the collage state.
        this.cameraModule.captureCount = 0;
        this.engine.close(false, new CallbackDispatcher(callback, 7));
    }

    /**
     * Camera id with a fallback order: lastCameraId when there is no engine; with no open device,
     * lastCameraId if useLastCameraId is set, else the default id for the preferred facing;
     * otherwise the open device's id.
     */
    public int getCameraId() {
        AspectRatioHelper helper = this.engine;
        if (helper == null) {
            return this.cameraModule.lastCameraId;
        }
        CameraDevice camera = helper.cameraDevice;
        if (camera == null) {
            return this.cameraModule.useLastCameraId
                    ? this.cameraModule.lastCameraId
                    : helper.cameraIds.getDefaultId(this.cameraModule.getPreferredFacing());
        }
        return camera.cameraId;
    }

    /**
     * Picks the next facing in the cycle back, front, external, back, using the first id of the
     * target list and skipping an empty list. Example: back [0, 2], front [1], external [] gives 2
     * to 1 and 1 to 0. The id comes back unchanged when canSwitchFacing is false or the id is in
     * no list.
     */
    public final int getNextFacingCameraId() {
        String tag = TAG;
        Logger.info(tag, AdConfig.decodeString("", ""));
        int cameraId = getCameraId();
        LogHelper.appendAndLog("", "", new StringBuilder(), cameraId, tag);
        if (this.engine.canSwitchFacing(cameraId)) {
            CameraIds cameraIds = this.engine.cameraIds;
            if (!cameraIds.backIds.contains(cameraId)) {
                if (!cameraIds.frontIds.contains(cameraId)) {
                    // From an external camera, back is tried first, then front.
                    if (cameraIds.externalIds.contains(cameraId)) {
                        if (cameraIds.backIds.isEmpty()) {
                            if (!cameraIds.frontIds.isEmpty()) {
                                cameraId = cameraIds.frontIds.get(0);
                            }
                        } else {
                            cameraId = cameraIds.backIds.get(0);
                        }
                    }
                } else if (!cameraIds.externalIds.isEmpty()) {
                    cameraId = cameraIds.externalIds.get(0);
                } else if (!cameraIds.backIds.isEmpty()) {
                    cameraId = cameraIds.backIds.get(0);
                }
            } else if (!cameraIds.frontIds.isEmpty()) {
                cameraId = cameraIds.frontIds.get(0);
            } else if (!cameraIds.externalIds.isEmpty()) {
                cameraId = cameraIds.externalIds.get(0);
            }
        }
        LogHelper.appendAndLog("", "", new StringBuilder(), cameraId, tag);
        return cameraId;
    }

    public MediaItem getModuleView() {
        return this.cameraModule.mediaPreview;
    }

    public void refreshState() {
        Logger.info(TAG, AdConfig.decodeString("", ""));
        // The preview item is marked empty when the module reports no media.
        this.cameraModule.mediaPreview.empty = !this.cameraModule.hasMedia();
    }

    /**
     * Starts GPS listening when the stored preference is on and no listeners exist yet; if
     * permission is missing, it asks for it instead. The local z records that no permission
     * request is needed, and it is left false only when the permission pair check fails.
     */
    public void startLocationUpdates() {
        boolean z = false;
        String str = TAG;
        Logger.info(str, AdConfig.decodeString("", ""));
        if (this.logEnabled) {
            Logger.warn(str, AdConfig.decodeString("", ""), false);
        }
        LocationTracker tracker = this.cameraModule.locationTracker;

        String str2 = LocationTracker.TAG;
        Logger.info(str2, AdConfig.decodeString("", ""));
        boolean locationEnabled = ConfigManager.getDefault().preferences.getBoolean(
                AdConfig.decodeString("", ""),
                false
        );

        // A non-null listeners array means updates are already registered, so a repeated call does
        // not register them a second time.
        if (locationEnabled && tracker.listeners == null) {
            Logger.info(str2, AdConfig.decodeString("", ""));
            if (!PermissionHelper.checkPermissionPair(tracker.context, false)) {
                Logger.info(str2, AdConfig.decodeString("", ""));
            } else {
                // Two listeners are created: index 1 goes to the first provider checked, index 0
                // to the second.
                tracker.listeners = new LocationTracker.GpsListener[]{
                        tracker.new GpsListener(),
                        tracker.new GpsListener()
                };

                // Each provider is registered only if the LocationManager lists it, with at least
                // 1000 ms between updates and a minimum distance of 0 m.
                if (tracker.locationManager.getAllProviders().contains(
                        AdConfig.decodeString("", ""))) {
                    tracker.locationManager.requestLocationUpdates(
                            AdConfig.decodeString("", ""),
                            1000L,
                            0.0f,
                            tracker.listeners[1]
                    );
                    Logger.info(str2, AdConfig.decodeString("", ""));
                } else {
                    Logger.warn(str2, AdConfig.decodeString("", ""), false);
                }

                if (tracker.locationManager.getAllProviders().contains(
                        AdConfig.decodeString("", ""))) {
                    tracker.locationManager.requestLocationUpdates(
                            AdConfig.decodeString("", ""),
                            1000L,
                            0.0f,
                            tracker.listeners[0]
                    );
                    Logger.info(str2, AdConfig.decodeString("", ""));
                } else {
                    Logger.warn(str2, AdConfig.decodeString("", ""), false);
                }
                z = true;
            }
        } else {
            // Reached when the preference is off or listeners already exist; stop is called only
            // in the first case, and no permission request follows in either case.
            if (!locationEnabled) {
                tracker.stop();
            }
            z = true;
        }

        if (!z) {
            Logger.info(str, AdConfig.decodeString("", ""));
            this.activityHelper.requestLocationPermissions();
        }
    }

    /**
     * Builds the panel for currentMode. The hashCode switch then equals check is the compiled form
     * of a switch on strings: a hash match whose text does not match, or an unknown mode, gives -1
     * and falls back to PhotoScaleModule.
     */
    public final void initMode() {
        String mode = this.currentMode;
        int modeState;
        switch (mode.hashCode()) {
            case -1810807491:
                if (mode.equals(AdConfig.decodeString("", ""))) {
                    modeState = 3;
                    break;
                }
                modeState = -1;
                break;
            case -1002143914:
                if (mode.equals(AdConfig.decodeString("", ""))) {
                    modeState = 0;
                    break;
                }
                modeState = -1;
                break;
            case 2195582:
                if (mode.equals(AdConfig.decodeString("", ""))) {
                    modeState = 2;
                    break;
                }
                modeState = -1;
                break;
            case 82650203:
                if (mode.equals(AdConfig.decodeString("", ""))) {
                    modeState = 4;
                    break;
                }
                modeState = -1;
                break;
            case 1166804919:
                if (mode.equals(AdConfig.decodeString("", ""))) {
                    modeState = 5;
                    break;
                }
                modeState = -1;
                break;
            case 1985805468:
                if (mode.equals(AdConfig.decodeString("", ""))) {
                    modeState = 1;
                    break;
                }
                modeState = -1;
                break;
            default:
                modeState = -1;
                break;
        }

        PanelApi modeView;
        switch (modeState) {
            case 0:
                modeView = new ProModeModule(this, this.contentContainer);
                break;
            case 1:
                modeView = new BeautyModule(this, this.contentContainer);
                break;
            case 2:
                modeView = new FoodModule(this, this.contentContainer);
                break;
            case 3:
                modeView = new SquareVideoModule(this, this.contentContainer);
                break;
            case 4:
                modeView = new VideoModule(this, this.contentContainer);
                break;
            case 5:
                modeView = new ShortVideoModule(this, this.contentContainer);
                break;
            default:
                modeView = new PhotoScaleModule(this, this.contentContainer);
                break;
        }

        this.currentModePanel = modeView;
        AspectRatioHelper aspectRatioHelper = this.engine;
        // modeState values 3, 4 and 5 are the video panels (SquareVideoModule, VideoModule,
        // ShortVideoModule), so only they put the engine in video mode.
        aspectRatioHelper.isVideoMode = modeState >= 3;
        // The engine draws into the new panel's views, so this must run after currentModePanel is
        // replaced.
        aspectRatioHelper.surfaceView = ((CameraUiHost) this.currentModePanel).cameraView;
        aspectRatioHelper.previewContainer = ((CameraUiHost) this.currentModePanel).drawPreviewView;
    }

    /**
     * Combines the device orientation with the display rotation and turns the gallery button and
     * the panel's views against the total, so their content stays upright; the engine receives the
     * same angle.
     */
    public final void rotateViews() {
        int orientation = this.activity.getWindowManager().getDefaultDisplay().getRotation();
        int screenOrientation = 0;

        // Switch on display rotation
        if (orientation != 0) {
            // Display rotation constants 1, 2 and 3 stand for 90, 180 and 270 degrees; 0 and any
            // other value leave 0.
            if (orientation == 1) screenOrientation = 90;
            else if (orientation == 2) screenOrientation = 180;
            else if (orientation == 3) screenOrientation = 270;
        }

        int totalRotation = (this.deviceOrientation + screenOrientation) % 360;
        String str = TAG;
        Logger.info(
                str,
                LogHelper.appendInt("", "",
                        u0_2.d(new StringBuilder().append(AdConfig.decodeString("", "")),
                                this.deviceOrientation, str),
                        screenOrientation, str
                ).append(AdConfig.decodeString("", "")).append(totalRotation).toString()
        );

        // Inverse rotation, kept in [0, 360). Example: device 90 and display 0 give total 90 and
        // inverse 270; total 0 gives 360 % 360 = 0.
        int inverseRotation = (360 - totalRotation) % 360;
        AspectRatioHelper aspectRatioHelper = this.engine;
        int finalRotation = inverseRotation;
        Logger.info(AspectRatioHelper.TAG, AdConfig.decodeString("", ""));
        aspectRatioHelper.orientation = finalRotation;

        ArrayList<View> views = new ArrayList<>();
        if (this.activity.galleryButton != null) {
            views.add(this.activity.galleryButton);
        }
        if (this.currentModePanel != null) {
            views.addAll(this.currentModePanel.getViews());
        }

        Iterator<View> iterator = views.iterator();
        while (iterator.hasNext()) {
            View next = iterator.next();
            if (!this.animateRotation) {
                // Without animation, the absolute angle is set.
                next.setRotation((float) finalRotation);
            } else {
                float targetRotation = (float) finalRotation;
                // Turns through the shorter way. Example: a view at 0 with target 270 has a
                // difference of 270, which is above 181, so it turns by -90. Because rotationBy is
                // relative, a view's rotation may end outside [0, 360), such as -90.
                float rotationDiff = targetRotation - next.getRotation();
                if (rotationDiff > 181.0f) {
                    rotationDiff -= 360.0f;
                } else if (rotationDiff < -181.0f) {
                    rotationDiff += 360.0f;
                }
                next.animate()
                        .rotationBy(rotationDiff)
                        .setDuration(100)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
            }
        }
    }

    /**
     * The shutter action. With a VideoModule panel and an active recording, it toggles pause and
     * resume; otherwise flipCamera chooses a lens change within the same facing, and false chooses
     * a facing change.
     */
    public void takePicture(boolean flipCamera) {
        String str = TAG;
        Logger.info(str, AdConfig.decodeString("", ""));
        PanelApi panel = this.currentModePanel;
        // When the panel reports isAvailable, the press only hides the panel and does nothing
        // else.
        if (((CameraUiHost) panel).isAvailable()) {
            panel.hide();
            return;
        }
        if (this.engine.isRecording() && (this.currentModePanel instanceof VideoModule)) {
            AspectRatioHelper aspectRatioHelper = this.engine;
            RecordingUiCallback callback = new RecordingUiCallback(this);
            String engineTag = AspectRatioHelper.TAG;

            Logger.info(engineTag, AdConfig.decodeString("", ""));
            // When SdkVersion.isSupported is false, the callback gets FALSE at once.
            if (!SdkVersion.isSupported()) {
                Logger.warn(engineTag, AdConfig.decodeString("", ""), false);
                callback.onResult(Boolean.FALSE);
                return;
            }
            if (aspectRatioHelper.isRecording()) {
                if (!aspectRatioHelper.paused) {
                    Logger.info(engineTag, AdConfig.decodeString("", ""));
                    EventReporter.reportWithDefaults(
                            EventReporter.INSTANCE,
                            AdConfig.moduleName,
                            TextBuilder.join(new StringBuilder(), AdConfig.moduleName, "", ""),
                            null,
                            4
                    );
                    TaskRunner taskRunner = aspectRatioHelper.taskRunner;
                    MediaRecorder mediaRecorder = aspectRatioHelper.mediaRecorder;
                    FetchStatusHandler handler = new FetchStatusHandler(aspectRatioHelper, callback);

                    // TaskRunner key 6 marks a pause in flight, so repeated presses do not queue a
                    // second pause; the task is stored after it is started.
                    if (taskRunner.isRunning(6)) {
                        return;
                    }
                    PauseRecordingTask pause = new PauseRecordingTask(taskRunner, mediaRecorder, handler);
                    ThreadUtils.execute(pause, 10);
                    taskRunner.tasks.put(6, pause);
                    return;
                }
                Logger.info(engineTag, AdConfig.decodeString("", ""));
                TaskRunner taskRunner2 = aspectRatioHelper.taskRunner;
                MediaRecorder mediaRecorder2 = aspectRatioHelper.mediaRecorder;
                UpdateStatusHandler handler2 = new UpdateStatusHandler(aspectRatioHelper, callback);

                // Key 5 plays the same role for resume.
                if (taskRunner2.isRunning(5)) {
                    return;
                }
                ResumeRecordingTask resume = new ResumeRecordingTask(taskRunner2, mediaRecorder2, handler2);
                ThreadUtils.execute(resume, 10);
                taskRunner2.tasks.put(5, resume);
                return;
            }
            // Reached if recording stopped between the two checks; the callback is told FALSE.
            Logger.warn(engineTag, AdConfig.decodeString("", ""), false);
            callback.onResult(Boolean.FALSE);
        } else {
            // Presses while the engine is busy, or while cameraState is 2, are ignored;
            // switchToCamera also refuses to switch in state 2.
            if (this.engine.isBusy) {
                return;
            }
            Logger.info(str, AdConfig.decodeString("", ""));
            if (this.engine.cameraState == 2) {
                Logger.info(str, AdConfig.decodeString("", ""));
                return;
            }
            int cameraId = getCameraId();
            // Both flags are taken for the camera in use before any switch and are passed on to
            // switchToCamera to pick its button.
            boolean hasAlt = this.engine.cameraIds.hasAlternative(cameraId);
            boolean isShared = this.engine.cameraIds.isShared(cameraId);

            if (flipCamera) {
                if (this.engine.canSwitchLens(cameraId)) {
                    // The first lens press stores the preference as true and shows a GuideDialog
                    // instead of switching; later presses switch.
                    if (ConfigManager.get(AdConfig.decodeString("", "")).preferences.getBoolean(
                            AdConfig.decodeString("", ""), false)) {
                        this.engine.resetFocus(false, true);
                        setBlackout(true);
                        Logger.info(str, AdConfig.decodeString("", ""));
                        int nextId = getCameraId();
                        LogHelper.appendAndLog("", "", new StringBuilder(), nextId, str);

                        if (this.engine.canSwitchLens(nextId)) {
                            CameraIds ids = this.engine.cameraIds;
                            if (ids.backIds.contains(nextId)) {
                                int index = ids.backIds.indexOf(nextId);
                                // Moves to the next id in the same facing list and wraps around.
                                // Example: back ids [0, 2, 3] and current 3 give index 2, then (2
                                // + 1) % 3 = 0, so id 0.
                                nextId = ids.backIds.get((index + 1) % ids.backIds.size());
                            } else if (ids.frontIds.contains(nextId)) {
                                int index = ids.frontIds.indexOf(nextId);
                                nextId = ids.frontIds.get((index + 1) % ids.frontIds.size());
                            } else if (ids.externalIds.contains(nextId)) {
                                int index = ids.externalIds.indexOf(nextId);
                                nextId = ids.externalIds.get((index + 1) % ids.externalIds.size());
                            }
                        }
                        LogHelper.appendAndLog("", "", new StringBuilder(), nextId, str);

                        switchToCamera(hasAlt, isShared, true, nextId);

                        String decoded = Intrinsics.areEqual(
                                AdConfig.moduleName, AdConfig.decodeString("", "")
                        ) ? AdConfig.decodeString("", "") :
                          !Intrinsics.areEqual(
                              AdConfig.moduleName, AdConfig.decodeString("", "")
                          ) ? AdConfig.moduleName.toLowerCase(Locale.ROOT) :
                          AdConfig.decodeString("", "");

                        EventReporter reporter = EventReporter.INSTANCE;
                        String eventName = AdConfig.decodeString("", "");
                        LogHelper.logEvent("", "", new StringBuilder(), decoded, reporter, "lens", eventName);
                        // The reported value joins Build.MODEL and the new id with an underscore.
                        reporter.reportEvent("lens", AdConfig.decodeString("", ""), Build.MODEL + "_" + nextId);
                        String f = IntFormatter.format("", "", new StringBuilder(), nextId);
                        // The toast uses the default-lens text when the new id is the first in its
                        // facing.
                        if (this.engine.cameraIds.isFirstInFacing(nextId)) {
                            ToastUtils.show(this.activity.getString(R.string.hd_camera_parameter_default, f));
                        } else {
                            ToastUtils.show(this.activity.getString(R.string.hd_camera_parameter, f));
                        }
                    } else {
                        ConfigManager.get(AdConfig.decodeString("", "")).putBoolean(
                                AdConfig.decodeString("", ""), true, false);
                        try {
                            new GuideDialog(this.activity);
                        } catch (Exception e) {
                            Logger.error(TAG, AdConfig.decodeString("", ""), e, true);
                        }
                    }
                }
            } else if (this.engine.canSwitchFacing(cameraId)) {
                this.engine.resetFocus(false, true);
                setBlackout(true);

                // The facing switch uses the same cycle as getNextFacingCameraId.
                int nextId = getNextFacingCameraId();
                switchToCamera(hasAlt, isShared, false, nextId);

                boolean newIsShared = this.engine.cameraIds.isShared(nextId);
                // When the new camera's shared flag differs from the old one, the two switch
                // controls trade places: one is shown and enabled while the other is hidden and
                // disabled.
                if (isShared != newIsShared) {
                    ImageButton ui1 = (ImageButton) ((CameraUiHost) this.currentModePanel).rootView.findViewById(R.id.bottom_right);
                    View ui2 = ((CameraUiHost) this.currentModePanel).rootView.findViewById(R.id.ll_switch);

                    if (ui1 != null && ui2 != null) {
                        if (newIsShared) {
                            String display = Intrinsics.areEqual(
                                    AdConfig.moduleName, AdConfig.decodeString("", "")
                            ) ? AdConfig.decodeString("", "") :
                              !Intrinsics.areEqual(
                                  AdConfig.moduleName, AdConfig.decodeString("", "")
                              ) ? AdConfig.moduleName.toLowerCase(Locale.ROOT) :
                              AdConfig.decodeString("", "");

                            EventReporter reporter = EventReporter.INSTANCE;
                            String eventName = AdConfig.decodeString("", "");
                            LogHelper.logEvent("", "", new StringBuilder(), display, reporter, "lens", eventName);
                            ui2.setVisibility(View.VISIBLE);
                            ui2.setEnabled(true);
                            ui1.setVisibility(View.GONE);
                            ui1.setEnabled(false);
                        } else {
                            ui1.setVisibility(View.VISIBLE);
                            ui1.setEnabled(true);
                            ui1.setImageResource(R.drawable.ic_photo_switch);
                            ui2.setVisibility(View.GONE);
                            ui2.setEnabled(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs a capture event and updates usage counts, then either asks for a permission or
     * refreshes the preview. z2 is true when AppSettings reports the app as not unlocked, and i is
     * the ordinal of the current camera's facing.
     */
    public void updateScene(String str) {
        Logger.info(TAG, AdConfig.decodeString("", ""));
        boolean b = AppSettings.getInstance().isUnlocked();
        boolean z = true;
        boolean z2 = !b;
        int i = this.engine.cameraIds.getFacing(getCameraId()).ordinal();

        if (this.engine.isVideoMode) {
            // In video mode, the log call happens only when not recording and isPermissionGranted
            // passes.
            if (!this.engine.isRecording() && PermissionHelper.isPermissionGranted(this.activity)) {
                CompatHelper.logInfo(z2, i, str);
            }
        } else {
            CompatHelper.logDebug(z2, i, str);
            // The weekly count is skipped while a collage is in progress with shots still
            // remaining; the flag passed is true only when the facing ordinal is 1.
            if (!this.cameraModule.isCollageMode() || !this.cameraModule.frameProcessor.collageMaker.hasRemaining()) {
                UsageStats usageStats = UsageStats.INSTANCE;
                String str2 = this.currentMode;
                if (i != 1) {
                    z = false;
                }
                usageStats.incrementWeekly(str2, z);
            }
            refreshUi();
        }
        // In video mode without the permission that isPermissionGranted checks, audio permission
        // is requested and the preview is not refreshed.
        if (this.engine.isVideoMode && !PermissionHelper.isPermissionGranted(this.activity)) {
            this.activityHelper.requestAudioPermission();
        } else {
            updatePreview(false);
        }
    }

    public void refreshUi() {
        Logger.info(TAG, AdConfig.decodeString("", ""));
        // PostRunnable(this, 5) is run on the UI thread, so this method may be called from any
        // thread.
        this.activity.runOnUiThread(new PostRunnable(this, 5));
    }

    /**
     * Chooses the window brightness: 1.0 when z is true; -1 (follow the system) when the stored
     * preference is off; otherwise the system brightness mapped to [0, 1] plus an offset.
     */
    public void setScreenBrightness(boolean z) {
        String str = TAG;
        Logger.info(str, AdConfig.decodeString("", ""));
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        if (z) {
            Logger.info(str, AdConfig.decodeString("", ""));
            attributes.screenBrightness = 1.0f;
        } else if (!this.prefs.preferences.getBoolean(AdConfig.decodeString("", ""), true)) {
            Logger.info(str, AdConfig.decodeString("", ""));
            attributes.screenBrightness = -1.0f;
        } else {
            boolean setSuccess = true;
            try {
                Resources system = Resources.getSystem();
                int identifier = system.getIdentifier(
                        AdConfig.decodeString("", ""),
                        AdConfig.decodeString("", ""),
                        AdConfig.decodeString("", "")
                );
                int identifier2 = system.getIdentifier(
                        AdConfig.decodeString("", ""),
                        AdConfig.decodeString("", ""),
                        AdConfig.decodeString("", "")
                );

                // getIdentifier returns 0 when a resource is not found; either missing resource
                // falls back to full brightness.
                if (identifier == 0 || identifier2 == 0) {
                    setSuccess = false;
                } else {
                    int value1 = system.getInteger(identifier);
                    int value2 = system.getInteger(identifier2);
                    int sysBrightness = Settings.System.getInt(
                            this.activity.getContentResolver(),
                            AdConfig.decodeString("", "")
                    );

                    Logger.info(str, AdConfig.decodeString("", "") + value1);
                    Logger.info(str, AdConfig.decodeString("", "") + value2);
                    Logger.info(str, AdConfig.decodeString("", "") + sysBrightness);

                    // Linear mapping of the system setting between two resource values. Example:
                    // value1 255, value2 1 and setting 128 give 127 / 254 = 0.5; an offset of 0.1
                    // makes 0.6.
                    float customB = ((float) (sysBrightness - value2)) / ((float) (value1 - value2));
                    float offsetB = customB + FeedbackConstants.getBrightnessOffset(this.activity);

                    // A result outside [0, 1] is replaced by 1.0, not clamped to the nearest
                    // bound.
                    if (offsetB < 0.0f || offsetB > 1.0f) {
                        offsetB = 1.0f;
                    }

                    Logger.info(str, AdConfig.decodeString("", "") + offsetB);
                    attributes.screenBrightness = offsetB;
                }
            } catch (Exception e) {
                Logger.error(TAG, AdConfig.decodeString("", ""), e, true);
                setSuccess = false;
            }

            if (!setSuccess) {
                Logger.info(TAG, AdConfig.decodeString("", ""));
                attributes.screenBrightness = 1.0f;
            }
        }

        // The changed attributes are handed to ChangeOutputStopTask, which runs on the UI thread.
        this.activity.runOnUiThread(new ChangeOutputStopTask(this, attributes));
    }

    /**
     * true covers the camera view with an opaque black foreground during a switch; false posts
     * DispatchTask(surfaceView, 2) 500 ms later, but only if a foreground is present.
     */
    public final void setBlackout(boolean z) {
        GLSurfaceView surfaceView = ((CameraUiHost) this.currentModePanel).cameraView;
        if (z) {
            try {
                // -16777216 is 0xFF000000, opaque black.
                surfaceView.setForeground(new ColorDrawable(-16777216));
            } catch (Exception e) {
                Logger.error(TAG, AdConfig.decodeString("", ""), e, true);
            }
        } else if (surfaceView.getForeground() != null) {
            surfaceView.postDelayed(new DispatchTask(surfaceView, 2), 500L);
        }
    }

    public boolean isHighEnd() {
        // Needs both a large memory class of at least 128 MB and the engine's supportsHighRes
        // flag.
        return this.largeMemoryClass >= 128 && this.engine.supportsHighRes;
    }

    public final void updatePreview(boolean z) {
        String str = TAG;
        Logger.info(str, AdConfig.decodeString("", ""));
        Logger.info(str, AdConfig.decodeString("", ""));
        this.engine.refreshPreview(z);
    }

    /**
     * Opens the camera if no device is open; otherwise prepares and reopens it, passing
     * ReopenCallback the start time. The gallery state is refreshed first in both cases.
     */
    public void resumeCamera() {
        String str = TAG;
        Logger.info(str, AdConfig.decodeString("", ""));
        long currentTimeMillis = System.currentTimeMillis();
        refreshState();

        AspectRatioHelper helper = this.engine;
        if (helper.cameraDevice == null) {
            helper.openCamera();
            u0_2.e("", "", new StringBuilder(), currentTimeMillis, str);
        } else {
            helper.prepareReopen();
            u0_2.e("", "", new StringBuilder(), currentTimeMillis, str);
            this.engine.reopen(true, new ReopenCallback(this, currentTimeMillis));
        }
        u0_2.e("", "", new StringBuilder(), currentTimeMillis, str);
    }

    public void refreshThumbnail() {
        ThumbnailUtils.generateThumbnailAsync(this.activity, this.cameraModule.mediaPreview);
    }

    /**
     * Switches to cameraId, disabling the button that triggered the switch while the
     * close-and-switch is started. The button is the multi-lens or plain switch button when both
     * hasAlternative and shared are true, and bottom_right otherwise; findViewById must find it,
     * or setEnabled throws.
     */
    public final void switchToCamera(boolean hasAlternative, boolean shared, boolean cycleLens, int cameraId) {
        String str = TAG;
        Logger.info(str, AdConfig.decodeString("", "") + hasAlternative);
        Logger.info(str, AdConfig.decodeString("", "") + shared);
        Logger.info(str, AdConfig.decodeString("", "") + cycleLens);
        LogHelper.appendAndLog("", "", new StringBuilder(), cameraId, str);
        View root;
        int viewId;
        if (hasAlternative && shared) {
            CameraUiHost host = (CameraUiHost) this.currentModePanel;
            if (cycleLens) {
                root = host.rootView;
                viewId = R.id.ib_switch_multi;
            } else {
                root = host.rootView;
                viewId = R.id.ib_switch;
            }
        } else {
            root = ((CameraUiHost) this.currentModePanel).rootView;
            viewId = R.id.bottom_right;
        }
        View view = root.findViewById(viewId);
        view.setEnabled(false);
        // The module is marked busy before the engine call; this method does not clear that flag.
        this.cameraModule.setBusy(true);
        AspectRatioHelper helper = this.engine;
        String engineTag = AspectRatioHelper.TAG;
        LogHelper.appendAndLog("", "", new StringBuilder(), cameraId, engineTag);
        CameraIds cameraIds = helper.cameraIds;
        // An id outside [0, cameraCount) is replaced by 0. Example: cameraCount 2 and id 3 give 0.
        if (!(cameraId >= 0 && cameraId < cameraIds.cameraCount)) {
            LogHelper.appendAndLog("", "", new StringBuilder(), cameraId, engineTag);
            cameraId = 0;
        }
        if (helper.cameraState == 2) {
            Logger.info(engineTag, AdConfig.decodeString("", ""));
        } else if (helper.canSwitchFacing(cameraId)) {
            // The engine closes the current camera and then runs SwitchCameraTask with the target
            // id.
            helper.closeAndRun(true, new SwitchCameraTask(helper, cameraId));
        }
        // Re-enabled as soon as closeAndRun returns, so the button is disabled only for the length
        // of this call.
        view.setEnabled(true);
    }

    public final void completeAudio(boolean z) {
        Logger.info(TAG, AdConfig.decodeString("", ""));
        AudioRecorder recorder = this.audioRecorder;
        if (recorder != null) {
            // The recorder reference is cleared after stopping it, so a second call does nothing.
            recorder.stop(z);
            this.audioRecorder = null;
        }
    }

    public Activity getActivity() {
        return this.activity;
    }

    public AdjustOptions getCameraModule() {
        return this.cameraModule;
    }

    public Context getContext() {
        return this.activity;
    }

    /**
     * With attachToRoot true, inflate returns parentContainer itself, so both lookups search the
     * whole parent.
     */
    public void initViews() {
        View inflate = this.activity.getLayoutInflater().inflate(
                R.layout.activity_camera_content,
                this.parentContainer,
                true
        );
        this.contentContainer = (ViewGroup) inflate.findViewById(R.id.camera_content);
        this.flashOverlay = inflate.findViewById(R.id.flash_overlay);
    }

    /**
     * When z is true and str equals currentMode, the callback gets FALSE and nothing is closed;
     * otherwise the mode is stored first, then the camera closes and StartCaptureCallback is
     * passed the caller's callback. With z true, currentMode must not be null.
     */
    public void setMode(boolean z, String str, AppContext.Callback<Boolean> callback) {
        if (!z || !this.currentMode.equals(str)) {
            this.currentMode = str;
            closeCamera(new StartCaptureCallback(this, callback));
            return;
        }
        callback.onResult(Boolean.FALSE);
    }

    // The camera offers a size of more than minArea pixels.
    public final boolean hasSizeAbove(List<CameraDevice.Size> list, long minArea) {
        if (list != null) {
            for (CameraDevice.Size size : list) {
                // Casting width to long before multiplying avoids int overflow; the test is
                // strictly greater, and a null list gives false.
                if ((long) size.width * size.height > minArea) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if any size has at least minArea pixels and a width-to-height ratio within 1% of 1.
     * Example: 1088x1080 is a ratio of 1.0074 and counts; 1100x1080 is a ratio of 1.0185 and does
     * not. A zero height gives an infinite or NaN ratio, which fails the test.
     */
    public final boolean hasSquareSize(List<CameraDevice.Size> list, long minArea) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (CameraDevice.Size size : list) {
            long width = size.width;
            long height = size.height;
            if (width * height >= minArea && Math.abs((double) width / height - 1.0d) <= 0.01d) {
                return true;
            }
        }
        return false;
    }

    // A photo or video was saved: the gallery button shows it.
    public void onMediaSaved() {
        refreshState();
        refreshThumbnail();
    }

    // The chosen filter changed: the panel's effects are drawn again with it.
    public void refreshFilter() {
        if (this.currentModePanel instanceof CameraUiHost) {
            ((CameraUiHost) this.currentModePanel).refreshEffects();
        }
    }

    // The camera starts again once the screen has settled.
    public void handleDelayedAction() {
        resumeCamera();
    }

    public int getOppositeCameraId() {
        // Same result as getNextFacingCameraId, including its log lines.
        return getNextFacingCameraId();
    }

    // Opens the camera again so that changed settings take effect.
    public void reopenCamera() {
        // While recording, the call does nothing; so does enableOption's or disableOption's
        // reopen.
        if (!this.engine.isRecording()) {
            this.engine.reopen(true, null);
        }
    }

    public void refresh() {
        refreshState();
        refreshThumbnail();
    }

    public void updateState(boolean reopen) {
        // Passes the flag through as the first argument, with true as the second.
        this.engine.refreshRequest(reopen, true);
    }

    // The panel's icons follow the camera's current modes (the flash icon).
    public void refreshModeIcons() {
        CameraDevice device = this.engine.cameraDevice;
        if (device != null && this.currentModePanel instanceof CameraUiHost) {
            ((CameraUiHost) this.currentModePanel).updateFlashIcon(device.getFlashMode());
        }
    }

    // Turns a capture option on (remembering when, for the hint shown after it) and reopens the camera.
    public void enableOption(AdjustOptions.AdjustOption option, long time) {
        Logger.info(TAG, AdConfig.decodeString("", "") + option);
        // Order matters: the flag and the timestamp are stored before the module changes and the
        // camera reopens.
        this.prefs.putBoolean(AdConfig.decodeString("", ""), true, false);
        this.prefs.preferences.edit().putLong(AdConfig.decodeString("", ""), time).apply();
        this.settings.setPhotoMode(option, time);
        reopenCamera();
    }

    public void disableOption() {
        Logger.info(TAG, AdConfig.decodeString("", ""));
        // Clears the same stored flag that enableOption sets, then has the module turn HDR off
        // before reopening.
        this.prefs.putBoolean(AdConfig.decodeString("", ""), false, false);
        this.settings.disableHdr();
        reopenCamera();
    }

    public boolean isRecording() {
        return this.engine.isRecording();
    }

    public void stopRecording(boolean restart, AppContext.Callback<Boolean> callback) {
        this.engine.stopRecording(restart, callback);
    }
}
