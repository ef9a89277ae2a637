/*
 * Camera mode panel for face smoothing, whitening and an aspect-ratio button. A resolution click
 * opens a fresh ResolutionPopup. A smooth or whiten label click opens a BeautyPopup on the beauty
 * container, seeded with the stored level as a 0 to 100 value. Levels are read from ConfigManager
 * under "SMOOTH" and "WHITEN" with 0.4 as the default, and onStart prepares a filter only for a
 * level above zero. Dismiss listeners call back into setPanelState and updateButtonTint to undo
 * the highlight set when a popup opened, and hide() dismisses all three popups.
 */
package app.camera.module;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import app.callbacks.RecordingUiCallback;
import app.callbacks.ActionCallback;
import callbacks.WhitenCallback;
import app.device.ClickUtils2;
import app.device.ConfigManager;
import app.popup.ResolutionPopup;
import app.ui.popup.BeautyPopup;
import app.tracker.EventReporter;
import colors.ColorResolver;
import app.ads.AdConfig;
import controller.CameraController;
import app.camera.overlay.AspectRatioHelper;
import app.camera3.AdjustOptions;
import app.camera3.FilterGLSurfaceView;
import app.filter.FilterType;
import camera.CameraDevice;
import text.TextBuilder;
import tint.TextTintHelper;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;

/**
 * Views looked up in the constructor are null when the layout lacks them, so every use checks
 * first.
 */
public class BeautyModule extends CameraUiHost implements View.OnClickListener {
    public static final int INDEX = 0;

    /**
     * Shows the chosen aspect ratio as an icon and keeps the ratio string as its tag (see
     * applyResolution).
     */
    public final ImageButton resolutionButton;
    /**
     * Replaced by a new popup on each resolution click, so it stays null until the first click.
     */
    public ResolutionPopup resolutionPopup;
    public final View beautyContainer;
    public final AppCompatTextView smoothLabel;
    public final AppCompatTextView whitenLabel;
    /**
     * Indicator that is visible only while the stored smooth level is above zero, and tinted with
     * activeTint while the smooth popup is open.
     */
    public final View smoothDots;
    public final View whitenDots;
    /**
     * Created on the first label click and then reused, so later taps only show it again.
     */
    public BeautyPopup smoothPopup;
    public BeautyPopup whitenPopup;

    /**
     * Highlight colour for the label and dots of the open beauty popup; inactiveColor is what the
     * label returns to on dismissal.
     */
    public final int activeColor;
    public final ColorStateList activeTint;
    public final int inactiveColor;

    public final CameraController host;
    public final AdjustOptions modeProvider;
    public final AspectRatioHelper captureSession;
    /**
     * Both this field and captureSession reference the same inherited cameraEngine.
     */
    public final AspectRatioHelper cameraHelper;
    public final FilterGLSurfaceView filterView;

    @Override
    public void hide() {
        super.hide();
        // Each popup may still be null if its button was never tapped, so only created popups are
        // dismissed.
        if (this.resolutionPopup != null) {
            this.resolutionPopup.popupWindow.dismiss();
        }
        if (this.smoothPopup != null) {
            this.smoothPopup.window.dismiss();
        }
        if (this.whitenPopup != null) {
            this.whitenPopup.window.dismiss();
        }
    }

    public BeautyModule(CameraController controller, ViewGroup parent) {
        super(controller, parent);
        // Inherited engine, settings and view references are copied into final fields used by this
        // panel.
        this.host = cameraModule;
        this.modeProvider = cameraSettings;
        this.captureSession = cameraEngine;
        this.cameraHelper = cameraEngine;
        this.filterView = cameraView;
        this.resolutionButton = this.rootView.findViewById(R.id.resolution);
        if (this.resolutionButton != null) {
            // The starting icon comes from the resolution stored for this panel's label.
            applyResolution(this.modeProvider.getResolution(getLabel()));
            ClickUtils2.setSafeClickListener(this.resolutionButton, this);
        }
        this.beautyContainer = this.rootView.findViewById(R.id.cl_beauty);
        this.smoothLabel = this.rootView.findViewById(R.id.tv_smooth);
        if (this.smoothLabel != null) {
            ClickUtils2.setSafeClickListener(this.smoothLabel, this);
        }
        this.whitenLabel = this.rootView.findViewById(R.id.tv_whiten);
        if (this.whitenLabel != null) {
            ClickUtils2.setSafeClickListener(this.whitenLabel, this);
        }
        this.smoothDots = this.rootView.findViewById(R.id.dots_smooth);
        if (this.smoothDots != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the dots appear only when a level above
            // zero is stored.
            this.smoothDots.setVisibility((double) getSmoothLevel() > 0.0d ? 0 : 8);
        }
        this.whitenDots = this.rootView.findViewById(R.id.dots_whiten);
        if (this.whitenDots != null) {
            this.whitenDots.setVisibility((double) getWhitenLevel() > 0.0d ? 0 : 8);
        }
        CameraActivity activity = this.controller.activity;
        Object colorManager = ColorResolver.instance;
        // Colours are resolved once here and shared by every later updateButtonTint call.
        this.activeColor = ColorResolver.Companion.resolve(activity, R.color.red_fc2048);
        this.activeTint = ColorStateList.valueOf(this.activeColor);
        this.inactiveColor = ColorResolver.Companion.resolve(this.controller.activity, R.color.white_fff);
    }

