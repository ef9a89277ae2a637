/*
 * Tracks where the camera's output is stored and which saved item is newest. One preference
 * decides the target: when it holds a SAF tree URI, createImageUri and createFileUri create
 * documents in that tree, and saveFolder maps the tree to a primary-storage folder; otherwise
 * createImageFile picks a free name under DCIM/Camera. After a save, scanUri or scanFile run the
 * media scanner, broadcast the new-picture or new-video action and record lastSaved. setSaved
 * stores uri and notifies listener, falling back to two MediaStore queries through getLastMedia
 * when uri is null.
 */
package app.camera3;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.AdConfig;
import app.device.ConfigManager;
import lib.commons.utils.AppContext;
import lib.commons.utils.Callbacks;
import logging.Logger;

// Saved media: where new pictures go (a SAF folder, DCIM/Camera or MediaStore) and their scanning; the newest
// photo or video: the one saved last in this session (uri), else the newest one in MediaStore.
public class MediaItem {
    public static final String TAG = "MediaItem";

    public final Context context;
    /**
     * Set only by setSaved; null means the newest media has to come from MediaStore.
     */
    public Uri uri;
    /**
     * Starts true and is recomputed on each setSaved call.
     */
    public boolean empty = true;
    public Callbacks.Callback<Boolean> listener;
    public AppContext.ThumbnailTask<?> loadTask;
    /**
     * Written by rememberUri after a scan and kept apart from uri.
     */
    public Uri lastSaved;

    /** Hears of the newest media. */
    public interface Listener {
    }

    public MediaItem(Context context) {
        this.context = context;
    }

    public static class MediaSource {
        public final long id;
        public final boolean isVideo;
        public final Uri contentUri;
        public final long timestamp;
        public final int orientation;
        /**
         * Always false from the one constructor shown.
         */
        public final boolean useStoreThumbnail;

        public MediaSource(long id, boolean isVideo, Uri contentUri, long timestamp, int orientation) {
            this.id = id;
            this.isVideo = isVideo;
            this.contentUri = contentUri;
            this.timestamp = timestamp;
            this.orientation = orientation;
            this.useStoreThumbnail = false;
        }

        /**
         * Returns contentUri as it is; the context is not read.
         */
        public Uri resolveUri(Context context) {
            return contentUri;
        }
    }

    // Remembers a photo or video just saved, and tells the listener the newest media changed.
    public void setSaved(Uri savedUri) {
        uri = savedUri;
        // The || short-circuits, so getLastMedia's two queries run only when savedUri is null;
        // empty is then true only if MediaStore has neither images nor videos.
        empty = savedUri == null && getLastMedia() == null;
        if (listener != null) {
            // Fires with TRUE on every call, even when empty has just become true.
            listener.onResult(Boolean.TRUE);
        }
    }

    // Where new pictures go: the SAF folder chosen in the settings, else DCIM/Camera.
    public boolean isUsingSaf() {
        // Any non-empty preference value counts as SAF, whether or not the tree still resolves.
        return !getSafFolder().isEmpty();
    }

    public String getSafFolder() {
        return ConfigManager.getDefault().prefs.getString(AdConfig.decodeString("", ""), "");
    }

