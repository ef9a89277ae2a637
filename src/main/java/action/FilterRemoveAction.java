package action;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.camera3.FilterGLSurfaceView;
import app.filter.FilterType;
import app.filter.GlHelper;
import app.filter.GpuFilter;
import app.filter.OneInputFilter;
import app.state.StateManager;

/**
 * A deferred step run on the GL thread: kind 3 drops a filter's image texture, kind 2 uploads the
 * given bitmap as its new image texture, kind 4 takes a type's filter out of the preview group.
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
        if (kind == 4) {
            FilterGLSurfaceView view = (FilterGLSurfaceView) owner;
            StateManager group = view.groupFilter;
            GpuFilter removed = group.registry.remove((FilterType) arg);
            if (removed != null) {
                group.filters.remove(removed);
                group.updateMergedFilters();
                removed.destroy();
            }
            return;
        }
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