    @Override
    public List<View> getViews() {
        // Starts from the host's list and adds the resolution button. The popup's option buttons
        // are added only while that popup is on screen.
        List<View> viewList = super.getViews();
        if (this.resolutionButton != null) {
            viewList.add(this.resolutionButton);
        }
        if (this.resolutionPopup != null && this.resolutionPopup.isShowing()) {
            viewList.addAll(this.resolutionPopup.buttons);
        }
        return viewList;
    }

    @Override
    public void setVisible(boolean isVisible) {
        super.setVisible(isVisible);
        if (this.resolutionButton != null) {
            // Visibility 0 shows and 8 removes the button from layout, matching the beauty
            // container below.
            this.resolutionButton.setVisibility(isVisible ? 0 : 8);
        }
        if (this.beautyContainer != null) {
            this.beautyContainer.setVisibility(isVisible ? 0 : 8);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.resolution) {
            int cameraId = this.controller.getCameraId();
            // The facing is handed to the popup's ActionCallback; an event is reported only when
            // the facing is front or back.
            CameraDevice.Facing cameraFace = this.cameraEngine.cameraIds.getFacing(cameraId);
            if (cameraFace == CameraDevice.Facing.FACING_FRONT) {
                EventReporter.reportEvent(EventReporter.INSTANCE, AdConfig.moduleName, TextBuilder.append(new StringBuilder(), AdConfig.moduleName, "", ""), null, 4);
            } else if (cameraFace == CameraDevice.Facing.FACING_BACK) {
                EventReporter.reportEvent(EventReporter.INSTANCE, AdConfig.moduleName, TextBuilder.append(new StringBuilder(), AdConfig.moduleName, "", ""), null, 4);
            }
            // hidePopups runs before the new resolution popup is created and shown.
            hidePopups();
            this.resolutionPopup = new ResolutionPopup(this.controller.activity, cameraId, new ActionCallback(this, cameraFace));
            this.resolutionPopup.show(view, this.controller.engine.orientation);
        } else if (id == R.id.tv_smooth) {
            EventReporter.reportEvent(EventReporter.INSTANCE, AdConfig.moduleName, TextBuilder.append(new StringBuilder(), AdConfig.moduleName, "", ""), null, 4);
            // A second tap on the label while its popup is showing works as a toggle and only
            // closes it.
            if (this.smoothPopup != null && this.smoothPopup.window.isShowing()) {
                hidePopups();
                return;
            }
            hidePopups();
            // This panel state is reverted by the smooth popup's dismiss listener with
            // setPanelState(false, false).
            setPanelState(true, false);
            updateButtonTint(true, this.smoothLabel, this.smoothDots);
            if (this.smoothPopup == null) {
                this.smoothPopup = new BeautyPopup(this.controller.activity, new RecordingUiCallback(this), new BeautyPanelDismissListener(this));
            }
            // The stored fraction is scaled to a percentage; the default 0.4 becomes 40.
            this.smoothPopup.show(this.beautyContainer, (int) (getSmoothLevel() * 100.0f));
        } else if (id == R.id.tv_whiten) {
            EventReporter.reportEvent(EventReporter.INSTANCE, AdConfig.moduleName, TextBuilder.append(new StringBuilder(), AdConfig.moduleName, "", ""), null, 4);
            if (this.whitenPopup != null && this.whitenPopup.window.isShowing()) {
                hidePopups();
                return;
            }
            hidePopups();
            setPanelState(true, false);
            updateButtonTint(true, this.whitenLabel, this.whitenDots);
            if (this.whitenPopup == null) {
                // Action 1 makes the dismiss listener reset the panel state and the whiten label
                // and dots, not the smooth ones.
                this.whitenPopup = new BeautyPopup(this.controller.activity, new WhitenCallback(this), new PopupDismissListener(this, 1));
            }
            this.whitenPopup.show(this.beautyContainer, (int) (getWhitenLevel() * 100.0f));
        }
    }

