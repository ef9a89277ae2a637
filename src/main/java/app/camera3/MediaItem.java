package app.camera3;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import lib.commons.utils.AppContext;
import lib.commons.utils.Callbacks;
import logging.Logger;

// The newest photo or video: the one saved last in this session (uri), else the newest one in MediaStore.
public class MediaItem {
    public static final String TAG = "MediaItem";

    public final Context context;
    public Uri uri;
    public boolean empty = true;
    public Callbacks.Callback<Boolean> listener;
    public AppContext.ThumbnailTask<?> loadTask;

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
        public final boolean useStoreThumbnail;

        public MediaSource(long id, boolean isVideo, Uri contentUri, long timestamp, int orientation) {
            this.id = id;
            this.isVideo = isVideo;
            this.contentUri = contentUri;
            this.timestamp = timestamp;
            this.orientation = orientation;
            this.useStoreThumbnail = false;
        }

        public Uri resolveUri(Context context) {
            return contentUri;
        }
    }

    // Remembers a photo or video just saved, and tells the listener the newest media changed.
    public void setSaved(Uri savedUri) {
        uri = savedUri;
        empty = savedUri == null && getLastMedia() == null;
        if (listener != null) {
            listener.onResult(Boolean.TRUE);
        }
    }

    public MediaSource getLastMedia() {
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
            long dateAdded = cursor.getLong(1) * 1000L;
            int orientation = video ? 0 : cursor.getInt(2);
            return new MediaSource(id, video, ContentUris.withAppendedId(collection, id), dateAdded, orientation);
        } catch (RuntimeException e) {
            Logger.error(TAG, "query newest media", e, true);
            return null;
        }
    }
}
