package app.camera.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import camera.CameraDevice;
import camera.CameraDeviceException;
import app.camera3.CameraEngine;
import camera.CameraIds;
import lib.commons.utils.AsyncTasks;
import lib.commons.utils.Callbacks.Callback;
import lib.commons.utils.TaskExecutor;
import logging.Logger;

import android.media.MediaRecorder;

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
    public boolean recordingPaused;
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
    public int uiRotation;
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
    public int focusState = 3;
    public long focusStartTime = -1L;
    public CameraDevice.Face[] faces;
    public int minZoom;
    public int maxZoom;
    public boolean zoomEnabled;
    public boolean recordingEnabled;
    public int displayRotation;

    public AspectRatioHelper(CameraEngine host, View modulePicker) {
        this.host = host;
        this.modulePicker = modulePicker;
    }

    public Context getContext() {
        return host.getContext();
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
        return focusState == 1;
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
                return new CameraDevice(id, (error, disconnected) -> TaskExecutor.runOnUiThread(() -> onDeviceError()));
            }

            @Override
            public void onSuccess(CameraDevice device) {
                cameraDevice = device;
                cameraState = CAMERA_OPEN;
                setupDevice();
                host.onCameraOpened(id);
                startPreview(callback);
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

    private void onDeviceError() {
        Logger.warn(TAG, "camera device error", true);
        close(false, true);
        host.onCameraError();
    }

    // Picture size from the settings (largest otherwise) and a preview size of the same shape.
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
        minZoom = 0;
        zoomEnabled = device.isZoomSupported();
        recordingEnabled = !device.getVideoSizes().isEmpty();
        displayRotation = getDisplayRotation();
        if (surfaceView != null) {
            surfaceView.requestLayout();
        }
    }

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
        CameraDevice.Size best = sizes.get(0);
        for (CameraDevice.Size size : sizes) {
            if ((long) size.width * size.height > (long) best.width * best.height) {
                best = size;
            }
        }
        return best;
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
        if (context instanceof Activity) {
            WindowManager wm = ((Activity) context).getWindowManager();
            switch (wm.getDefaultDisplay().getRotation()) {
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
        return 0;
    }

    public int getDisplayOrientation() {
        CameraDevice device = cameraDevice;
        if (device == null) {
            return 0;
        }
        int degrees = getDisplayRotation();
        if (device.getFacing() == CameraDevice.Facing.FACING_FRONT) {
            return (360 - (device.getSensorOrientation() + degrees) % 360) % 360;
        }
        return (device.getSensorOrientation() - degrees + 360) % 360;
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

    public void refreshPreview(boolean reopen) {
        if (cameraDevice == null) {
            openCamera();
            return;
        }
        if (reopen) {
            reopen(true, null);
        } else {
            setupDevice();
            startPreview(null);
        }
    }

    public void prepareReopen() {
        cancelTimer();
        isBusy = false;
    }

    // Closes the device and opens it again (the same camera).
    public void reopen(boolean keepCamera, Callback<Boolean> callback) {
        int cameraId = cameraDevice != null ? cameraDevice.cameraId : host.getStartCameraId(this);
        closeCamera(result -> openCamera(cameraId, callback));
    }

    // Closes the device, then runs the task (on the main thread).
    public void closeAndRun(boolean stopPreview, Runnable task) {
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

    public void closeCamera(Callback<Boolean> callback) {
        CameraDevice device = cameraDevice;
        taskRunner.cancel(1);
        pendingPreview = null;
        cameraDevice = null;
        ready = false;
        previewStarted = false;
        if (device == null) {
            cameraState = CAMERA_CLOSED;
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
            return;
        }
        cameraState = CAMERA_RELEASING;
        device.stopPreview();
        ReleaseCameraTask task = new ReleaseCameraTask(taskRunner, device, result -> {
            cameraState = CAMERA_CLOSED;
            captureCount = 0;
            isBusy = false;
            if (callback != null) {
                callback.onResult((Boolean) result);
            }
        });
        taskRunner.tasks.put(2, task);
        TaskExecutor.execute(task, 10);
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
        if (state != STATE_IDLE || isVideoMode) {
            return;
        }
        int repeat = host.getRepeatCount();
        remainingShots = repeat < 0 ? -1 : Math.max(0, repeat - 1);
        long timerMillis = useTimer ? host.getTimerMillis() : 0L;
        if (timerMillis > 0L) {
            startCountdown(timerMillis);
        } else {
            capture(false, false, null);
        }
    }

    public void startCountdown(long millis) {
        state = STATE_TIMER;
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
                        capture(false, true, null);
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
            boolean more = success && device != null && remainingShots != 0;
            if (device != null && restartPreview) {
                startDevicePreview(device, started -> {
                    previewStarted = Boolean.TRUE.equals(started);
                    if (more) {
                        if (remainingShots > 0) {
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
        focusState = 3;
        focusStartTime = -1L;
        if (cameraDevice != null && reset) {
            cameraDevice.cancelAutoFocus();
        }
    }
}
