package app.camera.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import camera.CameraDevice;
import camera.CameraDeviceException;
import camera.CameraParameters;
import app.camera3.AdjustOptions;
import app.camera.module.BaseModule;
import app.camera3.CameraEngine;
import camera.CameraIds;
import lib.commons.utils.AsyncTasks;
import lib.commons.utils.Callbacks.Callback;
import lib.commons.utils.TaskExecutor;
import logging.Logger;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.device.SdkVersion;
import galdator.hd.camera.R;

// The camera engine: opens the device, runs the preview, takes and hands over pictures, switches cameras,
// and sizes the preview view to the preview's aspect ratio.
public class AspectRatioHelper {
    public static final String TAG = "CameraEngine";

    public static final int CAMERA_CLOSED = 1;
    public static final int CAMERA_OPENING = 2;
    public static final int CAMERA_OPEN = 3;
    public static final int CAMERA_RELEASING = 4;

    public static final int STATE_IDLE = 0;
    public static final int STATE_TIMER = 1;
    public static final int STATE_TAKING = 2;
    public static final int STATE_SAVING = 4;

    public final CameraEngine host;
    public final View modulePicker;
    public final CameraIds cameraIds = new CameraIds();
    public final TaskRunner taskRunner = new TaskRunner();
    public final IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
    public final Timer timer = new Timer();

    public CameraDevice cameraDevice;
    public int cameraState = CAMERA_CLOSED;
    public int state = STATE_IDLE;
    public boolean ready;
    public boolean previewStarted;
    public boolean isBusy;
    public boolean isVideoMode;
    public int sessionCameraId;
    public Object pendingRequest;
    public boolean paused;
    public MediaRecorder mediaRecorder;
    public boolean supportsHighRes;
    public boolean restartPreview = true;
    public int remainingShots;
    public int captureCount;
    public TimerTask countdownTask;
    public AsyncTasks.Task<Boolean> saveTask;
    public Callback<Boolean> pendingPreview;

    public View surfaceView;
    public View previewContainer;

    public CameraDevice.Size previewSize;
    public int deviceOrientation;
    public int cameraRotation;
    public int orientation;
    public int sensorRotation;

    public final float[] gravity = new float[3];
    public boolean tiltValid;
    public double pitch;
    public boolean rollValid;
    public double rawRoll;
    public double roll;
    public double calibratedRoll;
    public double rollOffset;
    public boolean shakeDetectionEnabled;

    public boolean dim;
    public boolean locked;
    public int focusState = FOCUS_IDLE;
    public long focusStartTime = -1L;
    public long tapFocusTime = -1L;
    public boolean hasTapPoint;
    public int tapX;
    public int tapY;
    public int minExposure;
    public int maxExposure;
    public boolean exposureAdjusted;
    // the exposure step last set, put back when the camera opens again
    public int exposureValue;
    public boolean overlayDisabled;
    public long countdownEnd;
    public CameraDevice.Face[] faces;
    public int minZoom;
    public int maxZoom;
    public boolean zoomEnabled;
    public boolean recordingEnabled;
    public int displayRotation;

    public static final int FOCUS_WAITING = 0;
    public static final int FOCUS_SUCCESS = 1;
    public static final int FOCUS_FAILED = 2;
    public static final int FOCUS_IDLE = 3;

    // The recording: the recorder's output, the time recorded so far (pauses left out) and the UI timers.
    public final AdjustOptions engine;
    public long lastResumeTime;
    public long activeDuration;
    public long startTimeMillis;
    public long startOffsetMillis;
    public boolean recordingInProgress;
    public boolean recordingStarted;
    public boolean stopRequested;
    public boolean deferStop;
    public boolean closeCameraOnStart;
    public int maxDurationSeconds;
    public Object pendingSession;
    public TimerTask positionTask;
    public TimerTask uiUpdateTask;
    public TimerTask batteryCheckTask;
    public final Timer uiTimer = new Timer();
    public final Timer batteryTimer = new Timer();
    public OutputTarget currentOutput = new OutputTarget();
    // With output files split (never set here), the file the recorder goes on in once the current one is full.
    public OutputTarget nextOutput;
    public boolean splitOutputFiles;
    public final SessionState sessionState = new SessionState();
    public Uri lastVideoUri;
    public Callback<Boolean> timerCallback;
    public int burstCount = 1;
    public boolean supportsBracketing;
    public boolean settingSupported;
    public List<String> supportedFocusModes;
    public boolean pendingUpdate;
    public CameraReleaseTask releaseTask;
    public Callback<Boolean> closeCallback;
    public List<CameraDevice.Size> previewSizes;
    // After a reopen of the same camera its zoom level comes back; after a switch the new camera starts unzoomed.
    public boolean restoreLevel;
    public boolean resetLevel;
    // The picture of a bracketing / HDR series being taken (0 lowest, 1 middle, 2 highest exposure); -1 for none.
    public int bracketStep = -1;
    public int bracketExposure;

    // Told when a recording step starts.
    public interface CaptureCallback {
        void onStart();
    }

    // Where a recording is written: a file (type 1) or a content uri opened as a descriptor (type 2).
    public static class OutputTarget {
        public int type;
        public Uri uri;
        public String path;
        public ParcelFileDescriptor fileDescriptor;

