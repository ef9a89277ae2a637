/*
 * Gives a CameraUiHost's fields and getters second names for the video modules. The constructor
 * copies the inherited fields into final fields. Each renamed getter calls the superclass method,
 * and the matching override forwards to the renamed getter. A subclass can therefore override
 * either name and both calls answer the same.
 */
package app.camera.module;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.camera.overlay.AspectRatioHelper;
import app.camera3.AdjustOptions;
import controller.CameraController;

/** Base of the video modules: a CameraUiHost under the names those modules use. */
public abstract class BaseModule extends CameraUiHost {
    public final CameraController host;
    public final AspectRatioHelper cameraHelper;
    public final AdjustOptions preferences;
    public final View surfaceView;

    public BaseModule(CameraController controller, ViewGroup contentView) {
        super(controller, contentView);
        // Read once, after the superclass constructor has run, so these keep the references seen
        // at that point.
        this.host = cameraModule;
        this.cameraHelper = cameraEngine;
        this.preferences = cameraSettings;
        this.surfaceView = cameraView;
    }

    public abstract String getName();

    @Override
    public String getLabel() {
        return getName();
    }

    public List<String> getModes() {
        // Goes to super, not to getFilterNames, so the override below does not call back into
        // itself.
        return super.getFilterNames();
    }

    @Override
    public List<String> getFilterNames() {
        return getModes();
    }

    public List<String> getQualityOptions() {
        return super.getVisibleFilters();
    }

    @Override
    public List<String> getVisibleFilters() {
        return getQualityOptions();
    }

    public List<View> getVisibleViews() {
        return super.getViews();
    }

    @Override
    public List<View> getViews() {
        return getVisibleViews();
    }

    public boolean isActive() {
        return super.isAvailable();
    }

    @Override
    public boolean isAvailable() {
        return isActive();
    }

    public boolean isSquareMode() {
        // Off unless a subclass overrides it; the engine checks it to pick a square video size.
        return false;
    }
}
