/*
 * Handles the user's choice after a photo is saved: confirm, delete or open. Each handler logs a
 * screen event, does its action, then reports to the optional callback. Confirm and open report
 * TRUE, and delete reports FALSE. Delete picks its route from saveMode and from whether uri or
 * file is set. Mode 1 deletes a document and rescans its backing file, mode 2 removes a
 * content-resolver row, and otherwise the plain file is deleted and rescanned.
 * PhotoSaveTask.onSuccess builds each instance from its save result.
 */
package app.camera;

import android.app.Activity;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

import app.ads.AdConfig;
import app.device.FileIntents;
import app.dialog.MediaWriteCallback;
import logging.Logger;
import app.tracker.EventReporter;
import lib.commons.utils.AppContext;
import lib.commons.utils.ToastUtils;

import galdator.hd.camera.R;

public class PhotoActionCallback implements MediaWriteCallback {
    public final PanoramaController owner;
    public final Uri uri;
    /**
     * 1 means the photo was saved as a document uri, 2 a MediaStore uri; any other value sends
     * deleteImage to the file branch.
     */
    public final int saveMode;
    public final Activity activity;
    public final File file;
    /**
     * May be null; every handler checks before reporting its result.
     */
    public final AppContext.Callback callback;

    public PhotoActionCallback(PanoramaController owner, Uri uri, int saveMode, Activity activity, File file, AppContext.Callback callback) {
        this.owner = owner;
        this.uri = uri;
        this.saveMode = saveMode;
        this.activity = activity;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onSaveSuccess() {
        String screen = AdConfig.screenName(false);
        EventReporter.logScreenEvent(EventReporter.INSTANCE, screen, screen + AdConfig.decodeString("", ""), null, 4);
        ToastUtils.show(activity, R.string.save_successfully);
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }

    @Override
    public void deleteImage() {
        String screen = AdConfig.screenName(false);
        EventReporter.logScreenEvent(EventReporter.INSTANCE, screen, screen + AdConfig.decodeString("", ""), null, 4);
        try {
            if (uri != null && saveMode == 1) {
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + uri);
                // Resolved before the delete so the rescan has a path; a null result just skips
                // the rescan.
                File savedFile = owner.appComponent.getFileForUri(uri, false);
                if (DocumentsContract.deleteDocument(activity.getContentResolver(), uri)) {
                    Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + uri);
                    if (savedFile != null) {
                        owner.appComponent.scanFile(savedFile, false, false, true);
                    }
                } else {
                    Logger.warn(AdConfig.decodeString("", ""),
                            AdConfig.decodeString("", "") + uri, false);
                }
            } else if (uri != null && saveMode == 2) {
                Logger.debug(AdConfig.decodeString("", ""),
                        AdConfig.decodeString("", "") + uri);
                // The returned row count is ignored, and no rescan follows in this branch.
                activity.getContentResolver().delete(uri, null, null);
            } else if (file != null) {
                Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + file);
                if (file.delete()) {
                    Logger.debug(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + file);
                    owner.appComponent.scanFile(file, false, false, true);
                } else {
                    Logger.warn(AdConfig.decodeString("", ""),
                            AdConfig.decodeString("", "") + file, false);
                }
            }
            // Cleared even when a delete call reported failure, but skipped if an exception was
            // thrown.
            owner.appComponent.lastSaved = null;
        } catch (Exception ex) {
            Logger.error(AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""), ex, true);
        }
        // FALSE is reported whether the delete succeeded, failed or threw.
        if (callback != null) {
            callback.onResult(Boolean.FALSE);
        }
    }

    @Override
    public void openImage() {
        String screen = AdConfig.screenName(false);
        EventReporter.logScreenEvent(EventReporter.INSTANCE, screen, screen + AdConfig.decodeString("", ""), null, 4);
        // The file path is preferred; the uri is used only when no file was saved.
        if (file != null) {
            FileIntents.openFile(activity, file, AdConfig.decodeString("", ""));
        } else {
            FileIntents.openUri(activity, uri, FileIntents.defaultMode, AdConfig.decodeString("", ""));
        }
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }
}
