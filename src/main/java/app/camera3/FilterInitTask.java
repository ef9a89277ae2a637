/*
 * A task that prepareFilter queues onto the GL thread. It creates the filter for the given type
 * only if the view's state registry has none yet, picking the class by the enum's ordinal and
 * registering it. It then calls applySize whether or not a filter was created.
 */
package app.camera3;

import android.content.Context;

import app.filter.BlurFilter;
import app.filter.GpuFilter;
import app.filter.ImageFilter;
import app.filter.SizeFilter;
import app.filter.SmoothBlurFilter;
import app.filter.VignetteFilter;
import app.state.StateManager;
import app.filter.FilterType;

public final class FilterInitTask implements Runnable {
    public final FilterGLSurfaceView view;
    public final FilterType filterType;

    @Override
    public final void run() {
        FilterGLSurfaceView surface = this.view;
        FilterType type = this.filterType;
        final StateManager state = surface.groupFilter;
        final Context context = surface.getContext();
        // A type already registered keeps its existing filter, so calling prepareFilter again adds
        // no duplicate.
        if (!state.registry.containsKey(type)) {
            final GpuFilter imageFilter;
            // Ordinals 1 to 5 each map to one filter class; ordinal 0 or any other ordinal throws
            // AssertionError on the GL thread.
            switch (type.ordinal()) {
                case 1:
                    imageFilter = new ImageFilter(context);
                    break;
                case 2:
                    imageFilter = new SmoothBlurFilter();
                    break;
                case 3:
                    imageFilter = new BlurFilter(0.5f, 0.5f, 0.2778f);
                    break;
                case 4:
                    imageFilter = new VignetteFilter();
                    break;
                case 5:
                    imageFilter = new SizeFilter();
                    break;
                default:
                    throw new AssertionError("invalid: " + type);
            }
            state.register(type, imageFilter);
        }

        // Gives a newly registered filter the current view and image sizes; this does nothing
        // while the group is empty.
        surface.applySize();
    }

    public FilterInitTask(FilterGLSurfaceView filterGLSurfaceView, FilterType filterType) {
        this.view = filterGLSurfaceView;
        this.filterType = filterType;
    }
}
