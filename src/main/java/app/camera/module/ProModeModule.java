/*
 * Builds and runs the settings bar of a pro camera mode: a horizontal row of tappable items (white
 * balance, the KEY_ISO item that opens a SceneModeOptions popup, exposure, focus and adjust), each
 * opening its own popup above the bar. onStart builds the row once and drops any item whose
 * supported-value list in settings is null or empty. onClick dismisses any open popup, tints the
 * tapped item through selectItem and shows the matching popup; onDismiss clears the tint again.
 * Each item's view id is its key's hashCode, and itemKeys keeps the keys in child order so
 * updateLabels can refresh each label from current camera values. Popups are created on first use
 * and kept in fields for dismissPopups, hide and later taps.
 */
package app.camera.module;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import camera.CameraParameters;
import app.camera3.AdjustOptions;
import app.camera.overlay.AspectRatioHelper;
import controller.CameraController;
import log.Logger;
import camera.popup.CenterScrollTask;
import camera.popup.FocusModePopup;
import camera.popup.PhotoModePopup;
import camera.popup.PopupCallback;
import camera.popup.PopupOptionList;
import camera.popup.SceneModeOptions;
import camera.popup.ScrollToRunnable;
import camera.popup.SliderChangeListener;
import camera.popup.TextOptionPopup;
import camera.popup.WhiteBalanceOptions;
import app.tracker.EventReporter;
import app.device.ClickAdapter;
import app.device.ClickUtils;
import app.device.ClickUtils2;
import app.device.DensityUtils;
import app.device.DeviceInfo;
import ui.wave.ExposureSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lib.commons.utils.ToastUtils;

import galdator.hd.camera.R;

