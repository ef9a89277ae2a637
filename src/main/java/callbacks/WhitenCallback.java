/*
 * Handles the whitening slider. Level 0 hides the dots, stores 0 and removes the whiten filter.
 * Any other level is stored as progress/100 and then either prepares the filter or sets the
 * existing brightness filter and re-renders.
 */
package callbacks;

import android.view.View;

import app.camera.module.BeautyModule;
import app.camera3.FilterGLSurfaceView;
import app.device.ConfigManager;
import app.filter.BrightnessFilter;
import app.filter.FilterType;
import app.filter.GpuFilter;
import app.ui.popup.ProgressCallback;

/** Whitening slider of the beauty module: stores the level and applies it to the preview's whiten filter. */
public final class WhitenCallback implements ProgressCallback {
    public final BeautyModule module;

    public WhitenCallback(BeautyModule module) {
        this.module = module;
    }

    @Override
    public void showProgress(int progress) {
        FilterType filterType = FilterType.WHITEN;
        FilterGLSurfaceView filterView = module.filterView;
        if (progress == 0) {
            if (module.whitenDots != null) {
                module.whitenDots.setVisibility(View.GONE);
            }
            ConfigManager.getInstance().putFloat("WHITEN", 0.0f);
            if (filterView != null) {
                filterView.removeFilter(filterType);
            }
            return;
        }
        if (module.whitenDots != null) {
            module.whitenDots.setVisibility(View.VISIBLE);
        }
        // For example, progress 50 becomes strength 0.5, which is both stored and applied.
        float strength = progress / 100.0f;
        ConfigManager.getInstance().putFloat("WHITEN", strength);
        if (filterView != null) {
            if (filterView.getGroupFilter() == null || !filterView.getGroupFilter().registry.containsKey(filterType)) {
                // If the group has no WHITEN filter yet, prepareFilter is asked to add one and the
                // method returns without setting a brightness.
                filterView.prepareFilter(filterType);
                return;
            }
            GpuFilter gpuFilter = filterView.getGroupFilter().registry.get(filterType);
            // Only a BrightnessFilter has a brightness to set; any other filter under WHITEN is
            // left as it is and no render is requested.
            if (gpuFilter instanceof BrightnessFilter) {
                ((BrightnessFilter) gpuFilter).brightness = strength;
                filterView.requestRender();
            }
        }
    }
}
