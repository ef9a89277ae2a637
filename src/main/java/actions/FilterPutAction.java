package actions;

import app.camera3.FilterGLSurfaceView;
import app.filter.FilterType;
import app.filter.GpuFilter;
import app.state.StateManager;

/**
 * Run on the preview's GL thread (kind 1): puts the filter into the preview group under its type,
 * replacing (and releasing) the one there; a null filter takes the type out.
 */
public final class FilterPutAction implements Runnable {
    public final Object owner;
    public final Object filter;
    public final Object type;
    public final int kind;

    public FilterPutAction(Object owner, Object filter, Object type, int kind) {
        this.owner = owner;
        this.filter = filter;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FilterGLSurfaceView view = (FilterGLSurfaceView) owner;
        StateManager group = view.groupFilter;
        FilterType key = (FilterType) type;
        GpuFilter old = group.registry.remove(key);
        if (old != null) {
            group.filters.remove(old);
            old.destroy();
        }
        if (filter != null) {
            group.register(key, (GpuFilter) filter);
        }
        group.updateMergedFilters();
        view.applySize();
    }
}
