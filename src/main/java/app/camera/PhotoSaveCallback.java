/*
 * Callback that receives the Boolean outcome of a PhotoSaveTask step and keeps the frame bytes and
 * size needed to finish the photo.
 */
package app.camera;

import app.gallery.ThumbnailUtils;

import java.util.Objects;

import lib.commons.utils.AppContext;

public final class PhotoSaveCallback implements AppContext.Callback {
    public final PhotoSaveTask owner;
    public final byte[] data;
    public final int width;
    public final int height;

    public PhotoSaveCallback(PhotoSaveTask owner, byte[] data, int width, int height) {
        this.owner = owner;
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override 
    public final void onResult(Object obj) {
        PhotoSaveTask owner = this.owner;
        byte[] data = this.data;
        int width = this.width;
        int height = this.height;
        Boolean successed = (Boolean) obj;
        Objects.requireNonNull(owner);
        // Only an explicit TRUE passes the data to PanoramaController.processPhoto with the task's
        // storage. FALSE or null instead starts asynchronous thumbnail generation for the
        // storage's activity, and a non-Boolean result fails the cast above.
        if (Boolean.TRUE.equals(successed)) {
            PanoramaController.processPhoto(owner.storage, data, width, height);
        } else {
            ThumbnailUtils.generateThumbnailAsync(owner.storage.activity, owner.storage.appComponent);
        }
    }
}