    // The folder on the device behind a SAF tree picked in the settings, or null when it is none on the primary storage.
    public File setTreeUri(Uri treeUri, boolean check) {
        try {
            // Tree ids have the form volume:path, and the limit of 2 splits only at the first
            // colon, so colons inside the path survive; "primary:DCIM/Trips" gives DCIM/Trips
            // under external storage.
            String[] split = DocumentsContract.getTreeDocumentId(treeUri).split(":", 2);
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                File folder = new File(Environment.getExternalStorageDirectory(), split[1]);
                // With check set, a path that exists as a regular file is rejected; a folder that
                // does not exist yet is still returned.
                return !check || !folder.isFile() ? folder : null;
            }
        } catch (IllegalArgumentException e) {
            // getTreeDocumentId throws this for a URI that is not a tree; the error is logged and
            // null is returned.
            Logger.error(TAG, "not a tree: " + treeUri, e, true);
        }
        return null;
    }

    // Where new pictures go as a folder: the SAF tree's when it has one, else DCIM/Camera.
    public File saveFolder() {
        if (isUsingSaf()) {
            File folder = setTreeUri(Uri.parse(getSafFolder()), false);
            // Null when the tree lies on a volume other than primary, and the method then falls
            // back to DCIM/Camera.
            if (folder != null) {
                return folder;
            }
        }
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }

    public String getRelativePath() {
        // An empty folder name maps to "DCIM/Camera", the relative path of the default folder.
        return buildFileName("");
    }

    public String getFileName(Uri uri) {
        if (uri == null) {
            return "";
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            // try-with-resources closes the cursor; a missing row or a null name falls through to
            // the URI's last path segment.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Logger.error(TAG, "name of " + uri, e, true);
        }
        String last = uri.getLastPathSegment();
        return last != null ? last : "";
    }

    // A new document next to the saved media in the SAF folder; extension "" keeps the name as given.
    public Uri createFileUri(String name, String extension) throws IOException {
        Uri tree = Uri.parse(getSafFolder());
        // createDocument needs a parent document URI, not the bare tree URI, so the tree's own
        // root document is used as the parent.
        Uri folder = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
        Uri uri = DocumentsContract.createDocument(context.getContentResolver(), folder, "application/octet-stream", name + extension);
        if (uri == null) {
            // A null from the provider becomes an exception, so callers never receive a null URI.
            throw new IOException("cannot create " + name);
        }
        return uri;
    }

    public String getMimeType() {
        return "image/jpeg";
    }

    public String buildFileName(String folder) {
        return folder.isEmpty() ? Environment.DIRECTORY_DCIM + "/Camera" : folder;
    }

    public String buildFilePath(int type, String prefix, int count, String suffix, Date date) {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(date);
        // An empty prefix becomes IMG_ and count 0 adds nothing, so prefix "", count 2 and suffix
        // "_HDR" give IMG_ plus the yyyyMMdd_HHmmss stamp plus "_2_HDR.jpg".
        return (prefix.isEmpty() ? "IMG_" : prefix) + stamp + (count > 0 ? "_" + count : "") + suffix + ".jpg";
    }

    public File createImageFile(int type, String prefix, String suffix, Date date) throws IOException {
        // Always DCIM/Camera, whatever the SAF preference holds; the folder is created when it is
        // missing.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, buildFilePath(type, prefix, 0, suffix, date));
        // Tries count 1, 2 and so on until no file has that name, so two shots in the same second
        // get different names.
        for (int count = 1; file.exists(); count++) {
            file = new File(dir, buildFilePath(type, prefix, count, suffix, date));
        }
        return file;
    }

    public Uri createImageUri(int type, String prefix, String suffix, Date date) throws IOException {
        Uri tree = Uri.parse(getSafFolder());
        Uri folder = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
        // Unlike createImageFile, no existing-name check is made here and count stays 0.
        Uri uri = DocumentsContract.createDocument(context.getContentResolver(), folder, getMimeType(), buildFilePath(type, prefix, 0, suffix, date));
        if (uri == null) {
            throw new IOException("cannot create a document in " + tree);
        }
        return uri;
    }

    // The file behind a SAF document when it lies on the primary storage, else null.
    public File getFileForUri(Uri uri, boolean log) {
        try {
            // Reads the document id, not the tree id, so URIs returned by createImageUri or
            // createFileUri resolve here.
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return new File(Environment.getExternalStorageDirectory(), split[1]);
            }
        } catch (IllegalArgumentException e) {
            // The log flag lets callers silence the error for URIs that are not documents.
            if (log) {
                Logger.error(TAG, "no file for " + uri, e, true);
            }
        }
        return null;
    }

    public void scanFile(File file, boolean saved, boolean video, boolean remember) {
        // scanned is the URI the scanner assigned, or null when the scan failed; announceUri skips
        // a null, but rememberUri stores it as it is.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, (path, scanned) -> {
            if (saved) {
                announceUri(scanned, true, video);
            }
            if (remember) {
                rememberUri(scanned);
            }
        });
    }

    public void scanUri(Uri uri, boolean saved, boolean video, boolean remember, boolean log) {
        File file = getFileForUri(uri, log);
        if (file != null) {
            scanFile(file, saved, video, remember);
        } else {
            if (saved) {
                announceUri(uri, true, video);
            }
            if (remember) {
                rememberUri(uri);
            }
        }
    }

    public void announceUri(Uri uri, boolean picture, boolean video) {
        // Nothing is sent unless picture is true; video only picks which action is broadcast.
        if (uri != null && picture) {
            context.sendBroadcast(new Intent(video ? "android.hardware.action.NEW_VIDEO" : "android.hardware.action.NEW_PICTURE", uri));
        }
    }

    public void rememberUri(Uri savedUri) {
        lastSaved = savedUri;
    }

    public void onSafSaved() {
        if (listener != null) {
            listener.onResult(Boolean.TRUE);
        }
    }

    public MediaSource getLastMedia() {
        // One query per collection; the item with the later DATE_ADDED wins, and a tie goes to the
        // image.
        MediaSource image = query(false);
        MediaSource video = query(true);
        if (image == null) {
            return video;
        }
        if (video == null) {
            return image;
        }
        return video.timestamp > image.timestamp ? video : image;
    }

    private MediaSource query(boolean video) {
        Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Images.ImageColumns.ORIENTATION};
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            long id = cursor.getLong(0);
            // DATE_ADDED is in seconds and is scaled to milliseconds; 1500 becomes 1500000.
            long dateAdded = cursor.getLong(1) * 1000L;
            // Column 2 exists only in the image projection, so videos get orientation 0.
            int orientation = video ? 0 : cursor.getInt(2);
            return new MediaSource(id, video, ContentUris.withAppendedId(collection, id), dateAdded, orientation);
        } catch (RuntimeException e) {
            Logger.error(TAG, "query newest media", e, true);
            return null;
        }
    }
}
