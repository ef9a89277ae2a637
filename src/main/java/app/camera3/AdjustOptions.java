package app.camera3;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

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
import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.CameraOverlayRenderer;
import app.device.ConfigManager;
import app.device.SdkVersion;
import app.dialog.MediaWriter;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import lib.commons.utils.TaskExecutor;
import logging.Logger;

// The application side of the camera engine: the settings it reads, the camera permission, where and how
// a picture is saved, and the screen state while capturing.
public class AdjustOptions implements CameraEngine {
    public static final String TAG = "AdjustOptions";

    public final controller.CameraController owner;
    public final Context context;
    public final ConfigManager config;
    public final ConfigManager modulePrefs;
    public final MediaItem mediaPreview;
    public final LocationTracker locationTracker;
    public final FrameProcessor frameProcessor;
    public final CameraOverlayRenderer overlayRenderer;
    public MediaWriter mediaWriter;
    public int lastCameraId;
    public boolean useLastCameraId;
    public int captureCount;
    public int captureMode;
    public boolean busy;
    public boolean controlsLocked;
    public Uri lastSavedUri;

    public AdjustOptions(controller.CameraController owner) {
        this.owner = owner;
        this.context = owner.activity;
        this.config = ConfigManager.getDefault();
        this.modulePrefs = ConfigManager.getDefault();
        this.mediaPreview = new MediaItem(owner.activity);
        this.locationTracker = new LocationTracker(owner.activity);
        this.frameProcessor = new FrameProcessor();
        this.overlayRenderer = new CameraOverlayRenderer(owner, this);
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
        return config.prefs.getString(LogMessages.withIntTag(AdConfig.decodeString("", "") + cameraId, captureMode), "");
    }

    @Override
    public long getTimerMillis() {
        String value = config.prefs.getString(AdConfig.decodeString("", ""), "0");
        try {
            return Integer.parseInt(value) * 1000L;
        } catch (NumberFormatException e) {
            return 0L;
        }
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
        return config.prefs.getString(AdConfig.decodeString("", ""), "");
    }

    public String buildFileName(Date date) {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(date) + ".jpg";
    }

    // A SAF folder when one was chosen, else a file in the camera folder (before scoped storage), else MediaStore.
    @Override
    public boolean savePhoto(byte[] jpeg, Date date) {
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
        captureCount++;
        mediaPreview.setSaved(lastSavedUri);
        owner.refreshThumbnail();
    }

    public void pausePreview() {
        TaskExecutor.runOnUiThread(() -> setControlsLocked(true));
    }
}
