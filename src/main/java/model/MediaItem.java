/*
 * Holds one MediaStore row without change: the constructor copies its ten values, in argument
 * order, into public final fields, so an item cannot be altered after it is built.
 */
package model;

import android.net.Uri;

/** A photo or video row read from MediaStore. */
public final class MediaItem {
    public final Uri uri;
    public final long dateTaken;
    public final long dateModified;
    public final String name;
    public final String path;
    public final int width;
    public final int height;
    public final long size;
    public final String mimeType;
    public final long duration;

    public MediaItem(Uri uri, long dateTaken, long dateModified, String name, String path, int width,
                     int height, long size, String mimeType, long duration) {
        this.uri = uri;
        this.dateTaken = dateTaken;
        this.dateModified = dateModified;
        this.name = name;
        this.path = path;
        this.width = width;
        this.height = height;
        this.size = size;
        this.mimeType = mimeType;
        this.duration = duration;
    }
}
