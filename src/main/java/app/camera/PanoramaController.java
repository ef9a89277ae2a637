/*
 * attachViews must run first: it builds the view tree, the wake lock, the preview renderer and the
 * shared PanoramaState, and it makes this controller that state's listener. onStart opens the back
 * camera and starts its preview. Each preview frame goes through onPreviewFrame to the
 * FrameRenderer and then to a task on the main thread. PanoramaState reports progress through
 * onMosaicProgress, which moves the bar or ends the capture. A non-aborted stopCapture starts two
 * worker threads. panoState, isProcessing and isStopping gate the shutter and back keys until
 * onProcessingDone restores the preview; that runs directly or through handler messages 2 and 3.
 */
package app.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.android.camera.Mosaic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.camera.overlay.AspectRatioHelper;
import app.camera2.CameraManager;
import app.camera2.FrameRenderer;
import app.camera2.PanoramaState;
import app.camera2.PreviewHost;
import app.camera2.PreviewRenderer;
import app.camera3.MediaItem;
import app.dialog.MediaWriter;
import app.gallery.ThumbnailUtils;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraAppImpl;
import galdator.hd.camera.widget.ModulePicker;
import lib.commons.utils.AppContext;
import lib.commons.utils.ToastUtils;
import logging.Logger;

// The panorama module: a GL preview of the back camera; the shutter starts collecting preview frames
// into the mosaic and stops it (or it stops by itself when full); the stitched image is saved through
// PhotoSaveTask.
public class PanoramaController implements CameraPreviewListener, PreviewRenderer.FrameListener,
        PreviewHost.RenderClient, PanoramaState.PanoramaListener, Camera.PreviewCallback {
    /**
     * Serves as both the log tag and the wake lock tag.
     */
    public static final String TAG = "PanoramaController";

    public CameraActivity activity;
    public ViewGroup container;
    public ModulePicker modulePicker;
    public FrameLayout rootView;
    public PreviewHost glRootView;
    public ImageButton shutterButton;
    public ProgressBar progressBar;
    public MediaItem appComponent;
    public MediaWriter dialogHelper;
    public PowerManager.WakeLock wakeLock;
    public PanoramaState mosaicEngine;
    public PreviewRenderer previewRenderer;
    public FrameRenderer renderer;
    public app.camera2.CameraController.CameraCommands camera;
    /**
     * Stays -1 until openCamera picks an id; getDisplayOrientation and computeCaptureRotation
     * index cameraInfos with it, so they need openCamera to have run.
     */
    public int cameraId = -1;
    public int previewWidth;
    public int previewHeight;
    /**
     * onProcessingDone calls notifyAll on this monitor, waking any thread waiting on it.
     */
    public final Object lock = new Object();
    /**
     * True from a non-aborted stopCapture until onProcessingDone. While it is true, the shutter is
     * ignored and back only sets isStopping. It is volatile so other threads see the writes.
     */
    public volatile boolean isProcessing;
    /**
     * Set when back is pressed during stitching; cleared when stitching starts and when it ends.
     */
    public volatile boolean isStopping;
    /**
     * Starts true and turns false in onStart; onPreviewFrame drops frames while it is true.
     */
    public boolean isPaused = true;
    // 0: preview only, 1: collecting frames
    public int panoState;
    public long startTime;
    /**
     * Fixed at capture start, so turning the device mid-sweep does not change it.
     */
    public int captureRotation;

    // 2: the mosaic failed; 3: stitching ended (saved, failed or cancelled), back to the preview.
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 2 shows the save-failure toast before the common cleanup. Messages with any
            // other what are ignored.
            if (msg.what == 2) {
                ToastUtils.show(activity, R.string.failed_to_save_photo);
            }
            if (msg.what == 2 || msg.what == 3) {
                onProcessingDone();
            }
        }
    };

    /**
     * Where and how a saved panorama was written, with its success flag.
     */
    public static final class SaveRequest {
        public final boolean success;
        public final File file;
        public final Uri uri;
        // 1: a SAF document, 2: a MediaStore entry, 0: a file
        public final int saveMode;

        public SaveRequest(boolean success, File file, Uri uri, int saveMode) {
            this.success = success;
            this.file = file;
            this.uri = uri;
            this.saveMode = saveMode;
        }
    }

    /**
     * A failed stitch is success false with null data and a 0×0 size.
     */
    public static final class MosaicResult {
        public final boolean success;
        public final byte[] data;
        public final int width;
        public final int height;

        public MosaicResult(boolean success, byte[] data, int width, int height) {
            this.success = success;
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    public static MediaItem getAppComponent(PanoramaController controller) {
        return controller.appComponent;
    }

    public static CameraActivity getActivity(PanoramaController controller) {
        return controller.activity;
    }

    // The picture is written: it becomes the newest media.
    public static void onPhotoWritten(PanoramaController controller, File file, Uri uri, long dateMillis, int orientation) {
        // The log shows the uri when there is one, otherwise the file.
        Logger.debug(TAG, "saved " + (uri != null ? uri : file) + " at " + dateMillis + ", rotation " + orientation);
        // The uri is preferred; a file-only save is wrapped with Uri.fromFile, so the newest media
        // always gets a uri.
        controller.appComponent.setSaved(uri != null ? uri : Uri.fromFile(file));
    }

    // Shows the saved picture, made small and turned upright, on the gallery button.
    public static void processPhoto(PanoramaController controller, byte[] jpeg, int width, int orientation) {
        CameraActivity activity = controller.activity;
        // Nothing is shown once the activity is finishing or destroyed, or when there are no
        // bytes.
        if (jpeg == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decode scale is the largest power of two not above width/256, and at least 1.
        // Example: width 4000 gives 15, then 8, so the thumbnail decodes at 500 wide. Width 300
        // gives 1.
        options.inSampleSize = Math.max(1, Integer.highestOneBit(Math.max(1, width / 256)));
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        // Bytes that do not decode as an image end the method without a thumbnail.
        if (bitmap == null) {
            return;
        }
        // Orientation 0 or 360 skips the rotation; 90 builds a rotated copy with filtering.
        if (orientation % 360 != 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setRotate(orientation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the source itself, so the source is recycled only when a new
            // bitmap was made.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        ThumbnailUtils.showThumbnail(activity, bitmap);
    }

    @Override
    public void attachViews(CameraActivity activity, ViewGroup previewContainer, ModulePicker modulePicker, boolean isFullScreen) {
        this.activity = activity;
        this.container = previewContainer;
        this.modulePicker = modulePicker;
        // The application is cast to CameraAppImpl to reach its MediaItem component.
        appComponent = ((CameraAppImpl) activity.getApplication()).getAppComponent();
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        // With reference counting off, one release frees the lock however many times it was
        // acquired.
        wakeLock.setReferenceCounted(false);
        // The engine is one shared instance, created on first use. Setting its listener here
        // routes onMosaicProgress to this controller.
        if (PanoramaState.instance == null) {
            PanoramaState.instance = new PanoramaState();
        }
        mosaicEngine = PanoramaState.instance;
        mosaicEngine.listener = this;
        previewRenderer = new PreviewRenderer(this);

        rootView = new FrameLayout(activity);
        glRootView = new PreviewHost(activity);
        // The GL view starts hidden; closeCamera hides it again.
        glRootView.setVisibility(View.INVISIBLE);
        rootView.addView(glRootView, new FrameLayout.LayoutParams(-1, -1));

        // The shutter is a square four times dp_16 wide, lifted from the bottom edge by half its
        // size.
        int size = activity.getResources().getDimensionPixelSize(R.dimen.dp_16) * 4;
        shutterButton = new ImageButton(activity);
        shutterButton.setBackgroundResource(R.drawable.shape_panorama_shutter);
        FrameLayout.LayoutParams shutterParams = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = size / 2;
        shutterButton.setOnClickListener(v -> onShutterClick());
        rootView.addView(shutterButton, shutterParams);

        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the bar spans the width at its own height,
        // centred.
        rootView.addView(progressBar, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));

        previewContainer.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
        // The frame renderer is built last because it needs the GL view, the preview renderer and
        // the engine set up above.
        renderer = new FrameRenderer(glRootView, previewRenderer, mosaicEngine);
    }

    @Override
    public void reset() {
    }

    @Override
    public void onStart() {
        isPaused = false;
        // The screen stays on while the module is started.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        glRootView.onResume();
        openCamera();
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        isPaused = true;
        // A running capture is aborted, with no stitching, before the camera closes.
        if (panoState == 1) {
            stopCapture(true);
        }
        closeCamera();
        glRootView.onPause();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // The preview orientation is updated only while a camera is open.
        if (camera != null) {
            camera.setDisplayOrientation(getDisplayOrientation());
        }
    }

    // Leaving the module: the capture stops and the camera is closed before the callback runs.
    @Override
    public void requestPermission(AppContext.Callback<Boolean> callback) {
        // Same order as onPause: abort a running capture, close the camera, then report true to
        // the caller.
        isPaused = true;
        if (panoState == 1) {
            stopCapture(true);
        }
        closeCamera();
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // During stitching, back is consumed and only asks to stop. During a capture, back aborts
        // it. Otherwise false lets the activity handle back.
        if (isProcessing) {
            isStopping = true;
            return true;
        }
        if (panoState == 1) {
            stopCapture(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are never consumed here.
        return false;
    }

    @Override
    public void release() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onDestroy() {
        // The wake lock is released only if it is held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // The shared engine's listener is cleared only if it still points here, so a listener set
        // later by someone else stays.
        if (mosaicEngine != null && mosaicEngine.listener == this) {
            mosaicEngine.listener = null;
        }
    }

    public void openCamera() {
        CameraManager manager = CameraManager.getInstance();
        // With no cameras, camera stays null and onShutterClick ignores taps.
        if (manager.numberOfCameras <= 0) {
            Logger.warn(TAG, "no camera", false);
            return;
        }
        // The back camera is used when CameraManager knows one; otherwise id 0.
        cameraId = manager.backCameraId != -1 ? manager.backCameraId : 0;
        camera = manager.open(cameraId);
        if (camera == null) {
            Logger.warn(TAG, "camera " + cameraId + " did not open", false);
            return;
        }
        Camera.Parameters parameters = manager.parameters;
        List<Camera.Size> sizes = new ArrayList<>(parameters.getSupportedPreviewSizes());
        // Sizes are checked in the comparator's order. The first one whose area is at most 921,600
        // (1280×720) wins; if none qualifies, the last size in that order is kept.
        Collections.sort(sizes, SizeComparator.BY_SIZE);
        Camera.Size chosen = sizes.get(sizes.size() - 1);
        for (Camera.Size size : sizes) {
            if (size.width * size.height <= 1280 * 720) {
                chosen = size;
                break;
            }
        }
        parameters.setPreviewSize(chosen.width, chosen.height);
        // NV21 is the format the buffer size below is computed for.
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        previewWidth = chosen.width;
        previewHeight = chosen.height;

        mosaicEngine.panoramaWidth = previewWidth;
        mosaicEngine.panoramaHeight = previewHeight;
        // Mosaic memory is sized to the chosen preview, so it must be set before frames arrive.
        mosaicEngine.mosaic.allocateMosaicMemory(previewWidth, previewHeight);

        previewRenderer.setSize(previewWidth, previewHeight);
        previewRenderer.initialize();
        previewRenderer.setPreviewSize(previewWidth, previewHeight);
        camera.setDisplayOrientation(getDisplayOrientation());
        camera.setPreviewTexture(previewRenderer.surfaceTexture);
        camera.setPreviewCallbackWithBuffer(this);
        // NV21 uses 12 bits per pixel; 1280×720 gives 1,382,400 bytes per buffer.
        int bufferSize = previewWidth * previewHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
        // With buffered callbacks, frames arrive only in added buffers. Two buffers let the camera
        // fill one while the other is handled; onPreviewFrame hands each one back.
        camera.addCallbackBuffer(new byte[bufferSize]);
        camera.addCallbackBuffer(new byte[bufferSize]);
        camera.startPreview();
    }

    public void closeCamera() {
        if (camera != null) {
            // The frame callback is removed before the preview stops, so no frame arrives for a
            // camera being closed.
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            CameraManager.getInstance().closeCamera();
            camera = null;
        }
        // The renderer is released only if it still has a surface texture.
        if (previewRenderer != null && previewRenderer.surfaceTexture != null) {
            previewRenderer.release();
        }
        if (glRootView != null) {
            glRootView.setVisibility(View.INVISIBLE);
        }
    }

    // A preview frame: it is kept for the mosaic and the frame step runs on the main thread.
    @Override
    public void onPreviewFrame(byte[] data, Camera unused) {
        if (isPaused || data == null) {
            return;
        }
        // The frame is copied because the buffer goes back to the camera on the next line and will
        // be overwritten.
        renderer.setLatestFrame(data.clone());
        if (camera != null) {
            camera.addCallbackBuffer(data);
        }
        activity.runOnUiThread(new TaskRunnable(this, 0));
    }

    @Override
    public void requestRender() {
        glRootView.requestRender();
    }

    @Override
    public void onMosaicProgress(boolean isFinished, float panningRateX, float panningRateY, float progressX, float progressY) {
        // A finished sweep ends the capture like a tap does, with stitching. Otherwise the bar
        // shows |progressX|/4 capped at 100: -200 gives 50, and 480 gives 100.
        if (isFinished) {
            stopCapture(false);
        } else {
            progressBar.setProgress(Math.min(100, (int) Math.abs(progressX / 4f)));
        }
    }

    public void onShutterClick() {
        // Taps are ignored while stitching or with no open camera.
        if (isProcessing || camera == null) {
            return;
        }
        if (panoState == 0) {
            startCapture();
        } else {
            stopCapture(false);
        }
    }

    public void startCapture() {
        panoState = 1;
        startTime = System.currentTimeMillis();
        captureRotation = computeCaptureRotation();
        // The engine is reset before started is set, so frames from an earlier sweep are not
        // reused.
        mosaicEngine.reset();
        mosaicEngine.started = true;
        shutterButton.setActivated(true);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        // The module picker stays disabled until onProcessingDone.
        activity.setPickerEnabled(false);
    }

    // Stops collecting frames; unless aborted, the frames are stitched and saved off the main thread.
    public void stopCapture(boolean aborted) {
        // Does nothing unless frames are being collected, so a finished sweep and a tap at the
        // same time stop the capture once.
        if (panoState != 1) {
            return;
        }
        panoState = 0;
        mosaicEngine.started = false;
        shutterButton.setActivated(false);
        // An aborted capture skips stitching and returns straight to the preview.
        if (aborted) {
            onProcessingDone();
            return;
        }
        isStopping = false;
        // isProcessing is set and the shutter disabled before the threads start, so a second tap
        // cannot start another stitch.
        isProcessing = true;
        progressBar.setProgress(0);
        shutterButton.setEnabled(false);
        new ProgressPollThread(this).start();
        new FrameCaptureThread(this).start();
    }

    public void onProcessingDone() {
        // Clears both flags, wakes any thread waiting on lock, resets the engine and restores the
        // shutter, the picker and the bar.
        isProcessing = false;
        isStopping = false;
        synchronized (lock) {
            lock.notifyAll();
        }
        mosaicEngine.reset();
        mosaicEngine.started = false;
        progressBar.setVisibility(View.GONE);
        shutterButton.setEnabled(true);
        activity.setPickerEnabled(true);
    }

    // Stitches the collected frames; null when cancelled.
    public MosaicResult buildMosaicResult(boolean highRes) {
        Mosaic mosaic = mosaicEngine.mosaic;
        // A cancelled stitch returns null; any other non-OK result returns a failed MosaicResult.
        int ret = mosaic.createMosaic(highRes);
        if (ret == Mosaic.MOSAIC_RET_CANCELLED) {
            return null;
        }
        if (ret != Mosaic.MOSAIC_RET_OK) {
            return new MosaicResult(false, null, 0, 0);
        }
        int width = mosaic.getMosaicWidth();
        int height = mosaic.getMosaicHeight();
        // getFinalMosaic supplies the pixels as ARGB ints for a width×height bitmap. It is
        // JPEG-encoded at quality 95 and recycled once encoded.
        Bitmap bitmap = Bitmap.createBitmap(mosaic.getFinalMosaic(), width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        bitmap.recycle();
        if (!compressed) {
            return new MosaicResult(false, null, 0, 0);
        }
        return new MosaicResult(true, out.toByteArray(), width, height);
    }

    public int getCaptureRotation() {
        return captureRotation;
    }

    public int getDisplayRotation() {
        return AspectRatioHelper.getDisplayRotation(activity);
    }

    public int getDisplayOrientation() {
        // Uses the camera's facing and sensor orientation, with the current display rotation.
        Camera.CameraInfo info = CameraManager.getInstance().cameraInfos[cameraId];
        return AspectRatioHelper.getDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT,
                info.orientation, getDisplayRotation());
    }

    public int computeCaptureRotation() {
        Camera.CameraInfo info = CameraManager.getInstance().cameraInfos[cameraId];
        int degrees = getDisplayRotation();
        // Front camera: (sensor + display) mod 360, so 270 and 90 give 0. Back camera: (sensor −
        // display + 360) mod 360, so 90 and 270 give 180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
