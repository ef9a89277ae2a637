/*
 * Builds and runs the camera screen's controls for one module. The constructor inflates the
 * subclass layout into the container and links the preview views to the controller's engine and
 * settings. It also loads filter presets from a raw JSON resource into a list and an id-keyed map,
 * and attaches a click listener to each button it finds. Later calls such as onStart, setVisible,
 * setRecordingState and setZoomLevel work on the same view fields and the shared ConfigManager
 * preferences to show or hide controls, apply filters and update the zoom readout. Popups are
 * created on first use and kept in fields. hide dismisses every one that exists, and canOpen and
 * isAvailable report which ones are showing.
 */
package app.camera.module;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.callbacks.LogHelper;
import controller.CameraController;
import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.PreviewRedrawRunnable;
import app.camera3.AdjustOptions;
import app.debug.ActionClickListener;
import app.debug.ButtonClickListener;
import app.debug.SwitchClickListener;
import app.device.ClickUtils2;
import app.device.ConfigManager;
import app.device.DensityUtils;
import app.device.DeviceInfo;
import app.device.ScreenMetrics;
import app.device.ValueHint;
import app.filter.BitmapFilterGroup;
import app.overlay.OverlayHolder;
import app.popup.FilterAdapter;
import app.popup.FlashModePopup;
import app.popup.IconTintPopup;
import app.popup.MenuAdapter;
import app.popup.MenuPopup;
import app.popup.OptionPopup;
import app.popup.PopupHolder;
import app.popup.ZoomPopup;
import app.tracker.EventReporter;
import app.ui.ClickHandler;
import app.ui.DialogClickDispatcher;
import app.ui.popup.PopupClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import presets.FilterConfig;
import parsers.FilterParser;
import app.filter.FilterType;
import logging.Logger;
import app.callbacks.LogHelper;
import colors.ColorResolver;
import session.AppSession;
import camera.CameraDevice;
import stabilizer.StabilizerCallback;
import strings.TextHelper;
import listeners.ErrorDialogClickListener;
import listeners.NotificationClickListener;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraView;
import galdator.hd.camera.main.preview.DrawPreviewView;
import galdator.hd.camera.widget.VerticalSeekBar;

/**
 * Abstract base for a module's control layer; subclasses only supply the layout id, and the class
 * passes itself to MenuPopup as the menu's listener when it builds that popup.
 */
public abstract class CameraUiHost implements PanelApi, MenuAdapter.MenuListener {
    /**
     * Preference key holding the id of the selected filter preset; every read uses default 0, and
     * resetBeautyFilter treats a non-zero value as "a filter is applied".
     */
    public static final String FILTER_KEY = AdConfig.decodeString("", "");
    /**
     * TAG is the same string as LOG_TAG; setZoomLevel passes LOG_TAG to both logging helpers.
     */
    public static final String LOG_TAG = AdConfig.decodeString("", "");
    public static final String TAG = LOG_TAG;

    static {
        // The decoded value is not kept.
        AdConfig.decodeString("", "");
    }

    /**
     * The controller's engine; captureController and cameraHost point at this same object, so a
     * change through any of the three is seen by all.
     */
    public final AspectRatioHelper cameraEngine;
    public final AdjustOptions cameraSettings;
    public CameraView cameraView;
    public DrawPreviewView drawPreviewView;
    public ImageButton filterButton;
    /**
     * Presets in the order the resource lists them, with entries FilterParser returns null for
     * left out; if parsing throws partway, the entries parsed before the failure are kept.
     */
    public List<FilterConfig> filters;
    public ImageButton flashButton;
    public View hintRedDots;
    public final ConfigManager prefs;
    /**
     * Mirrors the shouldHide argument of the last setRecordingState call.
     */
    public boolean recordingMode;
    public final View rootView;
    public VerticalSeekBar vignetteSeekBar;
    public TextView zoomText;
    public ValueHint valueHint;
    /**
     * cameraModule, controller and camera all hold the constructor argument; cameraController
     * holds it too, cast to the app.camera type.
     */
    public final CameraController cameraModule;
    /**
     * Keyed by preset id in insertion order; with a duplicate id the later preset replaces the
     * value, while filters still holds both objects.
     */
    public final LinkedHashMap<Integer, FilterConfig> filtersById = new LinkedHashMap<>();
    /**
     * The popup fields start null. showFilterPopup, showMenuPopup and onStart create filterPopup,
     * menuPopup and zoomSliderPopup, and the other methods null-check each popup before touching
     * it.
     */
    public PopupHolder filterPopup = null;
    public FlashModePopup settingsPopup = null;
    public MenuPopup menuPopup = null;
    public OptionPopup modePopup = null;
    public IconTintPopup colorPopup = null;
    public ZoomPopup zoomSliderPopup = null;
    public ImageButton settingsButton = null;
    public ImageButton menuButton = null;
    public ImageButton bottomLeftButton = null;
    public ImageButton switchLensButton = null;
    public View switchLayout = null;
    public ImageButton switchButton = null;
    public ImageButton switchMultiButton = null;
    public ImageButton shutterButton = null;
    public final CameraController controller;
    public final CameraController camera;
    public final app.camera.CameraController cameraController;
    public final AspectRatioHelper captureController;
    public final AspectRatioHelper cameraHost;
    public final ConfigManager configManager;
    public final View moduleView;
    public View previewView;
    /**
     * filterManager and previewView are further references to cameraView, set once in the
     * constructor.
     */
    public CameraView filterManager;
    /**
     * thumbnailButton and pendingAnchor start as the menu button; openPanel later replaces
     * pendingAnchor with the view it was given.
     */
    public ImageButton thumbnailButton;
    public View pendingAnchor;
    /**
     * Both panel fields refer to this instance itself.
     */
    public final CameraUiHost beautyPanel = this;
    public final CameraUiHost filterPanel = this;

