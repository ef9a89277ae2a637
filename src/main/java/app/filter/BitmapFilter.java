/*
 * Single-input filter that holds a bitmap and queues follow-up actions for the draw thread when
 * the bitmap is valid.
 */
package app.filter;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import action.FilterRemoveAction;

public class BitmapFilter extends OneInputFilter {
    public static final int INDEX = 0;

    @Override
    public void setBitmap(final Bitmap bitmap) {
        // An invalid bitmap is ignored. A valid one is stored, and two FilterRemoveAction tasks
        // are queued in order: first with 3, then with 2.
        if (GlHelper.isBitmapValid(bitmap)) {
            this.bitmap = bitmap;
            runOnDraw(new FilterRemoveAction(this, bitmap, 3));
        }

        if (!GlHelper.isBitmapValid(bitmap)) {
            return;
        }
        runOnDraw(new FilterRemoveAction(this, bitmap, 2));
    }

    public BitmapFilter() {
        super(GPUImageNativeLibrary.a(ShaderSource.BITMAP_SHADER));
    }
}
