/*
 * Saves image bytes on a background task. It tries three routes in order: a document uri when the
 * app uses SAF, a plain file when storage is not scoped, and otherwise a new MediaStore row
 * inserted with a column set to 1 and reset to 0 after the write. doInBackground returns a
 * SaveRequest with the outcome, the file or uri, and a mode: 1 for the SAF route, 2 for
 * MediaStore, 0 for a saved file or a failure. onSuccess then either processes the photo at once
 * or, when a preference is set, wires PhotoSaveCallback and PhotoActionCallback into a MediaWriter
 * stored on the controller's dialogHelper. Caught failures show a toast and leave saved false.
 */
package app.camera;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import app.ads.AdConfig;
import app.device.ConfigManager;
import app.device.SdkVersion;
import app.dialog.MediaWriter;
import logging.Logger;
import app.tracker.EventReporter;
import app.tracker.UsageStats;
import app.util.features.FeatureDetector;
import lib.commons.utils.TaskRunner;
import lib.commons.utils.ToastUtils;

import galdator.hd.camera.R;

public class PhotoSaveTask extends TaskRunner.Task {
    public final PanoramaController storage;
    /**
     * Used both as the Date for naming and as a value stored in the MediaStore row.
     */
    public final long dateMillis;
    public final int mediaType;
    public final byte[] imageBytes;
    /**
     * Written to the MediaStore row only when FeatureDetector.hasMediaColumnsField is set, and
     * passed on to processPhoto.
     */
    public final int width, height;

    public PhotoSaveTask(PanoramaController storage, long dateMillis, int mediaType, int width, int height, byte[] imageBytes) {
        this.storage = storage;
        this.dateMillis = dateMillis;
        this.mediaType = mediaType;
        this.width = width;
        this.height = height;
        this.imageBytes = imageBytes;
    }

