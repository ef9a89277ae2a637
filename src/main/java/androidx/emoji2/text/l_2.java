package androidx.emoji2.text;

import java.util.ArrayList;

import app.camera3.FilterGLSurfaceView;
import app.filter.GpuFilter;
import app.state.StateManager;

/** A step run on the preview's GL thread; kind 1 takes every filter out of the preview's filter group. */
public final class l_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            StateManager group = ((FilterGLSurfaceView) target).groupFilter;
            ArrayList<GpuFilter> removed = new ArrayList<>(group.registry.values());
            group.registry.clear();
            group.filters.clear();
            group.updateMergedFilters();
            for (GpuFilter filter : removed) {
                filter.destroy();
            }
        }
    }
}
