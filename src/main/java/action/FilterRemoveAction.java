package action;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.filter.GlHelper;
import app.filter.OneInputFilter;

/**
 * A filter's deferred texture step, run on the GL thread: kind 3 drops the filter's image texture,
 * kind 2 uploads the given bitmap as its new image texture.
 */
public final class FilterRemoveAction implements Runnable {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public FilterRemoveAction(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        OneInputFilter filter = (OneInputFilter) owner;
        if (kind == 3) {
            if (filter.textureId != -1) {
                GLES20.glDeleteTextures(1, new int[] { filter.textureId }, 0);
                filter.textureId = -1;
            }
            filter.textureReady = false;
        } else {
            Bitmap bitmap = (Bitmap) arg;
            if (filter.textureId == -1 && GlHelper.isBitmapValid(bitmap)) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                filter.textureId = GlHelper.loadTexture(bitmap, -1, false);
                filter.textureReady = true;
            }
        }
    }
}