    @Override
    public void updateModeUi(boolean isHidden) {
        // isHidden goes straight to setPanelState with true as the second argument, and the beauty
        // container is gone while hidden.
        setPanelState(isHidden, true);
        if (this.beautyContainer != null) {
            this.beautyContainer.setVisibility(isHidden ? 8 : 0);
        }
    }

    /**
     * When active, highlights the label text, its tint and the dots with the active colour.
     * Otherwise resets the label to the inactive colour and clears both tints. A null label or
     * dots is skipped.
     */
    public final void updateButtonTint(boolean isActive, AppCompatTextView label, View dots) {
        if (isActive) {
            if (label != null) {
                label.setTextColor(this.activeColor);
                TextTintHelper.applyTint(label, this.activeTint);
            }
            if (dots == null) {
                return;
            }
            dots.setBackgroundTintList(this.activeTint);
            return;
        }
        if (label != null) {
            label.setTextColor(this.inactiveColor);
            TextTintHelper.applyTint(label, null);
        }
        if (dots == null) {
            return;
        }
        dots.setBackgroundTintList(null);
    }

    @Override
    public boolean canOpen() {
        // This panel never reports that it can open.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_beauty;
    }

    @Override
    public boolean isAvailable() {
        // Available when the host says so, or while the resolution popup is showing.
        if (!super.isAvailable() && (this.resolutionPopup == null || !this.resolutionPopup.isShowing())) {
            return false;
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // No prepareFilter call is made for a type whose level is zero or below.
        if (this.filterManager != null) {
            if (getSmoothLevel() > 0.0f) {
                this.filterManager.prepareFilter(FilterType.SMOOTH);
            }
            if (getWhitenLevel() > 0.0f) {
                this.filterManager.prepareFilter(FilterType.WHITEN);
            }
        }
    }

    @Override
    public String getLabel() {
        return AdConfig.decodeString("", "");
    }

    public final float getSmoothLevel() {
        // 0.4 is passed as the default when no value is stored under this key.
        return ConfigManager.getInstance().getFloat("SMOOTH", 0.4f);
    }

    public final float getWhitenLevel() {
        return ConfigManager.getInstance().getFloat("WHITEN", 0.4f);
    }

    /**
     * Maps the resolution string to an icon in two steps: a hashCode switch confirmed by equals
     * picks a case index, then the index picks the drawable. A string matching no case leaves i at
     * -1 and gets ic_photo_scale_4_3, the same icon as case 3.
     */
    public void applyResolution(String resolution) {
        if (this.resolutionButton == null) {
            return;
        }
        int i = -1;
        // The equals check inside each case guards against hash collisions, so only an exact match
        // sets the index.
        switch (resolution.hashCode()) {
            case 48936:
                if (resolution.equals(AdConfig.decodeString("", ""))) {
                    i = 1;
                    break;
                }
                break;
            case 51821:
                if (resolution.equals(AdConfig.decodeString("", ""))) {
                    i = 3;
                    break;
                }
                break;
            case 1513508:
                if (resolution.equals(AdConfig.decodeString("", ""))) {
                    i = 0;
                    break;
                }
                break;
            case 2201263:
                if (resolution.equals(AdConfig.decodeString("", ""))) {
                    i = 2;
                    break;
                }
                break;
        }
        int i2 = R.drawable.ic_photo_scale_4_3;
        switch (i) {
            case 0:
                i2 = R.drawable.ic_photo_scale_16_9;
                break;
            case 1:
                i2 = R.drawable.ic_photo_scale_1_1;
                break;
            case 2:
                i2 = R.drawable.ic_photo_scale_full;
                break;
            case 3:
                i2 = R.drawable.ic_photo_scale_4_3;
                break;
        }
        this.resolutionButton.setImageResource(i2);
        // The tag is set to the raw string even when it matched no case and the fallback icon is
        // shown.
        this.resolutionButton.setTag(resolution);
    }
}
