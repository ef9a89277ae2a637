/*
 * Drives a Renderer built over a GpuFilter. setImage hands it the bitmap. setFilter installs a
 * fresh BitmapFilterGroup and queues that group's setup to run on the renderer's next draw.
 * release drops any setup still queued.
 */
package filter;

import android.content.Context;
import android.graphics.Bitmap;

import app.filter.BitmapFilterGroup;
import app.filter.GpuFilter;
import app.filter.Renderer;
import config.FilterConfig;

/** Applies a preset filter to a bitmap off screen (filter thumbnails). */
public class FilterEngine {
    public final Context context;
    public final Renderer renderer = new Renderer(new GpuFilter());

    public FilterEngine(Context context) {
        this.context = context;
    }

    public void setImage(Bitmap bitmap) {
        renderer.setImageBitmap(bitmap);
    }

    public void setFilter(FilterConfig config) {
        BitmapFilterGroup group = new BitmapFilterGroup();
        renderer.setFilter(group);
        // Setup waits for draw time so that it reads the renderer's image and output sizes as they
        // are when the task runs, not as they are now.
        renderer.runOnDraw(() -> {
            group.updateConfig(context, config);
            group.setInputSize(renderer.imageWidth, renderer.imageHeight);
            group.setOutputSize(renderer.outputWidth, renderer.outputHeight);
        });
    }

    public void release() {
        // Clearing the queue means a setFilter that was never drawn never configures its group.
        renderer.pendingTasks.clear();
    }
}
