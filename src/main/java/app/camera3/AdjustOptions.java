package app.camera3;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.AdConfig;
import app.camera.module.CameraUiHost;
import app.camera.module.ProModeModule;
import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.CameraOverlayRenderer;
import app.camera.overlay.SessionState;
import app.device.ConfigManager;
import app.device.SdkVersion;
import app.dialog.MediaWriter;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import lib.commons.utils.TaskExecutor;
import logging.Logger;
import storage.Keys;

// The application side of the camera engine: the settings it reads, the camera permission, where and how
// a picture is saved, and the screen state while capturing.
public class AdjustOptions implements CameraEngine {
    public static final String TAG = "AdjustOptions";

    public final controller.CameraController owner;
    public final controller.CameraController controller;
    public final Context context;
    public final ConfigManager config;
    public final ConfigManager modulePrefs;
    public final MediaItem mediaPreview;
    public final LocationTracker locationTracker;
    public final FrameProcessor frameProcessor;
    public final CameraOverlayRenderer overlayRenderer;
    public final controller.CameraController host;
    public final ConfigManager prefs;
    public final CameraOverlayRenderer renderer;
    public final LocationTracker worker;
    public MediaWriter mediaWriter;
    public int lastCameraId;
    public boolean useLastCameraId;
    public int captureCount;
    public int captureMode;
    public boolean busy;
    public boolean controlsLocked;
    public Uri lastSavedUri;
    public int focusIndex = -1;
    public long photoModeDeadline;
    public final ConfigManager store;
    public java.util.TimerTask recordingWriterTask;
    public File videoFile;
    public Uri videoUri;
    public final MediaItem storage;
    public final java.util.Timer recordingTimer = new java.util.Timer();
    public boolean hasError;
    public int errorCode;
    // The zoom level of the camera before the engine reopened it.
    public int savedLevel;
    // The preview overlay's redraw (focus indicator, level line, recording ring): reset takes it off, update posts it.
    public final Indicator indicator = new Indicator();

    public class Indicator {
        public void reset() {
            galdator.hd.camera.main.preview.DrawPreviewView view = ((CameraUiHost) owner.currentModePanel).drawPreviewView;
            if (view != null) {
                view.handler.removeCallbacks(view.redrawRunnable);
            }
        }

        public void update() {
            galdator.hd.camera.main.preview.DrawPreviewView view = ((CameraUiHost) owner.currentModePanel).drawPreviewView;
            if (view != null) {
                view.handler.post(view.redrawRunnable);
            }
        }
    }

    public AdjustOptions(controller.CameraController owner) {
        this.owner = owner;
        this.controller = owner;
        this.context = owner.activity;
        this.config = ConfigManager.getDefault();
        this.modulePrefs = ConfigManager.getDefault();
        this.store = this.config;
        this.mediaPreview = new MediaItem(owner.activity);
        this.storage = this.mediaPreview;
        this.locationTracker = new LocationTracker(owner.activity);
        this.frameProcessor = new FrameProcessor();
        this.overlayRenderer = new CameraOverlayRenderer(owner, this);
        this.host = owner;
        this.prefs = this.config;
        this.renderer = this.overlayRenderer;
        this.worker = this.locationTracker;
    }