    @Override
    public PanoramaController.SaveRequest doInBackground() {
        // 1 = saved as a SAF document, 2 = saved as a MediaStore entry
        int scopeType = 0;
        // Set only on the MediaStore route; it chooses the update-and-announce step after the
        // write and yields scopeType 2.
        boolean useMediaStore = false;
        Uri uri = null;
        File file = null;
        boolean saved = false;
        ContentValues values = null;
        try {
            String dateStr = AdConfig.decodeString("", "");
            Date date = new Date(dateMillis);
            // The SAF setting is checked first, so it wins even on scoped storage.
            if (PanoramaController.getAppComponent(storage).isUsingSaf()) {
                uri = PanoramaController.getAppComponent(storage).createImageUri(1, "", dateStr, date);
            } else if (!SdkVersion.isScopedStorage()) {
                file = PanoramaController.getAppComponent(storage).createImageFile(1, "", dateStr, date);
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + file.getAbsolutePath());
            } else {
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
                useMediaStore = true;
                Uri collectionUri = MediaStore.Images.Media.getContentUri(AdConfig.decodeString("", ""));
                values = new ContentValues();
                String filePath = PanoramaController.getAppComponent(storage).buildFilePath(1, "", 0, AdConfig.decodeString("", "") + dateStr, date);
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + filePath);
                values.put(AdConfig.decodeString("", ""), filePath);
                values.put(AdConfig.decodeString("", ""), dateMillis);
                String fileName = PanoramaController.getAppComponent(storage).buildFileName(AdConfig.decodeString("", ""));
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + fileName);
                values.put(AdConfig.decodeString("", ""), fileName);
                values.put(AdConfig.decodeString("", ""), mediaType);
                String mimeType = PanoramaController.getAppComponent(storage).getMimeType();
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + mimeType);
                values.put(AdConfig.decodeString("", ""), mimeType);
                values.put(AdConfig.decodeString("", ""), 1);
                if (FeatureDetector.hasMediaColumnsField) {
                    values.put(AdConfig.decodeString("", ""), width);
                    values.put(AdConfig.decodeString("", ""), height);
                }
                uri = PanoramaController.getActivity(storage).getContentResolver().insert(collectionUri, values);
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + uri);
                // A failed insert becomes an IOException so the shared catch logs it and shows the
                // failure toast.
                if (uri == null) {
                    throw new IOException();
                }
            }
            Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + uri);
            // When neither a uri nor a file was produced, nothing is written, saved stays false
            // and no toast is shown.
            if (file != null || uri != null) {
                OutputStream stream;
                if (file != null) {
                    stream = new FileOutputStream(file);
                } else {
                    stream = PanoramaController.getActivity(storage).getContentResolver().openOutputStream(uri);
                }
                try {
                    // A write error is logged and rethrown as an IOException for the outer catch;
                    // finally still closes the stream.
                    stream.write(imageBytes);
                } catch (Exception e) {
                    Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), e, true);
                    throw new IOException(e);
                } finally {
                    stream.close();
                }
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
                // True here only on the file route; uri routes become true at the later
                // assignment. So an exception in the steps between leaves them unsaved.
                saved = uri == null;
                PanoramaController.onPhotoWritten(storage, file, uri, dateMillis, mediaType);
                if (file != null) {
                    PanoramaController.getAppComponent(storage).scanFile(file, true, false, true);
                }
                // Runs whenever SAF is in use, after onPhotoWritten and any file scan.
                if (PanoramaController.getAppComponent(storage).isUsingSaf()) {
                    PanoramaController.getAppComponent(storage).onSafSaved();
                }
                if (uri != null) {
                    saved = true;
                    if (useMediaStore) {
                        // Reuses the same values object so the update sends only the one column,
                        // flipping it from the 1 set at insert to 0.
                        values.clear();
                        values.put(AdConfig.decodeString("", ""), 0);
                        PanoramaController.getActivity(storage).getContentResolver().update(uri, values, null, null);
                        Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
                        PanoramaController.getAppComponent(storage).announceUri(uri, true, false);
                        PanoramaController.getAppComponent(storage).rememberUri(uri);
                    } else {
                        // The SAF document route is scanned by uri instead of being announced and
                        // remembered.
                        PanoramaController.getAppComponent(storage).scanUri(uri, true, false, true, false);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), e, true);
            ToastUtils.show(PanoramaController.getActivity(storage), R.string.failed_to_save_photo);
        } catch (IOException e) {
            Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), e, true);
            ToastUtils.show(PanoramaController.getActivity(storage), R.string.failed_to_save_photo);
        } catch (SecurityException e) {
            Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), e, true);
            ToastUtils.show(PanoramaController.getActivity(storage), R.string.failed_to_save_photo);
        } catch (IllegalArgumentException e) {
            Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + e.getMessage(), e, true);
            ToastUtils.show(PanoramaController.getActivity(storage), R.string.failed_to_save_photo);
        }
        // SAF success gives 1 and MediaStore success gives 2. A file save is saved with a null
        // uri, so the test fails and it stays 0. A failure is not saved, so neither inner branch
        // applies and it also stays 0.
        if (!saved || uri != null) {
            if (saved && PanoramaController.getAppComponent(storage).isUsingSaf()) {
                scopeType = 1;
            } else if (saved && useMediaStore) {
                scopeType = 2;
            }
        }
        return new PanoramaController.SaveRequest(saved, file, uri, scopeType);
    }

    @Override
    public void onSuccess(Object value) {
        // Relies on value being the SaveRequest returned by doInBackground.
        PanoramaController.SaveRequest result = (PanoramaController.SaveRequest) value;
        if (result.success) {
            UsageStats.INSTANCE.incrementMonthly(AdConfig.decodeString("", ""), false);
            // If the preference is absent or false, the photo is processed directly and no dialog
            // is built.
            if (!ConfigManager.getInstance().prefs.getBoolean(AdConfig.decodeString("", ""), false)) {
                PanoramaController.processPhoto(storage, imageBytes, width, mediaType);
            } else {
                PhotoSaveCallback photoCallback = new PhotoSaveCallback(
                        PhotoSaveTask.this, imageBytes, width, mediaType);
                Activity parentActivity = storage.activity;
                // When the activity is gone or going, the dialog is skipped and nothing else runs,
                // though the photo stays saved.
                if (parentActivity == null || parentActivity.isFinishing() || parentActivity.isDestroyed()) {
                    Logger.debug(PanoramaController.TAG, AdConfig.decodeString("", ""));
                } else {
                    Uri uri = result.uri;
                    File file = result.file;
                    int saveMode = result.saveMode;
                    // Without a uri or file, there is nothing for the dialog to open or delete.
                    if (uri == null && file == null) {
                        Logger.debug(PanoramaController.TAG, AdConfig.decodeString("", ""));
                    } else {
                        String screen = AdConfig.screenName(false);
                        EventReporter.logScreenEvent(EventReporter.INSTANCE, screen, screen + AdConfig.decodeString("", ""), null, 4);
                        PhotoActionCallback actionCallback;
                        MediaWriter writer;
                        actionCallback = new PhotoActionCallback(
                                storage, uri, saveMode, parentActivity, file, photoCallback);
                        String filePath = file != null ? file.getAbsolutePath() : null;
                        // filePath is null on the uri routes, so the writer gets only the uri.
                        writer = new MediaWriter(parentActivity, uri, filePath, false, null, null, actionCallback, null);
                        // Kept on the controller so other code can reach the active writer.
                        storage.dialogHelper = writer;
                    }
                }
            }
        } else {
            // The failure is only tracked here; any toast came from doInBackground.
            String label = AdConfig.decodeString("", "");
            AdConfig.decodeString("", "");
            EventReporter.INSTANCE.trackEvent(AdConfig.moduleName, AdConfig.decodeString("", ""), label);
        }
    }
}