public class ProModeModule
        extends CameraUiHost
        implements View.OnClickListener, PopupWindow.OnDismissListener, PopupCallback {
    /**
     * The five item keys. onStart sets each item's view id to its key's hashCode, and onClick
     * compares the tapped view's id against these hashCodes to pick a popup.
     */
    public static final String KEY_WB = AdConfig.decodeString("", "");
    public static final String KEY_ISO = AdConfig.decodeString("", "");
    public static final String KEY_EXPOSURE = AdConfig.decodeString("", "");
    public static final String KEY_FOCUS = AdConfig.decodeString("", "");
    public static final String KEY_ADJUST = AdConfig.decodeString("", "");

    /**
     * Anchor for every popup and the view whose visibility updateModeUi and setVisible switch;
     * stays null until onStart finds R.id.cl_settings.
     */
    public View settingsLayout;
    /**
     * Row of item layouts inside the scroll view. Each child is a vertical LinearLayout whose
     * child 0 is the icon and child 1 is the label, and tintItem and updateLabels rely on that
     * order.
     */
    public LinearLayout settingsContainer;
    /**
     * Keys in the same order as settingsContainer's children, so index i of this list labels child
     * i in updateLabels.
     */
    public List<String> itemKeys;

    /**
     * Created lazily in onClick. The list passed at creation comes from that first tap, and later
     * taps reuse the same instance.
     */
    public WhiteBalanceOptions wbPopup;
    public SceneModeOptions isoPopup;
    public TextOptionPopup exposurePopup;
    public FocusModePopup focusPopup;
    public PhotoModePopup adjustPopup;

    /**
     * Id of the tinted item: a key's hashCode, or -1 after onDismiss; 0 before any selection.
     */
    public int selectedId;
    public final int normalTint;
    public final ColorStateList selectedTint;
    public final AdjustOptions cameraController;
    public final AspectRatioHelper settings;

    public ProModeModule(@NonNull CameraController controller, @NonNull ViewGroup container) {
        super(controller, container);
        // Both fields alias members of CameraUiHost so the rest of the class reads them under
        // these names.
        cameraController = cameraSettings;
        settings = cameraEngine;
        normalTint = ContextCompat.getColor(camera.activity, R.color.white_fff);
        selectedTint = ColorStateList.valueOf(ContextCompat.getColor(camera.activity, R.color.red_fc2048));
    }

    @NonNull
    @Override
    public List<String> getFilterNames() {
        // Collects 13 keys and then drops up to two of them. remove(Object) drops only the first
        // equal entry and leaves the list unchanged when the key is absent.
        List<String> keys = new ArrayList<>();
        Collections.addAll(keys,
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""),
                AdConfig.decodeString("", ""));
        // Devices that isHighEnd reports false for lose one entry.
        if (!camera.isHighEnd()) {
            keys.remove(AdConfig.decodeString("", ""));
        }
        // One more entry is removed when the engine reports settingSupported as false.
        if (!camera.engine.settingSupported) {
            keys.remove(AdConfig.decodeString("", ""));
        }
        return keys;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_pro_mode;
    }

    @Override
    public String getLabel() {
        return AdConfig.decodeString("", "");
    }

    @Override
    public void onStart() {
        // The guards run in order: no controller, a current mode other than the fixed one compared
        // here, or no moduleView each leave the bar unbuilt and settingsContainer null.
        super.onStart();
        if (cameraController == null) {
            return;
        }
        if (!AdConfig.decodeString("", "").equals(cameraController.getCurrentMode())) {
            return;
        }
        if (moduleView == null) {
            return;
        }
        settingsLayout = moduleView.findViewById(R.id.cl_settings);
        HorizontalScrollView hsv = moduleView.findViewById(R.id.hsv_settings);
        if (settingsLayout == null || hsv == null) {
            return;
        }
        // A HorizontalScrollView holds at most one child. Once the container from an earlier call
        // is there, this returns early, so repeated onStart calls don't rebuild the row.
        if (hsv.getChildCount() == 1) {
            return;
        }
        hsv.removeAllViews();
        settingsContainer = new LinearLayout(camera.activity);
        settingsContainer.setOrientation(LinearLayout.HORIZONTAL);
        hsv.addView(settingsContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Sizes are converted from dp/sp once and shared by every item. The text size is already
        // in pixels, hence COMPLEX_UNIT_PX below.
        int itemPadding = DensityUtils.dpToPx(10.0F);
        int minWidth = DensityUtils.dpToPx(80.0F);
        int horizontalPadding = DensityUtils.dpToPx(18.0F);
        int imageSize = DensityUtils.dpToPx(26.0F);
        int textSize = DensityUtils.spToPx(11.0F);

        // Exposure and adjust are always kept and the other three can each be removed, so the row
        // holds between two and five items.
        List<String> keys = new ArrayList<>();
        Collections.addAll(keys, KEY_WB, KEY_ISO, KEY_EXPOSURE, KEY_FOCUS, KEY_ADJUST);
        // An item with no supported values is left out and an event is reported so its absence is
        // recorded. The same test is repeated for scene modes and focus modes.
        if (settings.getSupportedWhiteBalances() == null || settings.getSupportedWhiteBalances().isEmpty()) {
            keys.remove(KEY_WB);
            EventReporter.reportEvent(
                    EventReporter.INSTANCE,
                    AdConfig.moduleName,
                    AdConfig.decodeString("", ""),
                    null, 4
            );
        }
        if (settings.getSupportedSceneModes() == null || settings.getSupportedSceneModes().isEmpty()) {
            keys.remove(KEY_ISO);
            EventReporter.reportEvent(
                    EventReporter.INSTANCE,
                    AdConfig.moduleName,
                    AdConfig.decodeString("", ""),
                    null, 4
            );
        }
        if (settings.supportedFocusModes == null || settings.supportedFocusModes.isEmpty()) {
            keys.remove(KEY_FOCUS);
            EventReporter.reportEvent(
                    EventReporter.INSTANCE,
                    AdConfig.moduleName,
                    AdConfig.decodeString("", ""),
                    null, 4
            );
        }
        // Stored before the loop so itemKeys and the children added below stay in the same order.
        itemKeys = keys;
        for (String key : keys) {
            LinearLayout item = new LinearLayout(camera.activity);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(0, itemPadding, 0, itemPadding);
            item.setMinimumWidth(minWidth);
            // Taps go through a debounced click handler wrapping this module, which leads to
            // onClick.
            ClickUtils.setDebouncedClick(item, 200L, new ClickAdapter(this));
            // The id links the view back to its key, since onClick and selectItem only see ids.
            item.setId(key.hashCode());

            ImageView icon = new ImageView(camera.activity);
            if (key.equals(KEY_WB)) {
                icon.setImageResource(R.drawable.ic_pro_wb);
            } else if (key.equals(KEY_ISO)) {
                icon.setImageResource(R.drawable.ic_pro_sce);
            } else if (key.equals(KEY_EXPOSURE)) {
                icon.setImageResource(R.drawable.ic_pro_exposure);
            } else if (key.equals(KEY_FOCUS)) {
                icon.setImageResource(R.drawable.ic_pro_focus);
            } else if (key.equals(KEY_ADJUST)) {
                icon.setImageResource(R.drawable.ic_pro_adjust);
            } else {
                icon.setImageResource(-1);
            }
            // The icon is centered inside a fixed imageSize square, with horizontal padding around
            // it.
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            item.addView(icon, new LinearLayout.LayoutParams(imageSize, imageSize));

            TextView text = new TextView(camera.activity);
            // The label shows the current value for the setting where one is known, not a fixed
            // title; see setItemLabel.
            setItemLabel(text, key);
            text.setTextColor(normalTint);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            item.addView(text, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            settingsContainer.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // In right-to-left layouts the scroll position is set after layout, when hsv has a width.
        // For each removed item it adds 80 dp. For example, at 3 px per dp with white balance and
        // scene modes unsupported, start is 480; with hsv 1080 px wide, center is 540 and the call
        // is scrollTo(-60, 0).
        if (DeviceInfo.isRtl()) {
            settingsContainer.post(() -> {
                int center = hsv.getWidth() / 2;
                int childWidth = DensityUtils.dpToPx(80.0F);
                int start = 0;
                if (settings.getSupportedWhiteBalances() == null || settings.getSupportedWhiteBalances().isEmpty()) {
                    start += childWidth;
                }
                if (settings.getSupportedSceneModes() == null || settings.getSupportedSceneModes().isEmpty()) {
                    start += childWidth;
                }
                if (settings.supportedFocusModes == null || settings.supportedFocusModes.isEmpty()) {
                    start += childWidth;
                }
                hsv.scrollTo(start - center, 0);
            });
        }
    }

    /**
     * Picks the label source by key. A resource lookup that returns -1, or a focus entry that is
     * null, leaves the text empty rather than failing.
     */
    public final void setItemLabel(TextView view, String key) {
        String text = "";
        if (key.equals(KEY_WB)) {
            @StringRes int res = WhiteBalanceOptions.getLabelResId(cameraController.getCurrentWhiteBalance());
            if (res != -1) {
                text = camera.activity.getString(res);
            }
        } else if (key.equals(KEY_ISO)) {
            @StringRes int res = SceneModeOptions.getLabelResId(cameraController.getCurrentSceneMode());
            if (res != -1) {
                text = camera.activity.getString(res);
            }
        } else if (key.equals(KEY_EXPOSURE)) {
            text = camera.activity.getString(R.string.filter_exposure);
        } else if (key.equals(KEY_FOCUS)) {
            // An empty focus mode is replaced by a fixed fallback key before lookup. The value is
            // then turned into display text through the focus_mode_entries and focus_mode_values
            // arrays.
            String focusMode = cameraController.getFocusMode(false);
            if (focusMode.isEmpty()) {
                focusMode = AdConfig.decodeString("", "");
            }
            focusMode = settings.getEntryForValue(focusMode,
                    R.array.focus_mode_entries, R.array.focus_mode_values);
            if (focusMode != null) {
                text = focusMode;
            }
        } else if (key.equals(KEY_ADJUST)) {
            AdjustOptions.AdjustOption mode = cameraController.getAdjustOption();
            @StringRes int res = PhotoModePopup.modeLabelRes(mode);
            if (res != -1) {
                text = camera.activity.getString(res);
            }
        }
        view.setText(text);
    }

    /**
     * First clears every item back to the plain tint, then tints only the child whose id matches.
     * An id of -1, or one with no matching child, leaves all items plain. onStart must have built
     * settingsContainer first.
     */
    public final void selectItem(int id) {
        selectedId = id;
        for (int i = 0; i < settingsContainer.getChildCount(); i++) {
            tintItem((LinearLayout) settingsContainer.getChildAt(i), null);
        }
        if (id == -1) {
            return;
        }
        int index = -1;
        for (int i = 0; i < settingsContainer.getChildCount(); i++) {
            if (id == settingsContainer.getChildAt(i).getId()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        tintItem((LinearLayout) settingsContainer.getChildAt(index), selectedTint);
    }

    /**
     * Passing null colors removes the icon tint and restores normalTint on the label. Passing a
     * list colors both icon and label.
     */
    public final void tintItem(LinearLayout layout, ColorStateList colors) {
        ImageView icon = (ImageView) layout.getChildAt(0);
        icon.setImageTintList(colors);
        TextView text = (TextView) layout.getChildAt(1);
        if (colors != null) {
            text.setTextColor(colors);
            return;
        }
        text.setTextColor(normalTint);
    }

    /**
     * The bar is the inverse of visible: INVISIBLE while visible is true, keeping its layout
     * space, and VISIBLE otherwise.
     */
    @Override
    public void updateModeUi(boolean visible) {
        setPopupShown(visible, true);
        if (settingsLayout != null) {
            settingsLayout.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Open popups are closed too, so none stays on screen over a hidden module.
        dismissPopups();
    }

    @Override
    public void onClick(View v) {
        // selectedId is read before dismissing, so the comparison uses the item that was selected
        // when the tap arrived, even if a dismissal reaches onDismiss and resets it.
        int id = v.getId();
        int currentId = selectedId;
        dismissPopups();
        // Tapping the selected item again only closes its popup, which works as a toggle.
        if (id == currentId) {
            return;
        }
        selectItem(id);
        PopupOptionList popup;
        // The fixed candidate list is filtered to the device's supported values. Fewer than two
        // choices leaves nothing to pick from, so an event is reported and no popup opens. The
        // item stays tinted because selectItem has already run.
        if (id == KEY_WB.hashCode()) {
            List<String> list = intersectKeys(Arrays.asList(
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", "")
            ), settings.getSupportedWhiteBalances());
            if (list.size() <= 1) {
                EventReporter.reportEvent(
                        EventReporter.INSTANCE,
                        AdConfig.moduleName,
                        AdConfig.decodeString("", ""),
                        null, 4
                );
                return;
            }
            // Only the first tap creates the popup; later taps show the cached one at the same
            // anchor.
            if (wbPopup == null) {
                wbPopup = new WhiteBalanceOptions(camera, list, this, this);
            }
            popup = wbPopup;
            popup.show(settingsLayout);
        } else if (id == KEY_ISO.hashCode()) {
            List<String> list = intersectKeys(Arrays.asList(
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", "")
            ), settings.getSupportedSceneModes());
            if (list.size() <= 1) {
                EventReporter.reportEvent(
                        EventReporter.INSTANCE,
                        AdConfig.moduleName,
                        AdConfig.decodeString("", ""),
                        null, 4
                );
                return;
            }
            if (isoPopup == null) {
                isoPopup = new SceneModeOptions(camera, list, this, this);
            }
            popup = isoPopup;
            popup.show(settingsLayout);
        } else if (id == KEY_EXPOSURE.hashCode()) {
            if (exposurePopup == null) {
                exposurePopup = new TextOptionPopup(camera, this);
            }
            TextOptionPopup exposure = exposurePopup;
            View anchor = settingsLayout;
            View content = LayoutInflater.from(exposure.context).inflate(R.layout.view_pro_exposure, null);
            // ISO row: one selectable text per supported value, hidden if none are known
            View isoContainer = content.findViewById(R.id.container_iso);
            CameraParameters parameters = exposure.parameters;
            Logger.debug(CameraParameters.TAG, AdConfig.decodeString("", ""));
            List<String> isoValues = parameters.isoValues;
            // A null ISO list hides the row and reports an event. Otherwise one text view per
            // value is added, tagged with the raw value and given its hashCode as id.
            if (isoValues == null) {
                isoContainer.setVisibility(View.GONE);
                EventReporter.reportEvent(
                        EventReporter.INSTANCE,
                        AdConfig.moduleName,
                        AdConfig.decodeString("", ""),
                        null, 4
                );
            } else {
                isoContainer.setVisibility(View.VISIBLE);
                HorizontalScrollView isoScroll = content.findViewById(R.id.hsv);
                exposure.isoContainer = new LinearLayout(exposure.context);
                exposure.isoContainer.setOrientation(LinearLayout.HORIZONTAL);
                isoScroll.addView(exposure.isoContainer, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The current ISO decides which entry gets selectedColor; every other entry gets
                // normalColor.
                exposure.selectedTag = exposure.cameraController.getIso();
                int padding = DensityUtils.dpToPx(14.0F);
                int scrollX = 0;
                for (String iso : isoValues) {
                    boolean selected = exposure.selectedTag.equals(iso);
                    if (selected) {
                        // Measuring before the selected view is added gives the width of the
                        // entries ahead of it, which is the selected entry's left offset. With
                        // three 100 px entries and the third selected, scrollX is 200.
                        exposure.isoContainer.measure(0, 0);
                        scrollX = exposure.isoContainer.getMeasuredWidth();
                    }
                    TextView isoView = new TextView(exposure.context);
                    isoView.setText(TextOptionPopup.stripPrefix(iso, AdConfig.decodeString("", ""),
                            AdConfig.decodeString("", "")).toUpperCase());
                    isoView.setTextColor(selected ? exposure.selectedColor : exposure.normalColor);
                    isoView.setPadding(padding, padding, padding, padding);
                    ClickUtils2.setOnClick(isoView, exposure);
                    isoView.setId(iso.hashCode());
                    isoView.setTag(iso);
                    exposure.isoContainer.addView(isoView, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Posted so the scroll runs after isoScroll has been laid out and has a width.
                isoScroll.post(new CenterScrollTask(exposure, isoScroll, scrollX));
            }
            // Exposure compensation slider
            CameraParameters exposureParameters = exposure.parameters;
            int minExposure = exposureParameters.minExposure;
            int maxExposure = exposureParameters.maxExposure;
            Logger.debug(CameraParameters.TAG, AdConfig.decodeString("", ""));
            float step = exposureParameters.exposureStep;
            float current = exposure.parameters.getExposure();
            // The slider works in offsets from minExposure: max is the range and progress is
            // current minus min. With min -12, max 12 and current 3, the bar gets max 24 and
            // progress 15. The cast truncates any fractional offset.
            float min = minExposure;
            exposure.seekBar = new ExposureSeekBar(exposure.context, maxExposure - minExposure,
                    (int) (current - min), min, maxExposure, step);
            // Forced left-to-right so the slider keeps the same direction under a right-to-left
            // locale.
            exposure.seekBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            exposure.seekBar.setOnSeekBarChangeListener(new SliderChangeListener(exposure));
            ((ViewGroup) content.findViewById(R.id.fl_exposure))
                    .addView(exposure.seekBar, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            exposure.popupWindow.setContentView(content);
            // Measuring with unspecified specs gives the content's natural height. Subtracting
            // that height from the anchor's y places the popup's bottom at the bar's top: with y
            // 1500 and height 300, it is shown at 1200.
            content.measure(0, 0);
            int measuredHeight = content.getMeasuredHeight();
            int y = (int) anchor.getY() - measuredHeight;
            exposure.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
        } else if (id == KEY_FOCUS.hashCode()) {
            List<String> list = intersectKeys(Arrays.asList(
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", "")
            ), settings.supportedFocusModes);
            // The same two-choice minimum as white balance and scene mode applies before the focus
            // popup is shown.
            if (list.size() <= 1) {
                EventReporter.reportEvent(
                        EventReporter.INSTANCE,
                        AdConfig.moduleName,
                        AdConfig.decodeString("", ""),
                        null, 4
                );
                return;
            }
            if (focusPopup == null) {
                focusPopup = new FocusModePopup(camera, list, this, this);
            }
            focusPopup.show(settingsLayout);
        } else if (id == KEY_ADJUST.hashCode()) {
            if (adjustPopup == null) {
                adjustPopup = new PhotoModePopup(camera, this, this);
            }
            PhotoModePopup adjust = adjustPopup;
            View anchor = settingsLayout;
            // Built like the exposure popup: fresh content on each tap, one text view per entry in
            // adjust.modes, tagged with the option and given its hashCode as id.
            View content = LayoutInflater.from(adjust.camera.activity).inflate(R.layout.view_pro_hsv, null);
            HorizontalScrollView optionScroll = content.findViewById(R.id.hsv);
            adjust.optionContainer = new LinearLayout(adjust.camera.activity);
            adjust.optionContainer.setOrientation(LinearLayout.HORIZONTAL);
            optionScroll.addView(adjust.optionContainer, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Options are matched by hashCode against the current adjust option to decide which
            // one is drawn in selectedColor.
            adjust.selectedId = adjust.settings.getAdjustOption().hashCode();
            int padding = DensityUtils.dpToPx(14.0F);
            int scrollX = 0;
            for (AdjustOptions.AdjustOption option : adjust.modes) {
                boolean selected = adjust.selectedId == option.hashCode();
                if (selected) {
                    // Same offset trick as the ISO row: the width measured before the selected
                    // option is added is its scroll target.
                    adjust.optionContainer.measure(0, 0);
                    scrollX = adjust.optionContainer.getMeasuredWidth();
                }
                TextView optionView = new TextView(adjust.camera.activity);
                int labelRes = PhotoModePopup.modeLabelRes(option);
                if (labelRes != -1) {
                    optionView.setText(labelRes);
                }
                optionView.setTextColor(selected ? adjust.selectedColor : adjust.normalColor);
                optionView.setPadding(padding, padding, padding, padding);
                ClickUtils2.setOnClick(optionView, adjust);
                optionView.setId(option.hashCode());
                optionView.setTag(option);
                adjust.optionContainer.addView(optionView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Posted so the scroll happens once optionScroll has been laid out.
            optionScroll.post(new ScrollToRunnable(optionScroll, scrollX));
            adjust.popupWindow.setContentView(content);
            content.measure(0, 0);
            int measuredHeight = content.getMeasuredHeight();
            int y = (int) anchor.getY() - measuredHeight;
            adjust.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
        }
        // Reached after any branch that showed a popup, and also when the id matches no key. The
        // branches that found too few choices returned earlier.
        setPopupShown(true, false);
    }

    @Override
    public boolean canOpen() {
        return false;
    }

    @Override
    public void onDismiss() {
        // Runs when a popup closes: clears the tint on every item, resets selectedId to -1 and
        // marks no popup as shown.
        selectItem(-1);
        setPopupShown(false, false);
    }

    /**
     * Dismisses every popup created so far; popups never created stay null and are skipped.
     */
    public final void dismissPopups() {
        if (wbPopup != null) {
            wbPopup.popupWindow.dismiss();
        }
        if (isoPopup != null) {
            isoPopup.popupWindow.dismiss();
        }
        if (exposurePopup != null) {
            exposurePopup.popupWindow.dismiss();
        }
        if (focusPopup != null) {
            focusPopup.popupWindow.dismiss();
        }
        if (adjustPopup != null) {
            adjustPopup.popupWindow.dismiss();
        }
    }

    /**
     * Rewrites each item's label from current camera values, relying on itemKeys matching the
     * child order. A reason of -1 skips the toast; any other value is shown as a string resource.
     */
    public void updateLabels(@StringRes int reason) {
        for (int i = 0; i < settingsContainer.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) settingsContainer.getChildAt(i);
            setItemLabel((TextView) layout.getChildAt(1), itemKeys.get(i));
        }
        if (reason != -1) {
            ToastUtils.show(camera.activity, reason);
        }
    }

    /**
     * Keeps allKeys' order and returns only keys that availableKeys contains. For allKeys [a, b,
     * c] and availableKeys [c, a, x], the result is [a, c]. A null or empty availableKeys gives an
     * empty immutable list, which onClick treats as too few choices.
     */
    public final List<String> intersectKeys(List<String> allKeys, List<String> availableKeys) {
        if (availableKeys == null || availableKeys.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>(allKeys.size());
        for (String key : allKeys) {
            if (availableKeys.contains(key)) {
                list.add(key);
            }
        }
        return list;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (settingsLayout != null) {
            // Unlike updateModeUi, hiding here uses GONE, so the bar gives up its layout space.
            settingsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