    /**
     * Setup order matters: views are looked up first, then presets are loaded, then listeners and
     * initial visibility are set from the camera ids and preferences.
     */
    public CameraUiHost(CameraController cameraModule, ViewGroup container) {
        this.recordingMode = false;
        this.cameraModule = cameraModule;
        this.cameraEngine = cameraModule.engine;
        this.cameraSettings = cameraModule.cameraModule;
        this.prefs = ConfigManager.getInstance();
        this.controller = cameraModule;
        this.camera = cameraModule;
        // The cast throws ClassCastException at construction if the controller isn't an
        // app.camera.CameraController.
        this.cameraController = (app.camera.CameraController) cameraModule;
        this.captureController = this.cameraEngine;
        this.cameraHost = this.cameraEngine;
        this.configManager = this.prefs;
        // LayoutInflater.inflate with a non-null root and attachToRoot true returns the root, so
        // rootView is the container itself and later findViewById calls search the whole
        // container.
        this.rootView = cameraModule.activity.getLayoutInflater().inflate(getLayoutId(), container, true);
        this.moduleView = this.rootView;
        View view = this.rootView;
        if (view != null) {
            // The preview gets the engine both as its aspect helper and as its controller.
            CameraView cameraView = (CameraView) view.findViewById(R.id.preview);
            this.cameraView = cameraView;
            if (cameraView != null) {
                cameraView.aspectHelper = this.cameraEngine;
                cameraView.controller = this.cameraEngine;
            }
            this.filterManager = cameraView;
            this.previewView = cameraView;
            this.drawPreviewView = (DrawPreviewView) this.rootView.findViewById(R.id.draw_preview);
            DrawPreviewView drawPreviewView = this.drawPreviewView;
            if (drawPreviewView != null) {
                CameraActivity activity = cameraModule.activity;
                drawPreviewView.controller = this.cameraEngine;
                drawPreviewView.adjustOptions = this.cameraSettings;
                // The draw preview receives the engine, the adjust options, a new overlay holder
                // bound to the activity and a redraw runnable over itself and the engine.
                drawPreviewView.overlayHolder = new OverlayHolder(activity);
                drawPreviewView.redrawRunnable = new PreviewRedrawRunnable(drawPreviewView, this.cameraEngine);
            }
        }
        String json = null;
        CameraActivity activity = cameraModule.activity;
        // Both readers are closed by try-with-resources whether reading ends normally or throws.
        try (InputStreamReader inputStreamReader = new InputStreamReader(activity.getResources().openRawResource(R.raw.filters_attrbutes));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            StringBuilder builder = new StringBuilder();
            // Reading stops at the first empty line.
            while (true) {
                // readLine returns null at end of stream, and TextUtils.isEmpty is true for null,
                // so the loop ends at end of file or at the first blank line, whichever comes
                // first.
                String line = bufferedReader.readLine();
                if (TextUtils.isEmpty(line)) {
                    break;
                }
                // Lines are joined without separators, e.g. "[{...}," and "{...}]" become
                // "[{...},{...}]"; this is valid JSON as long as no token is split across two
                // lines.
                builder.append(line);
            }
            json = builder.toString();
        } catch (Exception e) {
            // A read failure prints the stack trace and sets json to null, and the parsing step
            // below then handles that value.
            e.printStackTrace();
            json = null;
        }
        ArrayList<FilterConfig> arraySaveInit = null;
        try {
            // Any exception thrown while parsing is caught below and only printed; an empty array
            // leaves arraySaveInit null.
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() > 0) {
                arraySaveInit = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    FilterConfig filter = FilterParser.parse(jsonArray.getJSONObject(i));
                    if (filter != null) {
                        arraySaveInit.add(filter);
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.filters = arraySaveInit;
        // Builds the id lookup used by onStart and showFilterPopup to find the stored preset.
        for (FilterConfig filterConfig : this.filters) {
            this.filtersById.put(Integer.valueOf(filterConfig.id), filterConfig);
        }
        this.flashButton = (ImageButton) this.rootView.findViewById(R.id.flash);
        if (this.flashButton != null) {
            // The icon is set from the current flash mode before the listener is attached, so the
            // button matches the camera state when first shown.
            updateFlashIcon(this.cameraSettings.getFlashMode());
            ClickUtils2.setSafeClickListener(this.flashButton, new ErrorDialogClickListener(this, 4));
        }
        this.filterButton = (ImageButton) this.rootView.findViewById(R.id.filter);
        ImageButton imageButton = this.filterButton;
        if (imageButton != null) {
            ClickUtils2.setSafeClickListener(imageButton, new NotificationClickListener(this, 3));
        }
        this.menuButton = (ImageButton) this.rootView.findViewById(R.id.menu);
        this.thumbnailButton = this.menuButton;
        this.pendingAnchor = this.menuButton;
        ImageButton imageButton2 = this.menuButton;
        if (imageButton2 != null) {
            ClickUtils2.setSafeClickListener(imageButton2, new SwitchClickListener(this, 2));
        }
        this.settingsButton = (ImageButton) this.rootView.findViewById(R.id.settings);
        ImageButton imageButton3 = this.settingsButton;
        if (imageButton3 != null) {
            ClickUtils2.setSafeClickListener(imageButton3, new ButtonClickListener(this, 3));
        }
        this.hintRedDots = this.rootView.findViewById(R.id.hint_red_dots);
        // The red hint dots start visible only when AppSession.shouldShowHint says so for this
        // activity.
        setHintVisible(AppSession.shouldShowHint(this.cameraModule.activity));
        this.bottomLeftButton = (ImageButton) this.rootView.findViewById(R.id.bottom_left);
        ImageButton imageButton4 = this.bottomLeftButton;
        if (imageButton4 != null) {
            ClickUtils2.setSafeClickListener(imageButton4, new ActionClickListener(this, 2));
        }
        int cameraId = this.cameraModule.getCameraId();
        // Two checks on the current camera id pick the switch control. With only hasFront, the
        // lens button shows the switch icon. With only hasBack, it shows the lens icon. With both,
        // the button is hidden and switchLayout is shown instead. With neither, both are hidden.
        boolean hasFront = this.cameraEngine.cameraIds.hasAlternative(cameraId);
        boolean hasBack = this.cameraEngine.cameraIds.isShared(cameraId);
        this.switchLensButton = (ImageButton) this.rootView.findViewById(R.id.bottom_right);
        ImageButton imageButton5 = this.switchLensButton;
        if (imageButton5 != null) {
            if (hasFront && !hasBack) {
                // Android visibility constants: 0 is VISIBLE, 4 is INVISIBLE (keeps its space), 8
                // is GONE.
                imageButton5.setVisibility(0);
                this.switchLensButton.setEnabled(true);
                this.switchLensButton.setImageResource(R.drawable.ic_photo_switch);
            } else if (!hasFront && hasBack) {
                // Picks the module label for the "lens" event from AdConfig.moduleName; the
                // fallback lowercases it with Locale.ROOT so the label doesn't change with the
                // device language.
                String moduleName = AdConfig.moduleName;
                String lowerCase;
                if (Intrinsics.areEqual(moduleName, AdConfig.decodeString("", ""))) {
                    lowerCase = AdConfig.decodeString("", "");
                } else if (!Intrinsics.areEqual(moduleName, AdConfig.decodeString("", ""))) {
                    lowerCase = AdConfig.moduleName.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNull(lowerCase, AdConfig.decodeString("", ""));
                } else {
                    lowerCase = AdConfig.decodeString("", "");
                }
                LogHelper.logEvent("", "", new StringBuilder(), lowerCase, EventReporter.INSTANCE, "lens", AdConfig.decodeString("", ""));
                this.switchLensButton.setVisibility(0);
                this.switchLensButton.setEnabled(true);
                this.switchLensButton.setImageResource(R.drawable.ic_photo_lens2_big);
            } else {
                // The enabled flag records whether the lens button applies to this camera;
                // setVisible(true) checks it before showing the button again.
                imageButton5.setVisibility(8);
                this.switchLensButton.setEnabled(false);
            }
            // The listener is attached even when the button is hidden, because setRecordingState
            // can later reveal it as a down-arrow control.
            ClickUtils2.setSafeClickListener(this.switchLensButton, new PopupClickListener(this, 1));
        }
        this.switchLayout = this.rootView.findViewById(R.id.ll_switch);
        View view2 = this.switchLayout;
        if (view2 != null) {
            boolean enabled;
            if (hasFront && hasBack) {
                String moduleName = AdConfig.moduleName;
                String lowerCase;
                if (Intrinsics.areEqual(moduleName, AdConfig.decodeString("", ""))) {
                    lowerCase = AdConfig.decodeString("", "");
                } else if (!Intrinsics.areEqual(moduleName, AdConfig.decodeString("", ""))) {
                    lowerCase = AdConfig.moduleName.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNull(lowerCase, AdConfig.decodeString("", ""));
                } else {
                    lowerCase = AdConfig.decodeString("", "");
                }
                LogHelper.logEvent("", "", new StringBuilder(), lowerCase, EventReporter.INSTANCE, "lens", AdConfig.decodeString("", ""));
                this.switchLayout.setVisibility(0);
                view2 = this.switchLayout;
                enabled = true;
            } else {
                view2.setVisibility(8);
                view2 = this.switchLayout;
                enabled = false;
            }
            // As with the lens button, the enabled flag on switchLayout is what setVisible(true)
            // checks before revealing it.
            view2.setEnabled(enabled);
        }
        this.switchButton = (ImageButton) this.rootView.findViewById(R.id.ib_switch);
        ImageButton imageButton6 = this.switchButton;
        if (imageButton6 != null) {
            ClickUtils2.setSafeClickListener(imageButton6, new DialogClickDispatcher(this, 2));
        }
        this.switchMultiButton = (ImageButton) this.rootView.findViewById(R.id.ib_switch_multi);
        ImageButton imageButton7 = this.switchMultiButton;
        if (imageButton7 != null) {
            ClickUtils2.setSafeClickListener(imageButton7, new ClickHandler(this, 2));
        }
        this.shutterButton = (ImageButton) this.rootView.findViewById(R.id.shoot);
        ImageButton imageButton8 = this.shutterButton;
        if (imageButton8 != null) {
            ClickUtils2.setSafeClickListener(imageButton8, new ShootPopupClickListener(this, 1));
        }
        // Looked up in the activity, not in rootView. Progress is inverted against the stored
        // strength (default 50): if getMaxProgress returned 100, a stored 30 would show as
        // progress 70.
        this.vignetteSeekBar = (VerticalSeekBar) cameraModule.activity.findViewById(R.id.seekbar);
        VerticalSeekBar verticalSeekBar = this.vignetteSeekBar;
        if (verticalSeekBar != null) {
            verticalSeekBar.setProgress(this.vignetteSeekBar.getMaxProgress() - this.prefs.getInt(new StringBuilder().append("VIGNETTE").append(AdConfig.decodeString("", "")).toString(), 50));
            // The bar shows only while isVignetteEnabled holds.
            this.vignetteSeekBar.setVisibility(isVignetteEnabled() ? 0 : 8);
            this.vignetteSeekBar.setOnSlideChangeListener(new VerticalSeekListener(this));
        }
        TextView hintText = (TextView) this.rootView.findViewById(R.id.tv_hint);
        if (hintText != null) {
            // valueHint exists only when the layout has a tv_hint view.
            this.valueHint = new ValueHint(hintText);
        }
        this.zoomText = (TextView) cameraModule.activity.findViewById(R.id.tv_zoom);
        TextView textView = this.zoomText;
        if (textView != null) {
            // The zoom readout starts INVISIBLE and disabled, and onStart enables it. setVisible
            // and setRecordingState then treat its enabled flag as "zoom is available".
            textView.setVisibility(4);
            this.zoomText.setEnabled(false);
            ClickUtils2.setSafeClickListener(this.zoomText, new ShootPopupClickListener(this, 0));
        }
    }

    /**
     * flashMode must be non-null because hashCode is called on it. The hash picks a case and
     * equals confirms it, giving an index: 0 and 1 show flash on, 2 off, 3 auto, 4 and 5 torch. An
     * unmatched string leaves -1, which shows the disabled icon, disables the button and leaves
     * its tag unchanged.
     */
    public void updateFlashIcon(String flashMode) {
        if (this.flashButton == null) {
            return;
        }
        int modeIndex = -1;
        switch (flashMode.hashCode()) {
            case -1195303778:
                if (flashMode.equals(AdConfig.decodeString("", ""))) {
                    modeIndex = 3;
                }
                break;
            case -1146923872:
                if (flashMode.equals(AdConfig.decodeString("", ""))) {
                    modeIndex = 2;
                }
                break;
            case -10523976:
                if (flashMode.equals(AdConfig.decodeString("", ""))) {
                    modeIndex = 1;
                }
                break;
            case 17603715:
                if (flashMode.equals(AdConfig.decodeString("", ""))) {
                    modeIndex = 5;
                }
                break;
            case 1617654509:
                if (flashMode.equals(AdConfig.decodeString("", ""))) {
                    modeIndex = 4;
                }
                break;
            case 1625570446:
                if (flashMode.equals(AdConfig.decodeString("", ""))) {
                    modeIndex = 0;
                }
                break;
        }
        int idResource = (modeIndex == 0 || modeIndex == 1) ? R.drawable.ic_photo_flash_on
                : modeIndex == 2 ? R.drawable.ic_photo_flash_off
                : modeIndex == 3 ? R.drawable.ic_photo_flash_auto
                : (modeIndex == 4 || modeIndex == 5) ? R.drawable.ic_photo_flash_torch : -1;
        if (idResource != -1) {
            this.flashButton.setImageResource(idResource);
            this.flashButton.setEnabled(true);
            // The tag holds the last recognised mode string.
            this.flashButton.setTag(flashMode);
        } else {
            this.flashButton.setImageResource(R.drawable.ic_photo_flash_off_disabled);
            this.flashButton.setEnabled(false);
        }
    }

    /**
     * Only forwards to updateFlashIcon.
     */
    public void setModeName(String flashMode) {
        updateFlashIcon(flashMode);
    }

    /**
     * True exactly when this instance is a BeautyModule, the same test as isSpecialMode.
     */
    public boolean isBeautyMode() {
        return isSpecialMode();
    }

    // A filter replaces the beauty: smoothing and whitening go to 0 and leave the preview.
    public void clearBeauty() {
        this.prefs.putFloat("SMOOTH", 0.0f);
        this.prefs.putFloat("WHITEN", 0.0f);
        // The two preference values are zeroed even when there is no preview view to remove the
        // filters from.
        if (this.cameraView != null) {
            this.cameraView.removeFilter(FilterType.SMOOTH);
            this.cameraView.removeFilter(FilterType.WHITEN);
        }
    }

    public void resetBeautyFilter() {
        // Red tint when a non-zero preset id is stored, white otherwise.
        tintFilterButton(this.prefs.getInt(FILTER_KEY, 0) != 0);
    }

    public boolean isSpecialMode() {
        return this instanceof BeautyModule;
    }

    /**
     * No-op when the layout has no hint_red_dots view; updateState and setUpgradeVisible both
     * route here.
     */
    public void setHintVisible(boolean shouldShow) {
        View view = this.hintRedDots;
        if (view == null) {
            return;
        }
        view.setVisibility(shouldShow ? 0 : 8);
    }

    public void updateState(boolean shouldShow) {
        setHintVisible(shouldShow);
    }

    public void setUpgradeVisible(boolean shouldShow) {
        setHintVisible(shouldShow);
    }

    /**
     * Returns the fixed controls in a fixed order, skipping only nulls (hidden ones are included),
     * plus the settings popup's option views and the color popup's icon views while those popups
     * are showing.
     */
    @Override
    public List<View> getViews() {
        ArrayList<View> arrayList = new ArrayList<>();
        View[] viewArr = {this.zoomText, this.flashButton, this.filterButton, this.menuButton, this.settingsButton, this.bottomLeftButton, this.switchLensButton, this.switchButton, this.switchMultiButton, this.shutterButton};
        // The bound 10 matches viewArr's length, so adding a control to the array means raising it
        // too.
        for (int i = 0; i < 10; i++) {
            View view = viewArr[i];
            if (view != null) {
                arrayList.add(view);
            }
        }
        FlashModePopup flashModePopup = this.settingsPopup;
        if (flashModePopup != null && flashModePopup.popupWindow.isShowing()) {
            arrayList.addAll(this.settingsPopup.optionViews);
        }
        MenuPopup menuPopup = this.menuPopup;
        if (menuPopup != null && menuPopup.isShowing() && this.menuPopup.menuAdapter != null) {
            // A side effect of collecting the views: while the menu popup is open, its adapter is
            // set to animate rotation and rebound on each call.
            this.menuPopup.menuAdapter.animateRotation = true;
            this.menuPopup.menuAdapter.notifyDataSetChanged();
        }
        IconTintPopup iconTintPopup = this.colorPopup;
        if (iconTintPopup != null && iconTintPopup.isShowing()) {
            arrayList.addAll(this.colorPopup.iconViews);
        }
        return arrayList;
    }

    @Override
    public void onStart() {
        // Without a preview or a zoom readout, onStart returns before restoring any effect or zoom
        // state.
        if (this.cameraView == null || this.zoomText == null) {
            return;
        }
        CameraView cameraView = this.cameraView;
        // Blur and noise reduction come back only when their name is in getFilterNames and their
        // boolean preference is set; blur also activates the draw preview.
        if (getFilterNames().contains(AdConfig.decodeString("", "")) && this.prefs.preferences.getBoolean("BLUR", false)) {
            cameraView.prepareFilter(FilterType.BLUR);
            this.drawPreviewView.setActive(true);
        }
        if (getFilterNames().contains(AdConfig.decodeString("", "")) && this.prefs.preferences.getBoolean("REDUCTION", false)) {
            cameraView.prepareFilter(FilterType.REDUCTION);
        }
        if (isVignetteEnabled()) {
            // The vignette is removed and prepared again on each start, and the bar is resynced
            // with the same inverted mapping as the constructor.
            CameraView cameraView2 = this.cameraView;
            cameraView2.removeFilter(FilterType.VIGNETTE);
            cameraView2.prepareFilter(FilterType.VIGNETTE);
            if (this.vignetteSeekBar != null) {
                this.vignetteSeekBar.setProgress(this.vignetteSeekBar.getMaxProgress() - this.prefs.getInt(new StringBuilder().append("VIGNETTE").append(AdConfig.decodeString("", "")).toString(), 50));
                this.vignetteSeekBar.setVisibility(0);
            }
        }
        if (isSpecialMode()) {
            // In beauty mode the stored preset is reapplied only if it is known, has a source and
            // that source isn't already loaded; an unknown id does nothing.
            int filterId = this.prefs.getInt(FILTER_KEY, 0);
            FilterConfig filterConfig = this.filtersById.get(Integer.valueOf(filterId));
            if (filterConfig != null && filterConfig.source != null && !filterConfig.source.isLoaded()) {
                applyFilter(filterConfig);
            }
        }
        // The readout is shown only while no filter, mode or color popup is open and the engine
        // reports zoom enabled. A new ZoomPopup replaces the previous one on each such start.
        if (canOpen() && this.cameraEngine.zoomEnabled) {
            this.zoomText.setVisibility(0);
            this.zoomText.setEnabled(true);
            this.zoomText.setText(String.format(DeviceInfo.getLocale(), AdConfig.decodeString("", ""), Float.valueOf(this.cameraEngine.getZoom())));
            // When the readout's top is at or below the preview's bottom, it sits outside the
            // preview and gets a dark translucent tint; otherwise the tint is cleared.
            this.zoomText.setBackgroundTintList(this.zoomText.getTop() >= this.cameraView.getBottom() ? ColorStateList.valueOf(ColorResolver.Impl.resolve(this.cameraModule.activity, R.color.black_111010_80)) : null);
            this.zoomSliderPopup = new ZoomPopup(this.cameraModule, new OverlayDismissListener(this), new SeekBarProgressListener(this));
        } else {
            this.zoomText.setVisibility(4);
            this.zoomText.setEnabled(false);
        }
    }

    @Override
    public boolean isAvailable() {
        FlashModePopup flashModePopup = this.settingsPopup;
        if (flashModePopup != null && flashModePopup.popupWindow.isShowing()) {
            return true;
        }
        MenuPopup menuPopup = this.menuPopup;
        return menuPopup != null && menuPopup.isShowing();
    }

    /**
     * Called from the constructor before subclass field initialisers run, so implementations must
     * not depend on their own instance fields.
     */
    public abstract int getLayoutId();

    /**
     * With the zoom popup's content present, the delta moves its seek bar; otherwise it moves the
     * camera's zoom level. Both paths clamp to zero and the maximum.
     */
    public void adjustZoom(int delta) {
        ZoomPopup zoomPopup = this.zoomSliderPopup;
        if (zoomPopup != null && zoomPopup.contentView != null) {
            if (zoomPopup.zoomSeekBar != null) {
                int progress = zoomPopup.zoomSeekBar.getProgress();
                int i = progress + delta;
                if (i < 0) {
                    i = 0;
                } else if (i > zoomPopup.zoomSeekBar.getMax()) {
                    i = zoomPopup.zoomSeekBar.getMax();
                }
                // The bar is moved unless clamping left it unchanged at 0 or max. For example,
                // with max 10 and progress 10, a delta of +1 clamps to 10 and records the time
                // instead; at progress 5, a delta of 0 still calls setProgress(5).
                if (i != progress || (progress != 0 && progress != zoomPopup.zoomSeekBar.getMax())) {
                    zoomPopup.zoomSeekBar.setProgress(i);
                } else {
                    // Already at a zoom limit: store the time instead.
                    ConfigManager configManager = ConfigManager.getInstance();
                    String key = AdConfig.decodeString("", "");
                    long currentTimeMillis = System.currentTimeMillis();
                    configManager.preferences.edit().putLong(key, currentTimeMillis).apply();
                }
            }
            // Returns here whenever the popup's content exists, even if it has no seek bar.
            return;
        }
        if (this.cameraEngine == null || this.cameraEngine.cameraDevice == null) {
            return;
        }
        CameraDevice cameraDevice = this.cameraEngine.cameraDevice;
        // For example, with maxZoom 30 and current level 28, a delta of +5 clamps to 30 before
        // setZoomLevel runs its own limit check.
        int zoomLevel = cameraDevice.getZoomLevel() + delta;
        if (zoomLevel < 0) {
            zoomLevel = 0;
        } else if (zoomLevel > this.cameraEngine.maxZoom) {
            zoomLevel = this.cameraEngine.maxZoom;
        }
        setZoomLevel(zoomLevel);
    }

    public boolean isVignetteEnabled() {
        // The on/off flag is stored under "VIGNETTE", a different key from the strength, which is
        // "VIGNETTE" plus a suffix.
        return getFilterNames().contains(AdConfig.decodeString("", "")) && this.prefs.getBoolean("VIGNETTE", false);
    }

    @Override
    public void hide() {
        FlashModePopup flashModePopup = this.settingsPopup;
        if (flashModePopup != null) {
            flashModePopup.popupWindow.dismiss();
        }
        PopupHolder popupHolder = this.filterPopup;
        if (popupHolder != null) {
            popupHolder.popupWindow.dismiss();
        }
        MenuPopup menuPopup = this.menuPopup;
        if (menuPopup != null) {
            menuPopup.popupWindow.dismiss();
        }
        OptionPopup optionPopup = this.modePopup;
        if (optionPopup != null) {
            optionPopup.popupWindow.dismiss();
        }
        if (this.colorPopup != null) {
            this.colorPopup.popupWindow.dismiss();
        }
        if (this.zoomSliderPopup != null) {
            this.zoomSliderPopup.popupWindow.dismiss();
        }
    }

    @Override
    public boolean canOpen() {
        PopupHolder popupHolder = this.filterPopup;
        boolean z = popupHolder != null && popupHolder.popupWindow.isShowing();
        OptionPopup optionPopup = this.modePopup;
        boolean z2 = z || (optionPopup != null && optionPopup.popupWindow.isShowing());
        IconTintPopup iconTintPopup = this.colorPopup;
        return (z2 || (iconTintPopup != null && iconTintPopup.isShowing())) ? false : true;
    }

    @Override
    public void setVisible(boolean visible) {
        // When showing, the lens button, switch layout, vignette bar and zoom readout come back
        // only if still applicable, and the activity is told to show its own controls.
        if (visible) {
            if (this.flashButton != null) {
                this.flashButton.setVisibility(0);
            }
            if (this.filterButton != null) {
                this.filterButton.setVisibility(0);
            }
            if (this.menuButton != null) {
                this.menuButton.setVisibility(0);
            }
            if (this.settingsButton != null) {
                this.settingsButton.setVisibility(0);
            }
            if (this.switchLensButton != null && this.switchLensButton.isEnabled()) {
                this.switchLensButton.setVisibility(0);
            }
            if (this.switchLayout != null && this.switchLayout.isEnabled()) {
                this.switchLayout.setVisibility(0);
            }
            if (this.shutterButton != null) {
                this.shutterButton.setVisibility(0);
            }
            if (this.vignetteSeekBar != null && isVignetteEnabled()) {
                this.vignetteSeekBar.setVisibility(0);
            }
            if (this.zoomText != null && this.zoomText.isEnabled()) {
                this.zoomText.setVisibility(0);
            }
            this.cameraModule.activity.showControls();
            return;
        }
        // When hiding, popups are dismissed first. Most controls become GONE, but the zoom readout
        // becomes INVISIBLE so it keeps its place. The bottom-left, switch and multi-switch
        // buttons are left as they are.
        hide();
        if (this.flashButton != null) {
            this.flashButton.setVisibility(8);
        }
        if (this.filterButton != null) {
            this.filterButton.setVisibility(8);
        }
        if (this.menuButton != null) {
            this.menuButton.setVisibility(8);
        }
        if (this.settingsButton != null) {
            this.settingsButton.setVisibility(8);
        }
        if (this.switchLensButton != null) {
            this.switchLensButton.setVisibility(8);
        }
        if (this.switchLayout != null) {
            this.switchLayout.setVisibility(8);
        }
        if (this.shutterButton != null) {
            this.shutterButton.setVisibility(8);
        }
        if (this.vignetteSeekBar != null) {
            this.vignetteSeekBar.setVisibility(8);
        }
        if (this.zoomText != null) {
            this.zoomText.setVisibility(4);
        }
        this.cameraModule.activity.hideControls();
    }

    /**
     * Requires a non-null source and preview. The preset id is saved first; a source with a path
     * fills the POLISH slot with a new bitmap filter group and tints the button red, while a
     * source without a path clears the slot and tints it white.
     */
    public final void applyFilter(FilterConfig filterConfig) {
        FilterType filterType = FilterType.POLISH;
        this.prefs.saveInt(FILTER_KEY, filterConfig.id, false);
        if (filterConfig.source.path != null) {
            BitmapFilterGroup filterGroup = new BitmapFilterGroup();
            filterGroup.updateConfig(this.cameraModule.activity, filterConfig.source);
            this.cameraView.putFilter(filterType, filterGroup);
            tintFilterButton(true);
            return;
        }
        this.cameraView.putFilter(filterType, null);
        tintFilterButton(false);
    }

    @Override
    public List<String> getFilterNames() {
        ArrayList<String> arrayList = new ArrayList<>();
        Collections.addAll(arrayList, AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
        if (!this.cameraModule.isHighEnd()) {
            arrayList.remove(AdConfig.decodeString("", ""));
        }
        if (!this.cameraModule.engine.recordingEnabled) {
            arrayList.remove(AdConfig.decodeString("", ""));
        }
        return arrayList;
    }

    public void showFilterPopup(View targetView) {
        EventReporter eventReporter = EventReporter.INSTANCE;
        // Reports the open event even when the popup turns out to be already showing.
        EventReporter.reportEvent(eventReporter, AdConfig.moduleName, TextHelper.concat(new StringBuilder(), AdConfig.moduleName, "", ""), null, 4);
        if (this.filterPopup == null) {
            // The popup and its dismiss listener are created once, bound to the first targetView;
            // later calls with another view reuse that listener.
            this.filterPopup = new PopupHolder(this.cameraModule.activity, new StabilizerCallback(this), new BackgroundResetDismissListener(this, targetView));
        }
        if (!this.filterPopup.popupWindow.isShowing()) {
            // Closes the other popups before opening this one.
            hide();
            int position = this.prefs.getInt(FILTER_KEY, 0);
            // Finds the list position of the stored preset; it is -1 when the id isn't among the
            // presets, since the list never holds null entries.
            int position2 = this.filters.indexOf(this.filtersById.get(Integer.valueOf(position)));
            PopupHolder popupHolder = this.filterPopup;
            View view = this.shutterButton;
            List<FilterConfig> filters = this.filters;
            View inflate = LayoutInflater.from(popupHolder.context).inflate(R.layout.view_filter, null);
            RecyclerView rv = (RecyclerView) inflate.findViewById(R.id.rv_filter);
            // Orientation 0 is horizontal, not reversed.
            rv.setLayoutManager(new LinearLayoutManager(popupHolder.context, 0, false));
            FilterAdapter adapter = new FilterAdapter(popupHolder.context, filters);
            adapter.filterCallback = popupHolder.callback;
            rv.setAdapter(adapter);
            rv.scrollToPosition(position2);
            // Offset that centres a 70dp item on screen: for a 1080px-wide screen at density 3,
            // 70dp is 210px, giving (1080 - 210) / 2 = 435.
            int i = (ScreenMetrics.getWidth() - DensityUtils.dpToPx(70.0f)) / 2;
            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position2, i);
            popupHolder.popupWindow.setContentView(inflate);
            // Measuring with unspecified (0) specs gives the content's natural height before the
            // popup is shown.
            inflate.measure(0, 0);
            int measuredHeight = inflate.getMeasuredHeight();
            // Places the popup at x 0, y = shutter y - popup height - 32dp. With shutter y 1800,
            // height 300 and 32dp = 96px, y is 1404, which puts the popup just above the shutter.
            popupHolder.popupWindow.showAtLocation(view, 0, 0, (((int) view.getY()) - measuredHeight) - DensityUtils.dpToPx(32.0f));
            // Runs setRecordingState(true, true), which hides the module picker and switch layout
            // and turns the lens button into a down arrow.
            updateModeUi(true);
            targetView.setBackgroundResource(R.drawable.shape_bg_fillet_5);
        }
    }

    public final void showMenuPopup(View menuButton) {
        EventReporter eventReporter = EventReporter.INSTANCE;
        EventReporter.reportEvent(eventReporter, AdConfig.moduleName, TextHelper.concat(new StringBuilder(), AdConfig.moduleName, "", ""), null, 4);
        if (this.menuPopup == null) {
            this.menuPopup = new MenuPopup(this.cameraModule, this);
        }
        if (!this.menuPopup.isShowing()) {
            hide();
            MenuPopup menuPopup = this.menuPopup;
            menuPopup.backgroundView = menuButton;
            ConfigManager instance = ConfigManager.getInstance();
            // Records a boolean preference as it stood when the menu opened.
            menuPopup.settingAtOpen = instance.preferences.getBoolean(AdConfig.decodeString("", ""), false);
            View inflate = LayoutInflater.from(menuPopup.context).inflate(R.layout.view_menu, null);
            RecyclerView rv = (RecyclerView) inflate.findViewById(R.id.rv_menu);
            rv.setLayoutManager(new GridLayoutManager(menuPopup.context, 4));
            // A new adapter is built on each opening and replaces any earlier one on the popup.
            menuPopup.menuAdapter = new MenuAdapter(menuPopup.host, menuPopup.listener);
            rv.setAdapter(menuPopup.menuAdapter);
            menuPopup.popupWindow.setContentView(inflate);
            int rotation = menuPopup.host.engine.displayRotation;
            // The vertical drop-down offset in dp depends on display rotation: 90 gives 23.1, 180
            // gives -16.8, 270 gives -25.2, and any other value gives 14.
            float f = rotation != 90 ? rotation != 180 ? rotation != 270 ? 14.0f : -25.2f : -16.8f : 23.1f;
            menuPopup.popupWindow.showAsDropDown(menuButton, 0, DensityUtils.dpToPx(f));
            menuButton.setBackgroundResource(R.drawable.shape_bg_fillet_5);
        }
    }

    /**
     * Records the anchor in pendingAnchor before opening the menu, and does nothing more.
     */
    public void openPanel(View anchor) {
        this.pendingAnchor = anchor;
        showMenuPopup(anchor);
    }

    public void tintFilterButton(boolean active) {
        if (this.filterButton != null) {
            // Red when a filter is active, white otherwise.
            this.filterButton.setImageTintList(ColorStateList.valueOf(ColorResolver.Impl.resolve(this.cameraModule.activity, active ? R.color.red_fc2048 : R.color.white_fff)));
        }
    }

    /**
     * updateModeUi and setContainerHidden pass true as the second flag, while setPanelState and
     * setPopupShown pass both flags through to setRecordingState.
     */
    public void updateModeUi(boolean shouldHideText) {
        setRecordingState(shouldHideText, true);
    }

    public void setContainerHidden(boolean hidden) {
        updateModeUi(hidden);
    }

    public void setPanelState(boolean shouldHide, boolean keepDrawPreviewActive) {
        setRecordingState(shouldHide, keepDrawPreviewActive);
    }

    public void setPopupShown(boolean shouldHide, boolean keepDrawPreviewActive) {
        setRecordingState(shouldHide, keepDrawPreviewActive);
    }

    /**
     * The module picker becomes INVISIBLE only when both flags are true. Hiding with
     * keepDrawPreviewActive false still leaves the picker visible.
     */
    public void setRecordingState(boolean shouldHide, boolean keepDrawPreviewActive) {
        this.recordingMode = shouldHide;
        View findViewById = this.cameraModule.activity.findViewById(R.id.module_picker);
        if (findViewById != null) {
            if (shouldHide && keepDrawPreviewActive) {
                findViewById.setVisibility(4);
            } else {
                findViewById.setVisibility(0);
            }
        }
        if (this.switchLensButton != null) {
            // While hiding, the lens button becomes a visible, enabled down arrow whatever the
            // camera ids are.
            if (shouldHide) {
                this.switchLensButton.setImageResource(R.drawable.ic_photo_down_arrow);
                this.switchLensButton.setVisibility(0);
                this.switchLensButton.setEnabled(true);
            } else {
                // When not hiding, the constructor's three-way choice is repeated from the current
                // camera id, without logging the lens event.
                int cameraId = this.cameraModule.getCameraId();
                boolean hasFront = this.cameraEngine.cameraIds.hasAlternative(cameraId);
                boolean hasBack = this.cameraEngine.cameraIds.isShared(cameraId);
                if (hasFront && !hasBack) {
                    this.switchLensButton.setVisibility(0);
                    this.switchLensButton.setEnabled(true);
                    this.switchLensButton.setImageResource(R.drawable.ic_photo_switch);
                } else if (!hasFront && hasBack) {
                    this.switchLensButton.setVisibility(0);
                    this.switchLensButton.setEnabled(true);
                    this.switchLensButton.setImageResource(R.drawable.ic_photo_lens2_big);
                } else {
                    this.switchLensButton.setVisibility(8);
                    this.switchLensButton.setEnabled(false);
                }
            }
        }
        if (this.switchLayout != null) {
            // The switch layout appears only when not hiding and both camera checks pass.
            if (!shouldHide) {
                int cameraId2 = this.cameraModule.getCameraId();
                boolean hasFront2 = this.cameraEngine.cameraIds.hasAlternative(cameraId2);
                boolean hasBack2 = this.cameraEngine.cameraIds.isShared(cameraId2);
                if (hasFront2 && hasBack2) {
                    this.switchLayout.setVisibility(0);
                    this.switchLayout.setEnabled(true);
                } else {
                    this.switchLayout.setVisibility(8);
                    this.switchLayout.setEnabled(false);
                }
            } else {
                this.switchLayout.setVisibility(8);
                this.switchLayout.setEnabled(false);
            }
        }
        if (this.zoomText != null) {
            // The readout stays visible only if zoom was enabled in onStart and the controls are
            // not being hidden.
            this.zoomText.setVisibility((this.zoomText.isEnabled() && !shouldHide) ? 0 : 4);
        }
    }

    public final void setZoomLevel(int zoomLevel) {
        LogHelper.log("", "", new StringBuilder(), zoomLevel, LOG_TAG);
        if (this.cameraEngine == null) {
            return;
        }
        // A request for 0 or maxZoom when the device is already there records the time and returns
        // without applying; a mid-range level is applied even if unchanged.
        if ((zoomLevel == 0 || zoomLevel == this.cameraEngine.maxZoom) && this.cameraEngine.cameraDevice != null && this.cameraEngine.cameraDevice.getZoomLevel() == zoomLevel) {
            // Already at a zoom limit: store the time instead.
            ConfigManager configManager = ConfigManager.getInstance();
            String key = AdConfig.decodeString("", "");
            long currentTimeMillis = System.currentTimeMillis();
            configManager.preferences.edit().putLong(key, currentTimeMillis).apply();
            return;
        }
        this.cameraEngine.applyZoom(zoomLevel);
        // The factor is read back from the engine after applying, so the text shows what the
        // engine reports, not the requested level.
        float zoom = this.cameraEngine.getZoom();
        Logger.log(LOG_TAG, AdConfig.decodeString("", "") + zoom);
        String format = String.format(DeviceInfo.getLocale(), AdConfig.decodeString("", ""), Float.valueOf(zoom));
        LogHelper.log("", "", new StringBuilder(), format, LOG_TAG);
        if (this.zoomText != null) {
            this.zoomText.setText(format);
        }
        if (this.zoomSliderPopup != null && this.zoomSliderPopup.zoomValueText != null && this.zoomSliderPopup.zoomSeekBar != null) {
            this.zoomSliderPopup.zoomValueText.setText(format);
            Drawable thumb = this.zoomSliderPopup.zoomSeekBar.getThumb();
            Rect bounds = thumb.getBounds();
            // Centres the value label over the thumb. With seek bar x 100, thumb bounds left 200
            // and intrinsic width 40, the centre is 320; a 60px-wide text then gets x 290.
            float intrinsicWidth = (thumb.getIntrinsicWidth() / 2.0f) + bounds.left;
            this.zoomSliderPopup.zoomValueText.setX((this.zoomSliderPopup.zoomSeekBar.getX() + intrinsicWidth) - (this.zoomSliderPopup.zoomValueText.getPaint().measureText(format) / 2.0f));
        }
        if (this.zoomSliderPopup != null) {
            ZoomPopup zoomPopup = this.zoomSliderPopup;
            if (zoomPopup.oneXCheck != null) {
                // The preset checks use ±0.05 windows: 1x for any zoom below 1.05, 3x for [2.95,
                // 3.05), 5x for [4.95, 5.05). At 2.0, none is checked.
                zoomPopup.oneXCheck.setChecked(zoom < 1.05d);
            }
            if (zoomPopup.threeXCheck != null) {
                zoomPopup.threeXCheck.setChecked(zoom >= 2.95d && zoom < 3.05d);
            }
            if (zoomPopup.fiveXCheck != null) {
                zoomPopup.fiveXCheck.setChecked(zoom >= 4.95d && zoom < 5.05d);
            }
        }
    }

    /**
     * Only forwards to setZoomLevel.
     */
    public void updateProgress(int zoomLevel) {
        setZoomLevel(zoomLevel);
    }

    /**
     * Only forwards to resetPreview.
     */
    public void refreshEffects() {
        resetPreview();
    }

    /**
     * Clears the UI state of effects only: stored filter and vignette preferences are kept, so a
     * later onStart can restore them.
     */
    public void resetPreview() {
        tintFilterButton(false);
        if (this.drawPreviewView != null) {
            this.drawPreviewView.setActive(false);
        }
        if (this.vignetteSeekBar != null) {
            this.vignetteSeekBar.setVisibility(8);
        }
        if (this.cameraView != null) {
            CameraView cameraView = this.cameraView;
            // Posts a task to the preview through queueEvent, then asks for a new frame so the
            // change is drawn.
            cameraView.queueEvent(new androidx.emoji2.text.l_2(cameraView, 1));
            cameraView.requestRender();
        }
    }

    /**
     * Returns a new list on each call: two names for a front-facing camera, four otherwise,
     * including when no camera device is open.
     */
    public List<String> getVisibleFilters() {
        CameraDevice cameraDevice = this.cameraModule.engine.cameraDevice;
        if (cameraDevice != null && cameraDevice.getFacing() == CameraDevice.Facing.FACING_FRONT) {
            ArrayList<String> arrayList = new ArrayList<>(2);
            Collections.addAll(arrayList, AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
            return arrayList;
        }
        ArrayList<String> arrayList2 = new ArrayList<>(4);
        Collections.addAll(arrayList2, AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
        return arrayList2;
    }
}