    public String getSavedModule() {
        return modulePrefs.prefs.getString(AdConfig.decodeString("", ""), CameraActivity.DEFAULT_MODULE);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SurfaceTexture getPreviewTexture() {
        Object panel = owner.currentModePanel;
        if (panel instanceof CameraUiHost && ((CameraUiHost) panel).cameraView != null) {
            return ((CameraUiHost) panel).cameraView.getSurfaceTexture();
        }
        return null;
    }

    @Override
    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestCameraPermission() {
        owner.activityHelper.showPermissionPrompt();
    }

    // Front camera first when the settings ask for it.
    public boolean getPreferredFacing() {
        return config.prefs.getBoolean(AdConfig.decodeString("", ""), false);
    }

    @Override
    public int getStartCameraId(AspectRatioHelper engine) {
        return useLastCameraId ? lastCameraId : engine.cameraIds.getDefaultId(getPreferredFacing());
    }

    @Override
    public void onCameraOpened(int cameraId) {
        lastCameraId = cameraId;
        useLastCameraId = true;
        String iso = store.getString(ProModeModule.KEY_ISO + getKey(), "");
        if (!iso.isEmpty() && owner.engine.cameraDevice != null) {
            owner.engine.cameraDevice.setIso(iso);
        }
        // the other pro settings and the flash mode come back too (the device skips what it does not offer)
        camera.CameraDevice device = owner.engine.cameraDevice;
        if (device != null) {
            device.setSceneMode(getCurrentSceneMode());
            device.setWhiteBalance(getCurrentWhiteBalance());
            device.setFocusMode(getFocusMode(owner.engine.isVideoMode));
            device.setExposureCompensation(owner.engine.exposureValue);
            device.setFlashMode(getFlashMode());
        }
    }

    @Override
    public void onCameraError() {
        Logger.warn(TAG, "camera error", true);
    }

    // The settings key of the open camera's picture (or video) size.
    public String cameraKey(boolean photo) {
        return (photo ? AdConfig.decodeString("", "") : AdConfig.decodeString("", "")) + owner.getCameraId();
    }

    @Override
    public String getPictureSizeValue(int cameraId) {
        String value = config.prefs.getString(LogMessages.withIntTag(AdConfig.decodeString("", "") + cameraId, captureMode), "");
        // nothing picked in the capture mode: the size the settings screen stores for the camera
        return value.isEmpty() ? config.getString(Keys.getPhotoKey("Photo", cameraId)) : value;
    }

    public int getSavedLevel() {
        return savedLevel;
    }

    public String getRepeatValue() {
        return config.prefs.getString(AdConfig.decodeString("", ""), "1");
    }

    @Override
    public int getRepeatCount() {
        try {
            return Integer.parseInt(getRepeatValue());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    @Override
    public boolean isShutterSoundEnabled() {
        return config.prefs.getBoolean(AdConfig.decodeString("", ""), true);
    }

    public boolean isCollageMode() {
        CollageMaker collageMaker = frameProcessor.collageMaker;
        return collageMaker != null && collageMaker.mode != null;
    }

    public boolean isRecording() {
        return owner.engine.isRecording();
    }

    public boolean hasMedia() {
        return lastSavedUri != null || mediaPreview.getLastMedia() != null;
    }

    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setControlsLocked(boolean locked) {
        this.controlsLocked = locked;
    }

    @Override
    public void updateCaptureState(boolean capturing, boolean restartPreview) {
        owner.activity.setPickerEnabled(!capturing);
    }

    @Override
    public void onCountdown(long remainingMillis) {
        if (config.prefs.getBoolean(AdConfig.decodeString("", ""), true)) {
            owner.environment.playSound(remainingMillis > 1000L ? R.raw.mybeep : R.raw.mybeep_hi);
        }
    }

    public boolean isUsingSaf() {
        return !getSafFolder().isEmpty();
    }

    public String getSafFolder() {
        return mediaPreview.getSafFolder();
    }

    public String buildFileName(Date date) {
        return mediaPreview.buildFilePath(1, "", 0, "", date);
    }

    // A SAF folder when one was chosen, else a file in the camera folder (before scoped storage), else MediaStore.
    @Override
    public boolean savePhoto(byte[] jpeg, Date date) {
        // a collage keeps each shot as a piece and saves the pieces as one picture once all are in
        if (isCollageMode()) {
            CollageMaker collage = frameProcessor.collageMaker;
            android.graphics.Bitmap piece = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (piece != null) {
                collage.addPiece(piece);
            }
            if (collage.hasRemaining()) {
                return true;
            }
            android.graphics.Bitmap built = collage.build();
            if (built != null) {
                java.io.ByteArrayOutputStream picture = new java.io.ByteArrayOutputStream();
                built.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, picture);
                jpeg = picture.toByteArray();
            }
            // the next shots make a collage of the same layout
            collage.startLayout(config.prefs.getString(AdConfig.decodeString("", ""), app.popup.IconTintPopup.ICON_TAG_1));
        }
        String name = buildFileName(date);
        jpeg = locationTracker.geotag(jpeg);
        Uri uri = null;
        File file = null;
        ContentValues values = null;
        try {
            if (isUsingSaf()) {
                Uri tree = Uri.parse(getSafFolder());
                Uri folder = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
                uri = DocumentsContract.createDocument(context.getContentResolver(), folder, "image/jpeg", name);
            } else if (!SdkVersion.isScopedStorage()) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
                if (!dir.exists() && !dir.mkdirs()) {
                    Logger.warn(TAG, "cannot create " + dir, true);
                }
                file = new File(dir, name);
            } else {
                values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.DATE_TAKEN, date.getTime());
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            if (uri == null && file == null) {
                throw new IOException("no place to save " + name);
            }
            try (OutputStream stream = file != null ? new FileOutputStream(file)
                    : context.getContentResolver().openOutputStream(uri)) {
                if (stream == null) {
                    throw new IOException("cannot write " + uri);
                }
                stream.write(jpeg);
            }
            if (values != null) {
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                context.getContentResolver().update(uri, values, null, null);
            }
            if (file != null) {
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                uri = Uri.fromFile(file);
            }
            lastSavedUri = uri;
            return true;
        } catch (IOException | RuntimeException e) {
            Logger.error(TAG, "save photo", e, true);
            return false;
        }
    }

    @Override
    public void onPhotoSaved(boolean success) {
        if (!success) {
            lib.commons.utils.ToastUtils.show(context, R.string.failed_to_save_photo);
            return;
        }
        focusIndex = isCollageMode() && frameProcessor.collageMaker.pieces != null ? frameProcessor.collageMaker.pieces.size() : -1;
        // a collage's piece is kept for the collage: no picture was saved for it
        if (focusIndex > 0) {
            return;
        }
        captureCount++;
        mediaPreview.setSaved(lastSavedUri);
        owner.refreshThumbnail();
    }

    // The preview overlay answers touches only while the controls are unlocked or the focus has settled.
    public boolean isAvailable() {
        return controlsLocked;
    }

    public String getFlashMode() {
        return config.prefs.getString(AdConfig.decodeString("", "") + owner.getCameraId(), AdConfig.decodeString("", ""));
    }

    public void setFlashMode(String mode) {
        config.putString(AdConfig.decodeString("", "") + owner.getCameraId(), mode);
    }

    public String getModeName() {
        return getFlashMode();
    }

    // The picture aspect ratio chosen for a module (its label), such as 4:3 or 1:1.
    public String getResolution(String module) {
        return config.prefs.getString(AdConfig.decodeString("", "") + module, AdConfig.decodeString("", ""));
    }

    public String getScale(String module) {
        return getResolution(module);
    }

    public boolean isGridEnabled() {
        return !AdConfig.decodeString("", "").equals(config.prefs.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", "")));
    }

    public boolean isAngleRectEnabled() {
        return config.prefs.getBoolean(AdConfig.decodeString("", ""), false);
    }

    public String getOrientationText() {
        return config.prefs.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
    }

    public String getOrientation() {
        return config.prefs.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
    }

    public String getOverlayMode() {
        return config.prefs.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
    }

    public boolean isHdrMode() {
        return getAdjustOption() == AdjustOption.HDR;
    }

    public boolean isHdrEnabled() {
        return isHdrMode();
    }

    // HDR needs a back camera that is not recording video.
    public boolean isHdrCompatible() {
        return !owner.engine.isVideoMode && owner.engine.cameraDevice != null
                && owner.engine.cameraDevice.getFacing() != camera.CameraDevice.Facing.FACING_FRONT;
    }

    public void disableHdr() {
        setPhotoMode(AdjustOption.STANDARD, System.currentTimeMillis());
    }

    /** The pro mode's photo modes. */
    public enum AdjustOption {
        STANDARD, DRO, HDR, EXPO_BRACKETING
    }

    public AdjustOption getAdjustOption() {
        String saved = config.prefs.getString(AdConfig.decodeString("", ""), AdjustOption.STANDARD.name());
        for (AdjustOption option : AdjustOption.values()) {
            if (option.name().equals(saved)) {
                return option;
            }
        }
        return AdjustOption.STANDARD;
    }

    // The controls stay locked until the deadline (an HDR shot takes longer to set up).
    public void setPhotoMode(AdjustOption mode, long lockDeadline) {
        config.putString(AdConfig.decodeString("", ""), mode.name());
        photoModeDeadline = lockDeadline;
    }

    // Preview effects and filters work on single shots only.
    public boolean allowsEffects() {
        AdjustOption mode = getAdjustOption();
        return mode == AdjustOption.STANDARD || mode == AdjustOption.DRO;
    }

    public boolean usesExtraSetting() {
        return config.prefs.getInt(CameraUiHost.FILTER_KEY, 0) != 0;
    }

    public boolean blocksBracketing() {
        return owner.engine.isVideoMode;
    }

    public String getCurrentMode() {
        return owner.currentMode;
    }

    // The per-camera part of the pro mode's keys.
    public String getKey() {
        return String.valueOf(owner.getCameraId());
    }

    public String getCurrentWhiteBalance() {
        return store.getString(LogMessages.withDetail(getKey()), AdConfig.decodeString("", ""));
    }

    public String getCurrentSceneMode() {
        return store.getString(LogMessages.withLabel(getKey()), AdConfig.decodeString("", ""));
    }

    public String getFocusMode(boolean video) {
        return store.getString(LogMessages.withPrefixIntAndFlag(getKey(), captureMode, video), AdConfig.decodeString("", ""));
    }

    public void setFocusMode(String mode, boolean video) {
        store.putString(LogMessages.withPrefixIntAndFlag(getKey(), captureMode, video), mode);
    }

    // The pro mode's ISO row (TextOptionPopup): the chosen ISO is kept for the camera, which the popup
    // reopens, and set on it.
    public void applyOption(String iso) {
        store.putString(ProModeModule.KEY_ISO + getKey(), iso);
        if (owner.engine.cameraDevice != null) {
            owner.engine.cameraDevice.setIso(iso);
        }
    }

    public String getVideoQuality() {
        return config.prefs.getString(cameraKey(false), "");
    }

    public void setVideoQuality(String quality) {
        config.putString(cameraKey(false), quality);
    }

    public boolean isTouchToShoot() {
        return config.prefs.getBoolean(AdConfig.decodeString("", ""), false);
    }

    public boolean isTouchEnabled() {
        return isTouchToShoot();
    }

    // The quick menu's face detection switch.
    public boolean isFaceDetection() {
        return config.prefs.getBoolean(AdConfig.decodeString("", ""), false);
    }

    public boolean isAutoLevel() {
        return config.prefs.getBoolean(AdConfig.decodeString("", ""), false);
    }

    public boolean isCollage() {
        return isCollageMode();
    }

    public boolean isUseLocation() {
        return config.prefs.getBoolean(AdConfig.decodeString("", ""), false);
    }

    public android.location.Location getLastLocation() {
        return isUseLocation() ? locationTracker.getLocation() : null;
    }

    public String getDatePattern() {
        return config.prefs.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
    }

    public String getTimePattern() {
        return config.prefs.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
    }

    public String getLabel() {
        return config.prefs.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
    }

    public String getUnitLabel() {
        return config.prefs.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
    }

    public String getProvider() {
        return config.prefs.getString(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
    }

    // The preview banner after a shot: ads off suppress it, the debug option forces it.
    public boolean isAdSuppressed() {
        return debug.DebugSwitch.isAdsDisabled();
    }

    public boolean isAdForced() {
        return config.prefs.getBoolean(AdConfig.decodeString("", ""), false);
    }

    // Where the subtitle writer puts its file: beside the video file (1), or for a video behind a content uri
    // in the SAF folder (2) or MediaStore (3).
    public int getStorageMode() {
        return videoUri == null ? 1 : isUsingSaf() ? 2 : 3;
    }

    // The file (type 1) or content uri (type 2) the recorder writes; the subtitle writer names its file after it.
    public void onOutputReady(int type, Uri uri, String path) {
        videoFile = type == 1 && path != null ? new File(path) : null;
        videoUri = type == 2 ? uri : null;
    }

    // The subtitle writer stops and closes its file; the recording's output is let go.
    public void cleanUp() {
        if (recordingWriterTask != null) {
            recordingWriterTask.cancel();
            recordingWriterTask = null;
        }
        videoFile = null;
        videoUri = null;
    }

    // The recording ends: the engine lets the recorder and the camera go and registers a kept video;
    // an output file the recorder left empty goes.
    public void finishRecording(boolean kept, boolean restartPreview) {
        File file = videoFile;
        owner.engine.finishRecording(kept, null);
        if (file != null && file.exists() && file.length() == 0L && !file.delete()) {
            Logger.warn(TAG, "cannot delete " + file, false);
        }
    }

    // The recorder stopped the recording (an error, or its time or file size limit): the user is told why.
    public void onRecorderEvent(int what, int extra) {
        Logger.warn(TAG, "recorder event " + what + " " + extra, true);
        Toast.makeText(host.context, what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED ? R.string.video_max_duration_reached
                : what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED ? R.string.video_max_filesize_reached
                : what == MediaRecorder.MEDIA_ERROR_SERVER_DIED ? R.string.video_error_server_died : R.string.video_error_unknown,
                Toast.LENGTH_SHORT).show();
    }

    // Any other info of the recorder (one that ends nothing, such as a file size limit coming near).
    public void onRecorderInfo(int what, int extra) {
        Logger.info(TAG, "recorder info " + what + " " + extra);
    }

    // Milliseconds recorded so far, pauses left out; -1 before the recorder has started.
    public long getRecordedTime() {
        return owner.engine.getRecordingDuration();
    }

    // The file size limit the recorder is given: none, a recording is limited by its time alone.
    public long getMaxFileSize() {
        return 0L;
    }

    // Names the next output of a split recording; the name of the current one (both in one second) can't be used.
    public void prepareNextOutput() throws CameraEngine.EngineException {
        SessionState session = owner.engine.getSessionState();
        String name = AspectRatioHelper.newVideoName();
        if (name.equals(session.outputPath)) {
            throw new CameraEngine.EngineException("next output " + name + " is the current one");
        }
        session.outputPath = name;
    }

    // A finished output of a split recording: a media store entry leaves its pending state...
    public void publishOutput(int type, Uri uri) {
        if (type == 2) {
            owner.engine.publishVideo(uri);
        }
    }

    // ...and a file is registered.
    public void onOutputSaved(int type, Uri uri, String path) {
        if (type == 1) {
            owner.engine.publishVideo(new File(path));
        }
    }

    // The chosen video quality when the open camera has no recorder profile for it, else "".
    public String getUnsupportedFeature() {
        String quality = getVideoQuality();
        return quality.isEmpty() || owner.engine.getProfile(quality) != null ? "" : quality;
    }

    public void drawText(Canvas canvas, Paint paint, String text, int foreground, int background, int x, int y) {
        drawTextBlock(canvas, paint, text, foreground, background, x, y, 0, null, 1);
    }

    // Draws the text with its baseline at y (alignment 1 puts its top at y, 2 its middle), in the foreground colour
    // with a shadow of the background colour when asked; returns the text's height, measured on yBoundsText if given.
    public int drawTextBlock(Canvas canvas, Paint paint, String text, int foreground, int background, int x, int y,
                             int alignment, String yBoundsText, int shadow) {
        String measured = yBoundsText != null ? yBoundsText : text;
        Rect bounds = new Rect();
        paint.getTextBounds(measured, 0, measured.length(), bounds);
        int height = bounds.height();
        int baseline = alignment == 1 ? y + height : alignment == 2 ? y + height / 2 : y;
        paint.setColor(foreground);
        if (shadow != 0) {
            paint.setShadowLayer(1.0f, 0.0f, 1.0f, background);
        }
        canvas.drawText(text, x, baseline, paint);
        paint.clearShadowLayer();
        return height;
    }

    public void pausePreview() {
        TaskExecutor.runOnUiThread(() -> setControlsLocked(true));
    }
}