        public void close() {
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException e) {
                    Logger.error(TAG, "close output", e, true);
                }
                fileDescriptor = null;
            }
        }
    }

    public final VideoQualities videoQualities = new VideoQualities();

    // The video qualities (CamcorderProfile quality numbers, as text) the open camera records.
    public class VideoQualities {
        public List<String> getSupported() {
            CameraDevice device = cameraDevice;
            if (device == null) {
                return null;
            }
            List<String> supported = new java.util.ArrayList<>();
            for (int quality : new int[]{CamcorderProfile.QUALITY_2160P, CamcorderProfile.QUALITY_1080P,
                    CamcorderProfile.QUALITY_720P, CamcorderProfile.QUALITY_480P}) {
                if (CamcorderProfile.hasProfile(device.cameraId, quality)) {
                    supported.add(String.valueOf(quality));
                }
            }
            return supported;
        }
    }

    // The recorder profile of a video quality of the open camera; null when the camera has none for it.
    public CamcorderProfile getProfile(String quality) {
        CameraDevice device = cameraDevice;
        if (device == null || quality == null) {
            return null;
        }
        try {
            int value = Integer.parseInt(quality.trim());
            return CamcorderProfile.hasProfile(device.cameraId, value) ? CamcorderProfile.get(device.cameraId, value) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public AspectRatioHelper(AdjustOptions host, View modulePicker) {
        this.host = host;
        this.engine = host;
        this.modulePicker = modulePicker;
    }

    public Context getContext() {
        return host.getContext();
    }

    public Context getHostContext() {
        return getContext();
    }

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    public boolean isTakingPicture() {
        return state == STATE_TAKING;
    }

    public boolean isProcessing() {
        return state == STATE_SAVING;
    }

    public boolean isCapturing() {
        return state != STATE_IDLE;
    }

    public boolean isIdle() {
        return state == STATE_IDLE && !isRecording();
    }

    public boolean isTimerRunning() {
        return state == STATE_TIMER;
    }

    public boolean isBusy() {
        return isBusy || cameraState == CAMERA_OPENING;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isFocusing() {
        return focusState == FOCUS_WAITING;
    }

    public boolean isFocusWaiting() {
        return focusState == FOCUS_WAITING;
    }

    public boolean isFocusSuccess() {
        return focusState == FOCUS_SUCCESS;
    }

    public boolean isFocusLocked() {
        return locked && focusState == FOCUS_SUCCESS;
    }

    // The focus and exposure are held by the user; with confirmed, only once the focus has succeeded.
    public boolean isLockHeld(boolean confirmed) {
        return locked && (!confirmed || focusState != FOCUS_WAITING);
    }

    public boolean isBurstCapturing() {
        return state != STATE_IDLE && state != STATE_TIMER && burstCount != 1;
    }

    // The index of the picture being taken in the series.
    public int getBurstIndex() {
        return Math.max(0, captureCount - 1);
    }

    // Pictures in the series; 0 or less for "until stopped".
    public int getBurstCount() {
        return burstCount;
    }

    public Activity getActivity() {
        return (Activity) getContext();
    }

    // A copy of the recorded file has ended: the controls work again.
    public void onCopyDone() {
        refreshControls(true);
    }

    // The recording ended on an error: the recorder is let go and the screen goes back to idle.
    public void resetState() {
        if (mediaRecorder != null) {
            finishRecording(false, null);
        } else {
            recordingInProgress = false;
            setRecordingUi(true);
        }
    }

    // A recording step ended: one that failed while starting leaves the screen idle.
    public void applyState(boolean starting, boolean success, boolean notify) {
        if (!success && starting) {
            resetState();
        } else if (notify) {
            host.updateCaptureState(isRecording(), true);
        }
    }

    // The capture controls: enabled (idle) or held while recording.
    public void setRecordingUi(boolean enabled) {
        host.updateCaptureState(!enabled, enabled);
        refreshControls(enabled);
    }

    public void stopRecordingInternal(boolean restart, boolean force, Callback<Boolean> callback) {
        stopRecording(restart, callback);
    }

    public void setTimerCallback(Callback<Boolean> callback) {
        this.timerCallback = callback;
    }

    public List<String> getSupportedWhiteBalances() {
        return cameraDevice == null ? null : cameraDevice.getParameters().getSupportedWhiteBalance();
    }

    public List<String> getSupportedSceneModes() {
        return cameraDevice == null ? null : cameraDevice.getParameters().getSupportedSceneModes();
    }

    // The entry shown for a value of a pair of string arrays (entries, values); null when the value is not there.
    public String getEntryForValue(String value, int entriesRes, int valuesRes) {
        String[] entries = getContext().getResources().getStringArray(entriesRes);
        String[] values = getContext().getResources().getStringArray(valuesRes);
        for (int i = 0; i < values.length && i < entries.length; i++) {
            if (values[i].equals(value)) {
                return entries[i];
            }
        }
        return null;
    }

    public String getIso() {
        return cameraDevice == null ? null : cameraDevice.getParameters().get("iso");
    }

    // The zoom level whose ratio is nearest the given one.
    public int zoomToProgress(float ratio) {
        if (cameraDevice == null) {
            return 0;
        }
        List<Integer> ratios = cameraDevice.getZoomRatios();
        int best = 0;
        for (int i = 1; i < ratios.size() && i <= maxZoom; i++) {
            if (Math.abs(ratios.get(i) / 100f - ratio) < Math.abs(ratios.get(best) / 100f - ratio)) {
                best = i;
            }
        }
        return best;
    }

    public void setFocusMode(String mode, boolean save, boolean restartPreview, boolean resetFocus) {
        if (cameraDevice == null || mode == null) {
            return;
        }
        if (cameraDevice.getSupportedFocusModes().contains(mode)) {
            cameraDevice.setFocusMode(mode);
            engine.setFocusMode(mode, isVideoMode);
        }
        if (resetFocus) {
            resetFocus(false, true);
        }
    }

    // Applies the settings again: the preview restarts (or the camera reopens).
    public void refreshRequest(boolean reopen, boolean restartPreview) {
        pendingUpdate = false;
        if (reopen) {
            reopen(true, null);
        } else if (restartPreview) {
            refreshSettings();
        }
    }

    // Tap focus is possible: the camera has an auto focus mode.
    public boolean isFocusable(boolean requireTapPoint) {
        return cameraDevice != null && cameraDevice.getSupportedFocusModes().contains("auto")
                && (!requireTapPoint || hasTapPoint);
    }

    // Focuses again (the whole picture unless a point was tapped), after the zoom changed.
    public void applyFocus(boolean clearTapPoint, boolean start) {
        if (clearTapPoint) {
            hasTapPoint = false;
        }
        CameraDevice device = cameraDevice;
        if (!start || device == null || isCapturing() || !isFocusable(false)) {
            return;
        }
        focusStartTime = System.currentTimeMillis();
        focusState = FOCUS_WAITING;
        device.autoFocus((success, async) -> TaskExecutor.runOnUiThread(() -> {
            if (cameraDevice == device && focusState == FOCUS_WAITING) {
                focusState = success ? FOCUS_SUCCESS : FOCUS_FAILED;
            }
        }));
    }

    // A touch on the preview: a tap (when the gesture did not take it) focuses there.
    public void dispatchTouch(MotionEvent event, boolean focus, boolean lockExposure, boolean animate, boolean notify) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        handleTouch(event, !focus, false, animate);
    }

    public boolean isCameraClosing() {
        return cameraState == CAMERA_RELEASING;
    }

    public boolean isCountingDown() {
        return state == STATE_TIMER;
    }

    public boolean hasGravityData() {
        return tiltValid && rollValid;
    }

    public int getExposure() {
        return cameraDevice == null ? 0 : cameraDevice.getExposureCompensation();
    }

    public String formatExposure(int value) {
        return value > 0 ? "+" + value : String.valueOf(value);
    }

    public void setExposure(int value) {
        if (cameraDevice != null) {
            cameraDevice.setExposureCompensation(value);
            exposureAdjusted = value != 0;
            exposureValue = value;
        }
    }

    // The exposure slider moved: its value is the exposure compensation step.
    public void applySliderValue(float value, boolean apply) {
        if (apply) {
            setExposure(Math.round(value));
        }
    }

    // Focuses on the touched point (or, when the touch was taken by something else, leaves the focus as it is);
    // with touch to shoot on, the shutter follows the focus.
    public void handleTouch(MotionEvent event, boolean consumed, boolean forced, boolean animated) {
        CameraDevice device = cameraDevice;
        if (device == null || consumed || (!forced && (isCapturing() || isRecording()))) {
            return;
        }
        hasTapPoint = true;
        tapX = (int) event.getX();
        tapY = (int) event.getY();
        tapFocusTime = animated ? System.currentTimeMillis() : -1L;
        focusStartTime = System.currentTimeMillis();
        focusState = FOCUS_WAITING;
        boolean shoot = engine.isTouchToShoot();
        device.autoFocus((success, async) -> TaskExecutor.runOnUiThread(() -> {
            if (cameraDevice == device && focusState == FOCUS_WAITING) {
                focusState = success ? FOCUS_SUCCESS : FOCUS_FAILED;
                if (shoot) {
                    refreshPreview(false);
                }
            }
        }));
    }

    // Face detection (the quick menu's switch) on the running preview: found faces go to the overlay in view
    // coordinates (the camera gives them from -1000 to 1000 of the sensor's picture).
    public void applyFaceDetection(boolean enabled) {
        CameraDevice device = cameraDevice;
        faces = null;
        if (device == null || !previewStarted) {
            return;
        }
        device.setFaceDetection(enabled, found -> TaskExecutor.runOnUiThread(() -> {
            if (cameraDevice != device || surfaceView == null) {
                return;
            }
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setScale(device.getFacing() == CameraDevice.Facing.FACING_FRONT ? -1f : 1f, 1f);
            matrix.postRotate(getDisplayOrientation());
            matrix.postScale(surfaceView.getWidth() / 2000f, surfaceView.getHeight() / 2000f);
            matrix.postTranslate(surfaceView.getWidth() / 2f, surfaceView.getHeight() / 2f);
            CameraDevice.Face[] mapped = new CameraDevice.Face[found.length];
            for (int i = 0; i < found.length; i++) {
                android.graphics.RectF rect = new android.graphics.RectF(found[i].rect);
                matrix.mapRect(rect);
                android.graphics.Rect bounds = new android.graphics.Rect();
                rect.round(bounds);
                mapped[i] = new CameraDevice.Face(found[i].score, bounds);
            }
            faces = mapped;
        }));
    }

    public boolean isMetering() {
        return false;
    }

    public boolean canSwitchFacing(int cameraId) {
        return cameraIds.hasAlternative(cameraId);
    }

    public boolean canSwitchLens(int cameraId) {
        return cameraIds.isShared(cameraId);
    }

    // Opens the camera the application chose (or the one used last), unless it is open or opening.
    public void openCamera() {
        if (cameraDevice != null || cameraState == CAMERA_OPENING) {
            return;
        }
        openCamera(host.getStartCameraId(this), null);
    }

    public void openCamera(int cameraId, Callback<Boolean> callback) {
        if (!host.hasCameraPermission()) {
            Logger.info(TAG, "no camera permission");
            host.requestCameraPermission();
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
            return;
        }
        cameraState = CAMERA_OPENING;
        ready = false;
        final int id = cameraId;
        TaskExecutor.execute(new TaskExecutor.SimpleTask<CameraDevice>() {
            @Override
            public CameraDevice doInBackground() throws Throwable {
                return new CameraDevice(id, (error, disconnected) -> TaskExecutor.runOnUiThread(() -> onDeviceError(id)));
            }

            @Override
            public void onSuccess(CameraDevice device) {
                cameraDevice = device;
                cameraState = CAMERA_OPEN;
                previewSizes = device.getPreviewSizes();
                setupDevice();
                host.onCameraOpened(id);
                startPreview(new EngineResultCallback(AspectRatioHelper.this, System.currentTimeMillis(), false, callback, 0));
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Logger.error(TAG, "open camera " + id, t, true);
                cameraState = CAMERA_CLOSED;
                host.onCameraError();
                if (callback != null) {
                    callback.onResult(Boolean.FALSE);
                }
            }
        });
    }

    // The device failed: it closes, and a recording on it ends as an error (RecordingErrorHandler).
    private void onDeviceError(int cameraId) {
        Logger.warn(TAG, "camera device error", true);
        cancelTimer();
        closeCamera(null, new RecordingErrorHandler(this, cameraId));
        host.onCameraError();
    }

    // Picture size from the settings (size or aspect; largest otherwise) and a preview size of the same shape.
    public void setupDevice() {
        CameraDevice device = cameraDevice;
        if (device == null) {
            return;
        }
        List<CameraDevice.Size> pictureSizes = device.getPictureSizes();
        CameraDevice.Size picture = choosePictureSize(pictureSizes, host.getPictureSizeValue(device.cameraId));
        if (picture != null) {
            device.setPictureSize(picture.width, picture.height);
            supportsHighRes = (long) picture.width * picture.height >= 8000000L;
        }
        CameraDevice.Size preview = choosePreviewSize(device.getPreviewSizes(), picture);
        if (preview != null) {
            device.setPreviewSize(preview.width, preview.height);
        }
        previewSize = device.getPreviewSize();
        sensorRotation = device.getSensorOrientation();
        device.setDisplayOrientation(getDisplayOrientation());
        maxZoom = device.getMaxZoom();
        minExposure = device.getParameters().getMinExposureCompensation();
        maxExposure = device.getParameters().getMaxExposureCompensation();
        supportsBracketing = maxExposure > minExposure;
        settingSupported = new CameraParameters(device).isoValues != null;
        supportedFocusModes = device.getSupportedFocusModes();
        minZoom = 0;
        zoomEnabled = device.isZoomSupported();
        recordingEnabled = !device.getVideoSizes().isEmpty();
        displayRotation = getDisplayRotation();
        if (surfaceView != null) {
            surfaceView.requestLayout();
        }
    }

    // The wanted size ("W H"), else the largest of the wanted aspect ("W:H"), else the largest; a pick with no
    // ratio in it ("Full") takes the largest of the sizes wider than 16:9, else the largest.
    public static CameraDevice.Size choosePictureSize(List<CameraDevice.Size> sizes, String wanted) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        if (wanted != null && !wanted.isEmpty()) {
            String[] parts = wanted.trim().split(" ");
            if (parts.length == 2) {
                try {
                    CameraDevice.Size size = new CameraDevice.Size(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                    if (sizes.contains(size)) {
                        return size;
                    }
                } catch (NumberFormatException e) {
                    Logger.warn(TAG, "picture size " + wanted, false);
                }
            }
        }
        // an aspect such as 16:9 (the aspect popup's pick): the largest size of that shape (else the largest)
        String[] aspect = wanted == null ? new String[0] : wanted.trim().split(":");
        if (aspect.length == 2) {
            try {
                return choosePreviewSize(sizes, new CameraDevice.Size(Integer.parseInt(aspect[0]), Integer.parseInt(aspect[1])));
            } catch (NumberFormatException e) {
                Logger.warn(TAG, "picture aspect " + wanted, false);
            }
        }
        boolean full = wanted != null && !wanted.trim().isEmpty() && !wanted.contains(" ") && !wanted.contains(":");
        CameraDevice.Size best = null;
        CameraDevice.Size widest = null;
        for (CameraDevice.Size size : sizes) {
            if (best == null || (long) size.width * size.height > (long) best.width * best.height) {
                best = size;
            }
            if (full && (float) size.width / size.height > 1.7777778F
                    && (widest == null || (long) size.width * size.height > (long) widest.width * widest.height)) {
                widest = size;
            }
        }
        return widest != null ? widest : best;
    }

    public static CameraDevice.Size choosePreviewSize(List<CameraDevice.Size> sizes, CameraDevice.Size picture) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        double ratio = picture == null ? 4.0 / 3.0 : (double) picture.width / picture.height;
        CameraDevice.Size best = null;
        for (CameraDevice.Size size : sizes) {
            boolean sameShape = Math.abs((double) size.width / size.height - ratio) < 0.02;
            if (best == null) {
                best = size;
                continue;
            }
            boolean bestSameShape = Math.abs((double) best.width / best.height - ratio) < 0.02;
            if (sameShape && !bestSameShape
                    || sameShape == bestSameShape && (long) size.width * size.height > (long) best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    public int getDisplayRotation() {
        Context context = getContext();
        return context instanceof Activity ? getDisplayRotation((Activity) context) : 0;
    }

    // The degrees the activity's display is turned from its natural orientation.
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public int getDisplayOrientation() {
        CameraDevice device = cameraDevice;
        if (device == null) {
            return 0;
        }
        return getDisplayOrientation(device.getFacing() == CameraDevice.Facing.FACING_FRONT,
                device.getSensorOrientation(), getDisplayRotation());
    }

    // The preview's turn for a sensor mounted at sensorOrientation on a display turned by displayDegrees
    // (a front camera's preview is mirrored).
    public static int getDisplayOrientation(boolean front, int sensorOrientation, int displayDegrees) {
        if (front) {
            return (360 - (sensorOrientation + displayDegrees) % 360) % 360;
        }
        return (sensorOrientation - displayDegrees + 360) % 360;
    }

    // Rotation written into the JPEG for the way the device is held.
    public int getImageRotation() {
        CameraDevice device = cameraDevice;
        if (device == null) {
            return 0;
        }
        if (device.getFacing() == CameraDevice.Facing.FACING_FRONT) {
            return (device.getSensorOrientation() - deviceOrientation + 360) % 360;
        }
        return (device.getSensorOrientation() + deviceOrientation) % 360;
    }

    public void startPreview(Callback<Boolean> callback) {
        CameraDevice device = cameraDevice;
        if (device == null) {
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
            return;
        }
        Callback<Boolean> started = result -> {
            previewStarted = Boolean.TRUE.equals(result);
            ready = previewStarted;
            if (engine.isFaceDetection()) {
                applyFaceDetection(true);
            }
            if (callback != null) {
                callback.onResult(result);
            }
        };
        SurfaceTexture texture = host.getPreviewTexture();
        if (texture == null && surfaceView != null) {
            // The preview view has no surface yet: it is measured again once it has one, and the preview starts then.
            pendingPreview = started;
            return;
        }
        if (texture != null) {
            try {
                device.setPreviewTexture(texture);
            } catch (CameraDeviceException e) {
                Logger.error(TAG, "preview texture", e, true);
            }
        }
        startDevicePreview(device, started);
    }

    private void startDevicePreview(CameraDevice device, Callback<Boolean> callback) {
        if (device != cameraDevice) {
            callback.onResult(Boolean.FALSE);
            return;
        }
        StartPreviewTask task = new StartPreviewTask(taskRunner, device, callback);
        taskRunner.tasks.put(1, task);
        TaskExecutor.execute(task, 10);
    }

    // The shutter of the camera screen: a picture (or a series, after the self-timer), or in video mode
    // the start or the end of a recording.
    public void refreshPreview(boolean fromTimer) {
        prepareCapture();
        takePicture(fromTimer, true, true);
    }

    // Applies changed settings: the preview restarts with them (the camera opens when it is closed).
    public void refreshSettings() {
        if (cameraDevice == null) {
            openCamera();
            return;
        }
        if (isRecording()) {
            return;
        }
        setupDevice();
        startPreview(null);
    }

    // The device's session ends (its state changed) and starts again on the same camera.
    public void closeSession() {
        cancelTimer();
        sessionCameraId = cameraDevice != null ? cameraDevice.cameraId : host.getStartCameraId(this);
        closeCamera(null);
    }

    public void reopenSession() {
        openCamera(sessionCameraId, null);
    }

    public void prepareReopen() {
        cancelTimer();
        isBusy = false;
    }

    // Closes the device and opens it again (the same camera).
    // Without keepCamera the running recording is ended instead (the battery is nearly empty), keeping the file.
    public void reopen(boolean keepCamera, Callback<Boolean> callback) {
        if (!keepCamera) {
            if (isRecording()) {
                stopRecording(false, callback);
            } else if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
            return;
        }
        int cameraId = cameraDevice != null ? cameraDevice.cameraId : host.getStartCameraId(this);
        restoreLevel = cameraDevice != null;
        resetLevel = false;
        if (restoreLevel) {
            engine.savedLevel = cameraDevice.getZoomLevel();
        }
        closeCamera(result -> openCamera(cameraId, callback));
    }

    // Closes the device, then runs the task (on the main thread).
    public void closeAndRun(boolean stopPreview, Runnable task) {
        restoreLevel = false;
        resetLevel = true;
        closeCamera(result -> task.run());
    }

    public void switchCamera(int cameraId) {
        openCamera(cameraId, null);
    }

    public void close(boolean release, boolean notify) {
        close(release, (Callback<Boolean>) null);
    }

    public void close(boolean release, Callback<Boolean> callback) {
        cancelTimer();
        closeCamera(callback);
    }

    public void stop(boolean release, Callback<Boolean> callback) {
        close(release, callback);
    }

    // Closes the device through the engine's close step (EngineResultCallback, any kind but 0), which
    // releases it off the main thread; the callback hears the release's result.
    public void closeCamera(Callback<Boolean> callback) {
        closeCamera(callback, null);
    }

    // The same, the capture callback told when the release starts.
    public void closeCamera(Callback<Boolean> callback, CaptureCallback started) {
        boolean open = cameraDevice != null;
        closeCallback = callback;
        new EngineResultCallback(this, System.currentTimeMillis(), true, started, 1).onResult(Boolean.FALSE);
        if (!open) {
            closeCallback = null;
            cameraState = CAMERA_CLOSED;
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
        }
    }

    // Before the device closes: the preview being started is dropped and the engine is not ready.
    public void prepareForClose() {
        taskRunner.cancel(1);
        pendingPreview = null;
        ready = false;
        previewStarted = false;
    }

    // The open device's preview frames go to the listener (on) or nowhere.
    public void setPreviewListener(boolean on, android.hardware.Camera.PreviewCallback listener) {
        if (cameraDevice != null) {
            cameraDevice.camera.setPreviewCallback(on ? listener : null);
        }
    }

    // Stops and releases a closed device off the main thread; the capture callback hears that the release
    // starts, the close's callback its result.
    public class CameraReleaseTask extends ReleaseCameraTask {
        public CameraReleaseTask(CameraDevice device, CaptureCallback started) {
            super(taskRunner, device, AspectRatioHelper.this.onReleased(closeCallback));
            closeCallback = null;
            taskRunner.tasks.put(2, this);
            if (started != null) {
                started.onStart();
            }
        }

        @Override
        public Object doInBackground() {
            camera.stopPreview();
            return super.doInBackground();
        }
    }

    private Callback<Boolean> onReleased(Callback<Boolean> callback) {
        return result -> {
            cameraState = CAMERA_CLOSED;
            captureCount = 0;
            isBusy = false;
            if (callback != null) {
                callback.onResult(result);
            }
        };
    }

    public List<CameraDevice.Size> getPictureSizes() {
        return cameraDevice == null ? null : cameraDevice.getPictureSizes();
    }

    public List<String> getSupportedFlashModes() {
        return cameraDevice == null ? null : cameraDevice.getSupportedFlashModes();
    }

    public void prepareCapture() {
        restartPreview = true;
    }

    // The shutter: a self-timer first when one is set, then one picture or a series.
    public void takePicture(boolean fromTimer, boolean useTimer, boolean userAction) {
        if (cameraDevice == null || !ready) {
            Logger.info(TAG, "takePicture: camera not ready");
            return;
        }
        if (state == STATE_TIMER) {
            cancelTimer();
            return;
        }
        if (isVideoMode) {
            if (isRecording()) {
                stopRecording(false, null);
            } else if (state == STATE_IDLE) {
                startRecording(null);
            }
            return;
        }
        if (state != STATE_IDLE) {
            return;
        }
        burstCount = host.getRepeatCount();
        // the shutter step: the self-timer or the picture, the series count, then the preview banner
        new CallbackAdapter(this, !useTimer, 0).onResult(Boolean.TRUE);
    }

    public void startCountdown(long millis) {
        state = STATE_TIMER;
        countdownEnd = System.currentTimeMillis() + millis;
        host.updateCaptureState(true, false);
        final long[] remaining = {millis};
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                long left = remaining[0];
                remaining[0] -= 1000L;
                TaskExecutor.runOnUiThread(() -> {
                    if (state != STATE_TIMER || countdownTask != this) {
                        return;
                    }
                    if (left <= 0L) {
                        countdownTask.cancel();
                        countdownTask = null;
                        capture(false, true, timerCallback);
                    } else {
                        host.onCountdown(left);
                    }
                });
            }
        };
        timer.schedule(countdownTask, 0L, 1000L);
    }

    public void cancelTimer() {
        TimerTask task = countdownTask;
        if (task != null) {
            task.cancel();
            countdownTask = null;
        }
        if (state == STATE_TIMER) {
            state = STATE_IDLE;
            host.updateCaptureState(false, false);
        }
    }

    public void capture(boolean continuous, boolean fromTimer, Callback<Boolean> callback) {
        CameraDevice device = cameraDevice;
        if (device == null) {
            state = STATE_IDLE;
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
            return;
        }
        state = STATE_TAKING;
        isBusy = true;
        host.setBusy(true);
        host.updateCaptureState(true, false);
        device.setRotation(getImageRotation());
        // the photo mode: bracketing and HDR take a series at the lowest, middle and highest exposure
        AdjustOptions.AdjustOption mode = engine.getAdjustOption();
        if (bracketStep < 0 && supportsBracketing
                && (mode == AdjustOptions.AdjustOption.HDR || mode == AdjustOptions.AdjustOption.EXPO_BRACKETING)) {
            bracketStep = 0;
            bracketExposure = device.getExposureCompensation();
        }
        if (bracketStep >= 0) {
            device.setExposureCompensation(bracketStep == 0 ? minExposure : bracketStep == 1 ? (minExposure + maxExposure) / 2 : maxExposure);
        }
        final Date date = new Date();
        final TakePictureCallback done = new TakePictureCallback(callback);
        device.takePicture(host.isShutterSoundEnabled(), data -> TaskExecutor.runOnUiThread(() -> onPictureTaken(device, data, date, done)));
    }

    private void onPictureTaken(CameraDevice device, byte[] data, Date date, TakePictureCallback done) {
        previewStarted = false;
        if (data == null) {
            done.onComplete(false);
            return;
        }
        captureCount++;
        state = STATE_SAVING;
        saveTask = new TaskExecutor.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                return host.savePhoto(data, date);
            }

            @Override
            public void onSuccess(Boolean saved) {
                saveTask = null;
                host.onPhotoSaved(Boolean.TRUE.equals(saved));
                done.onComplete(Boolean.TRUE.equals(saved));
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                saveTask = null;
                host.onPhotoSaved(false);
                done.onComplete(false);
            }
        };
        AsyncTasks.execute(saveTask);
    }

    public void refreshControls(boolean enabled) {
        host.setBusy(!enabled);
    }

    public void updateControls() {
        refreshControls(!isBusy);
    }

    // Ends one picture: the preview runs again, and the next picture of a series follows.
    public class TakePictureCallback {
        public final AspectRatioHelper outer = AspectRatioHelper.this;
        public final Callback<Boolean> callback;

        public TakePictureCallback(Callback<Boolean> callback) {
            this.callback = callback;
        }

        public void onComplete(boolean success) {
            state = STATE_IDLE;
            isBusy = false;
            CameraDevice device = cameraDevice;
            boolean inSeries = success && bracketStep >= 0 && bracketStep < 2;
            boolean more = success && device != null && (inSeries || remainingShots != 0);
            if (bracketStep >= 0 && !(inSeries && more)) {
                bracketStep = -1;
                if (device != null) {
                    device.setExposureCompensation(bracketExposure);
                }
            }
            if (device != null && restartPreview) {
                startDevicePreview(device, started -> {
                    previewStarted = Boolean.TRUE.equals(started);
                    if (more) {
                        if (inSeries) {
                            bracketStep++;
                        } else if (remainingShots > 0) {
                            remainingShots--;
                        }
                        capture(true, false, callback);
                    }
                });
            }
            if (!more) {
                host.updateCaptureState(false, restartPreview);
                refreshControls(true);
                if (callback != null) {
                    callback.onResult(success);
                }
            }
        }
    }

    public boolean isPanelShown() {
        return false;
    }

    public void hidePanel(Callback<Boolean> callback) {
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }

    public void relayout() {
        displayRotation = getDisplayRotation();
        if (cameraDevice != null) {
            cameraDevice.setDisplayOrientation(getDisplayOrientation());
        }
        if (surfaceView != null) {
            surfaceView.requestLayout();
        }
    }

    // Fits the preview into the space offered, keeping the preview's aspect ratio.
    public void measure(int widthSpec, int heightSpec, int[] out) {
        Callback<Boolean> pending = pendingPreview;
        if (pending != null && cameraDevice != null && host.getPreviewTexture() != null) {
            pendingPreview = null;
            startPreview(pending);
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        CameraDevice.Size size = previewSize;
        if (size == null || width == 0 || height == 0) {
            out[0] = widthSpec;
            out[1] = heightSpec;
            return;
        }
        int displayOrientation = getDisplayOrientation();
        double ratio = displayOrientation % 180 == 0
                ? (double) size.width / size.height
                : (double) size.height / size.width;
        if (width > height * ratio) {
            width = (int) (height * ratio + 0.5);
        } else {
            height = (int) (width / ratio + 0.5);
        }
        out[0] = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        out[1] = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    }

    public String getSceneMode() {
        return cameraDevice == null ? null : cameraDevice.getSceneMode();
    }

    // The current zoom as a ratio (1.0 = no zoom).
    public float getZoom() {
        return cameraDevice == null ? 1f : ratioOf(cameraDevice.getZoomLevel());
    }

    // The largest zoom ratio the camera offers.
    public float getZoomRatio() {
        return cameraDevice == null ? 1f : ratioOf(maxZoom);
    }

    private float ratioOf(int level) {
        List<Integer> ratios = cameraDevice.getZoomRatios();
        return ratios.get(Math.max(0, Math.min(level, ratios.size() - 1))) / 100f;
    }

    // Zooms to the level whose ratio is nearest the given one.
    public void setZoom(float ratio, boolean notify) {
        if (cameraDevice == null) {
            return;
        }
        List<Integer> ratios = cameraDevice.getZoomRatios();
        int best = 0;
        for (int i = 1; i < ratios.size() && i <= maxZoom; i++) {
            if (Math.abs(ratios.get(i) / 100f - ratio) < Math.abs(ratios.get(best) / 100f - ratio)) {
                best = i;
            }
        }
        applyZoom(best);
    }

    public void applyZoom(int level) {
        if (cameraDevice != null) {
            cameraDevice.setZoom(level);
        }
    }

    public void resetFocus(boolean cancelOnly, boolean reset) {
        hasTapPoint = false;
        focusState = FOCUS_IDLE;
        focusStartTime = -1L;
        if (cameraDevice != null && reset) {
            cameraDevice.cancelAutoFocus();
        }
    }
    public boolean isVideoRecording() {
        return isRecording();
    }

    public boolean isVideoRecordingPaused() {
        return isRecordingPaused();
    }

    // The recorded time in milliseconds, for the subtitles written beside the video.
    public long getVideoTime() {
        return Math.max(0L, getRecordingDuration());
    }

    public boolean isRecordingPaused() {
        return mediaRecorder != null && paused;
    }

    // Milliseconds recorded so far, pauses left out; -1 before the recorder has started.
    public long getRecordingDuration() {
        if (mediaRecorder == null || !recordingStarted) {
            return -1L;
        }
        return activeDuration + (paused ? 0L : System.currentTimeMillis() - lastResumeTime);
    }

    // The recorder settings: the camera's profile of the stored quality (else its high-quality one), or plain
    // MPEG-4 at the preview size; the square module records the camera's square size of that height.
    public RecordingProfile getRecordingProfile(CameraDevice device) {
        RecordingProfile profile = null;
        try {
            CamcorderProfile camcorderProfile = getProfile(engine.getVideoQuality());
            if (camcorderProfile == null && CamcorderProfile.hasProfile(device.cameraId, CamcorderProfile.QUALITY_HIGH)) {
                camcorderProfile = CamcorderProfile.get(device.cameraId, CamcorderProfile.QUALITY_HIGH);
            }
            if (camcorderProfile != null) {
                profile = new RecordingProfile(camcorderProfile);
            }
        } catch (RuntimeException e) {
            Logger.error(TAG, "camcorder profile", e, true);
        }
        if (profile == null) {
            profile = new RecordingProfile();
            CameraDevice.Size size = previewSize != null ? previewSize : device.getPreviewSize();
            profile.audioEnabled = true;
            profile.audioSource = MediaRecorder.AudioSource.CAMCORDER;
            profile.audioCodec = MediaRecorder.AudioEncoder.AAC;
            profile.audioChannels = 1;
            profile.audioBitRate = 128000;
            profile.audioSampleRate = 44100;
            profile.videoSource = MediaRecorder.VideoSource.CAMERA;
            profile.outputFormat = MediaRecorder.OutputFormat.MPEG_4;
            profile.videoCodec = MediaRecorder.VideoEncoder.H264;
            profile.videoFrameRate = 30;
            profile.captureRate = 30;
            profile.videoBitRate = 8000000;
            profile.videoFrameWidth = size.width;
            profile.videoFrameHeight = size.height;
        }
        controller.CameraController owner = engine.owner;
        int side = Math.min(profile.videoFrameWidth, profile.videoFrameHeight);
        if (owner.currentModePanel instanceof BaseModule && ((BaseModule) owner.currentModePanel).isSquareMode()) {
            CameraDevice.Size square = null;
            for (CameraDevice.Size size : device.getVideoSizes()) {
                if (owner.hasSquareSize(java.util.Collections.singletonList(size), (long) side * side)
                        && (square == null || size.width < square.width)) {
                    square = size;
                }
            }
            if (square != null) {
                profile.videoFrameWidth = square.width;
                profile.videoFrameHeight = square.height;
            }
        }
        profile.audioEnabled = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        return profile;
    }

    // The output of a new recording, named after the time; the session keeps the name.
    public OutputTarget createOutputTarget() {
        sessionState.outputPath = newVideoName();
        return createOutputTarget(sessionState.outputPath);
    }

    public static String newVideoName() {
        return "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    // Where the recorder writes: a file of that name in the camera folder before scoped storage, else a pending
    // MediaStore entry in that folder (type 2), published when the recording ends; the date/location subtitles go
    // beside it.
    public OutputTarget createOutputTarget(String name) {
        OutputTarget target = new OutputTarget();
        if (SdkVersion.isScopedStorage()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            try {
                target.uri = getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (target.uri == null) {
                    throw new IOException("no MediaStore entry for " + name);
                }
                target.type = 2;
                target.fileDescriptor = getContext().getContentResolver().openFileDescriptor(target.uri, "rw");
                return target;
            } catch (IOException | RuntimeException e) {
                Logger.error(TAG, "create " + name, e, true);
                if (target.uri != null) {
                    getContext().getContentResolver().delete(target.uri, null, null);
                }
                return null;
            }
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.warn(TAG, "cannot create " + dir, true);
            return null;
        }
        target.type = 1;
        File file = new File(dir, name);
        try {
            if (!file.createNewFile()) {
                Logger.warn(TAG, file + " exists", false);
            }
        } catch (IOException e) {
            Logger.error(TAG, "create " + file, e, true);
            return null;
        }
        target.path = file.getAbsolutePath();
        return target;
    }

    // Starts recording on the open camera; the callback hears whether the recorder started.
    public void startRecording(Callback<Boolean> callback) {
        CameraDevice device = cameraDevice;
        if (device == null || mediaRecorder != null || recordingInProgress) {
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
            return;
        }
        OutputTarget target = createOutputTarget();
        MediaRecorder recorder = new MediaRecorder();
        RecordingProfile profile = null;
        boolean unlocked = false;
        try {
            if (target == null) {
                throw new IOException("no place to record");
            }
            device.unlock();
            unlocked = true;
            recorder.setCamera(device.camera);
            profile = getRecordingProfile(device);
            profile.applyTo(recorder);
            recorder.setOrientationHint(getImageRotation());
            if (maxDurationSeconds > 0) {
                recorder.setMaxDuration(maxDurationSeconds * 1000);
            }
            if (target.fileDescriptor != null) {
                recorder.setOutputFile(target.fileDescriptor.getFileDescriptor());
            } else {
                recorder.setOutputFile(target.path);
            }
            recorder.setOnErrorListener(new RecorderErrorListener(this));
            recorder.setOnInfoListener(new RecorderInfoListener(this));
            recorder.prepare();
        } catch (IOException | RuntimeException e) {
            Logger.error(TAG, "prepare recorder", e, true);
            recorder.reset();
            recorder.release();
            if (unlocked) {
                device.lock();
            }
            Toast.makeText(getContext(), R.string.failed_to_record_video, Toast.LENGTH_SHORT).show();
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
            return;
        }
        mediaRecorder = recorder;
        currentOutput = target;
        recordingInProgress = true;
        paused = false;
        stopRequested = false;
        activeDuration = 0L;
        engine.onOutputReady(target.type, target.uri, target.path);
        host.updateCaptureState(true, false);
        StartRecordingCallback started = new StartRecordingCallback(this, recorder, false, profile, callback);
        taskRunner.startRecording(recorder, result -> {
            if (mediaRecorder != recorder) {
                recordingInProgress = false;
                return;
            }
            lastResumeTime = System.currentTimeMillis();
            started.onResult(result);
        });
    }

    // Stops the recorder off the main thread, then keeps and registers the file.
    public void stopRecording(boolean restart, Callback<Boolean> callback) {
        MediaRecorder recorder = mediaRecorder;
        if (recorder == null || taskRunner.isRunning(4)) {
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
            return;
        }
        stopRequested = true;
        StopRecordingTask task = new StopRecordingTask(taskRunner, recorder,
                result -> finishRecording(Boolean.TRUE.equals(result), callback));
        taskRunner.tasks.put(4, task);
        TaskExecutor.execute(task, 10);
    }

    // Stops the recording (after an error, or at a time or file size limit of the recorder), then runs the task
    // with whether the file was kept.
    public void runOutputTask(boolean restart, Callback<Boolean> task) {
        if (mediaRecorder == null) {
            return;
        }
        stopRecording(restart, task);
    }

    // Releases the recorder and gives the camera back; a recording that stopped well is kept and registered.
    public void finishRecording(boolean success, Callback<Boolean> callback) {
        MediaRecorder recorder = mediaRecorder;
        OutputTarget target = currentOutput;
        mediaRecorder = null;
        currentOutput = new OutputTarget();
        if (recorder != null) {
            recorder.reset();
            recorder.release();
        }
        if (cameraDevice != null) {
            try {
                cameraDevice.lock();
            } catch (RuntimeException e) {
                Logger.error(TAG, "lock camera", e, true);
            }
        }
        for (TimerTask task : new TimerTask[]{uiUpdateTask, batteryCheckTask}) {
            if (task != null) {
                task.cancel();
            }
        }
        uiUpdateTask = null;
        batteryCheckTask = null;
        engine.cleanUp();
        paused = false;
        recordingStarted = false;
        recordingInProgress = false;
        stopRequested = false;
        maxDurationSeconds = 0;
        target.close();
        boolean saved = false;
        if (target.uri != null) {
            if (success) {
                saved = publishVideo(target.uri);
            } else {
                getContext().getContentResolver().delete(target.uri, null, null);
            }
        } else if (target.path != null) {
            File file = new File(target.path);
            if (success && file.exists()) {
                saved = publishVideo(file);
            } else if (file.exists() && file.length() == 0L && !file.delete()) {
                Logger.warn(TAG, "cannot delete " + file, false);
            }
        }
        host.updateCaptureState(false, true);
        refreshControls(true);
        if (callback != null) {
            callback.onResult(saved);
        }
    }

    // Registers the video: a scan of the file in the camera folder.
    public boolean publishVideo(File file) {
        MediaScannerConnection.scanFile(getContext(), new String[]{file.getAbsolutePath()}, new String[]{"video/mp4"}, null);
        lastVideoUri = Uri.fromFile(file);
        return true;
    }

    // Publishes the pending MediaStore entry the recorder wrote (or, when that fails, lets it go).
    public boolean publishVideo(Uri uri) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        try {
            getContext().getContentResolver().update(uri, values, null, null);
            lastVideoUri = uri;
            return true;
        } catch (RuntimeException e) {
            Logger.error(TAG, "publish " + uri, e, true);
            getContext().getContentResolver().delete(uri, null, null);
            Toast.makeText(getContext(), R.string.copy_move_failed, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    // A pending state change of the engine, told back through UiCallback.
    public static class StateTask {
        public static final String TAG = "StateTask";
        public final AspectRatioHelper outer;

        public StateTask(AspectRatioHelper outer) {
            this.outer = outer;
        }
    }
}
