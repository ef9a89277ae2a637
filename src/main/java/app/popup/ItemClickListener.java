/*
 * Handles a tap on one row of the camera menu list. It looks up the row's key in the adapter's
 * item list and runs the action for that item. The key is first turned into an action index by a
 * string switch, and a second switch then performs the action. Actions either toggle preferences
 * and recolour the row through the adapter, open popups or dialogs through the CameraUiHost that
 * acts as the adapter's listener, change camera modes through the adapter's controllers, or open a
 * store page. Every branch returns directly except two, which fall through to the render request
 * at the end.
 */
package app.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.z_2;

import java.util.List;
import java.util.Objects;

import app.ads.AdConfig;
import app.callbacks.IconSelectionCallback;
import app.callbacks.ItemSelectionCallback;
import app.camera3.AdjustOptions;
import controller.CameraController;
import app.camera.module.CameraUiHost;
import app.camera.module.PanelApi;
import app.camera.module.PanelDismissListener;
import app.camera.module.PopupDismissListener;
import app.camera.module.ProModeModule;
import app.device.ClickDispatcher;
import app.device.ClickUtils2;
import app.device.ConfigManager;
import app.device.DensityUtils;
import app.feedback.FeedbackDialog;
import app.filter.FilterType;
import app.log.Logger;
import feedback.FeedbackPrefs;
import app.tips.TipDialog;
import app.tracker.EventReporter;
import textutil.StringHelper;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.widget.NumberPickerView;

/**
 * Keeps no state of its own apart from the adapter and row it was built for. Everything a tap
 * changes lives in the adapter's preferences, its controller objects or the host UI, so one
 * instance per row is enough.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Source of everything the branches use: the item keys, the preference store, the listener
     * that serves as host UI, and the two controller references.
     */
    public final MenuAdapter adapter;
    /**
     * The row holder is kept instead of a fixed position. The position is looked up again on every
     * tap, so it stays correct after rows are inserted, removed or moved.
     */
    public final MenuAdapter.MenuItemHolder holder;

    public ItemClickListener(MenuAdapter menuAdapter, MenuAdapter.MenuItemHolder menuItemHolder) {
        this.adapter = menuAdapter;
        holder = menuItemHolder;
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter menuAdapter = this.adapter;
        MenuAdapter.MenuItemHolder menuItemHolder = holder;
        // Fails fast with a NullPointerException if the listener was built with a null adapter,
        // before any key lookup or side effect.
        Objects.requireNonNull(menuAdapter);
        // getAdapterPosition returns -1 while the holder has no current position, for example
        // during a pending layout pass or after the row was removed. Such taps are ignored
        // completely.
        int adapterPosition = menuItemHolder.getAdapterPosition();
        if (adapterPosition != -1) {
            // The key stored at that position alone decides the action. The -1 check above is the
            // only guard before indexing the list.
            String key = menuAdapter.menuItems.get(adapterPosition);
            int index;
            // Standard string-switch pattern: the hash picks a case and equals confirms it, so two
            // keys with the same hash are never confused. A key that matches no constant,
            // including one whose hash matches but whose text differs, gets -1. The index values
            // only link this switch to the next one and are not list positions.
            switch (key.hashCode()) {
                case -1680872845:
                    if (key.equals(MenuAdapter.collageKey)) {
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                case -719352354:
                    if (key.equals(MenuAdapter.scannerKey)) {
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                case -251538861:
                    if (key.equals(MenuAdapter.reductionKey)) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case -196214622:
                    if (key.equals(MenuAdapter.faceDetectionKey)) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                case 71382:
                    if (key.equals(MenuAdapter.hdrKey)) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case 2073735:
                    if (key.equals(MenuAdapter.blurKey)) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case 2228070:
                    if (key.equals(MenuAdapter.gridKey)) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case 80074991:
                    if (key.equals(MenuAdapter.soundKey)) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 80811813:
                    if (key.equals(MenuAdapter.timerKey)) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case 80998175:
                    if (key.equals(MenuAdapter.touchKey)) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                case 515123718:
                    if (key.equals(MenuAdapter.autoLevelKey)) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                case 1309953370:
                    if (key.equals(MenuAdapter.vignetteKey)) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                case 1575218681:
                    if (key.equals(MenuAdapter.feedbackKey)) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                case 1767750979:
                    if (key.equals(MenuAdapter.straightenKey)) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case 2000600760:
                    if (key.equals(MenuAdapter.guideLineKey)) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            // Set only by the blur, reduction and vignette cases, which share one adapter path.
            FilterType filterType;
            // Cases 2 and 5 break and reach the render request after the switch; every other case
            // returns. Index -1, meaning an unknown key, lands in default and does nothing.
            switch (index) {
                case 0:
                    {
                        // Popup branches need the host UI, which is the adapter's listener cast to
                        // CameraUiHost. With no listener the tap does nothing, and the cast
                        // requires the listener to be a CameraUiHost.
                        MenuAdapter.MenuListener menuListener = menuAdapter.listener;
                        if (menuListener != null) {
                            CameraUiHost cameraUiHost = (CameraUiHost) menuListener;
                            // hide is called on the host before the new popup is built, as the
                            // other popup and dialog branches also do.
                            cameraUiHost.hide();
                            CameraActivity activity;
                            // A fresh TimerPopup is created on every tap, unlike the guide-line
                            // and collage popups, which the host builds once and caches.
                            TimerPopup timerPopup = new TimerPopup(activity = cameraUiHost.cameraModule.activity);
                            View anchor = cameraUiHost.shutterButton;
                            View inflate = LayoutInflater.from(activity).inflate(R.layout.view_timer, null);
                            NumberPickerView numberPickerView = (NumberPickerView) inflate.findViewById(R.id.picker);
                            String[] entries = timerPopup.entries;
                            ConfigManager configManager = ConfigManager.getInstance();
                            String prefKey = AdConfig.decodeString("", "");
                            String defaultValue = TimerPopup.defaultValue;
                            // The stored timer value, or TimerPopup.defaultValue when nothing is
                            // stored, picks where the picker starts.
                            String value = configManager.preferences.getString(prefKey, defaultValue);
                            // The picker displays the entries array but is positioned by finding
                            // the stored value in the values array. For the right label to be
                            // shown, both arrays must have the same length and order.
                            numberPickerView.setValues(entries, timerPopup.indexOf(timerPopup.values, value), false);
                            // The OK button is wired through ClickDispatcher with the popup and
                            // the picker, so the chosen value is handled there rather than in this
                            // listener.
                            ClickUtils2.setSafeClickListener((Button) inflate.findViewById(R.id.ok), new ClickDispatcher(timerPopup, numberPickerView, 1));
                            timerPopup.popupWindow.setContentView(inflate);
                            // Gravity 80 is Gravity.BOTTOM. The popup therefore sits at the bottom
                            // of the window that holds the shutter button, with zero x and y
                            // offsets.
                            timerPopup.popupWindow.showAtLocation(anchor, 80, 0, 0);
                        }
                        return;
                    }
                case 1:
                    {
                        String prefKey = AdConfig.decodeString("", "");
                        // Reads the stored boolean, which defaults to true when never set, and
                        // inverts it. On a fresh install the first tap therefore turns this
                        // setting off.
                        boolean z = !menuAdapter.prefs.preferences.getBoolean(prefKey, true);
                        // The new value is written first and the row tint is then set from that
                        // same value, so the row always shows the stored state.
                        menuAdapter.prefs.putBoolean(prefKey, z, false);
                        menuAdapter.applyTint(menuItemHolder, z);
                        EventReporter eventReporter = EventReporter.INSTANCE;
                        String moduleName = AdConfig.moduleName;
                        String label = StringHelper.concat(new StringBuilder(), AdConfig.moduleName, "", "");
                        // Reports the new on/off state together with the module name and a label
                        // built from it.
                        z_2.e("", "", new StringBuilder(), eventReporter, z, moduleName, label);
                        return;
                    }
                case 2:
                    {
                        // The value returned by toggleSetting is treated as the preference's new
                        // state: it drives both the row tint and the extra write below.
                        boolean isPrefEnabled = menuAdapter.toggleSetting(AdConfig.decodeString("", ""));
                        menuAdapter.applyTint(menuItemHolder, isPrefEnabled);
                        EventReporter eventReporter = EventReporter.INSTANCE;
                        String moduleName = AdConfig.moduleName;
                        String label = StringHelper.concat(new StringBuilder(), AdConfig.moduleName, "", "");
                        z_2.e("", "", new StringBuilder(), eventReporter, isPrefEnabled, moduleName, label);
                        // Only when the grid is turned on, a second string setting is also written
                        // and every row is rebound, so any row that reads that setting redraws.
                        // Turning the grid off leaves that setting unchanged.
                        if (isPrefEnabled) {
                            ConfigManager configManager = menuAdapter.prefs;
                            String prefKey = AdConfig.decodeString("", "");
                            String value = AdConfig.decodeString("", "");
                            configManager.preferences.edit().putString(prefKey, value).apply();
                            menuAdapter.notifyDataSetChanged();
                        }
                        // Uses break rather than return, so control reaches the render request at
                        // the end of onClick.
                        break;
                    }
                case 3:
                    {
                        MenuAdapter.MenuListener menuListener = menuAdapter.listener;
                        if (menuListener != null) {
                            CameraUiHost cameraUiHost = (CameraUiHost) menuListener;
                            // The guide-line popup is built once and cached on the host. Its
                            // constructor receives callbacks that pass the selected item and the
                            // dismissal back to the host.
                            if (cameraUiHost.modePopup == null) {
                                cameraUiHost.modePopup = new OptionPopup(cameraUiHost.cameraModule.activity, new ItemSelectionCallback(cameraUiHost), new PopupDismissListener(cameraUiHost, 0));
                            }
                            // A tap while the popup is already showing does nothing, so the layout
                            // is never inflated or shown twice at the same time.
                            if (!cameraUiHost.modePopup.popupWindow.isShowing()) {
                                cameraUiHost.hide();
                                OptionPopup gridPopup = cameraUiHost.modePopup;
                                View anchor = cameraUiHost.menuButton;
                                View inflate = LayoutInflater.from(gridPopup.context).inflate(R.layout.view_guide_line, null);
                                ImageView resetView = (ImageView) inflate.findViewById(R.id.reset);
                                // The reset image serves as the "none" choice. It is clicked
                                // through the popup itself and tagged with the first label key,
                                // which is also the default stored value below.
                                ClickUtils2.setSafeClickListener(resetView, gridPopup);
                                String noneKey = OptionPopup.labelKeyOne;
                                resetView.setTag(noneKey);
                                String golden1Key = OptionPopup.labelKeyTwo;
                                // Each of the nine other options is bound by view id and tagged
                                // with its label key, in the same order as the selection indices 1
                                // to 9 used below.
                                gridPopup.bindTaggedItem(inflate, R.id.golden1, golden1Key);
                                String golden2Key = OptionPopup.labelKeyThree;
                                gridPopup.bindTaggedItem(inflate, R.id.golden2, golden2Key);
                                String golden3Key = OptionPopup.labelKeyFour;
                                gridPopup.bindTaggedItem(inflate, R.id.golden3, golden3Key);
                                String golden4Key = OptionPopup.labelKeyFive;
                                gridPopup.bindTaggedItem(inflate, R.id.golden4, golden4Key);
                                String triangle1Key = OptionPopup.labelKeySix;
                                gridPopup.bindTaggedItem(inflate, R.id.triangle1, triangle1Key);
                                String triangle2Key = OptionPopup.labelKeySeven;
                                gridPopup.bindTaggedItem(inflate, R.id.triangle2, triangle2Key);
                                String diagonalsKey = OptionPopup.labelKeyEight;
                                gridPopup.bindTaggedItem(inflate, R.id.diagonals, diagonalsKey);
                                String grid1Key = OptionPopup.labelKeyNine;
                                gridPopup.bindTaggedItem(inflate, R.id.grid1, grid1Key);
                                String grid2Key = OptionPopup.labelKeyTen;
                                gridPopup.bindTaggedItem(inflate, R.id.grid2, grid2Key);
                                ConfigManager configManager = ConfigManager.getInstance();
                                String prefKey = AdConfig.decodeString("", "");
                                // The stored guide choice decides which option is highlighted. The
                                // none key is the default, so with nothing stored the reset view
                                // is selected.
                                String value = configManager.preferences.getString(prefKey, noneKey);
                                int selection;
                                // Maps the stored key to a selection index with the same
                                // hash-then-equals pattern. For example, a stored value equal to
                                // grid1Key gives 8, which the next switch turns into R.id.grid1.
                                switch (value.hashCode()) {
                                    case -983223078:
                                        if (value.equals(diagonalsKey)) {
                                            selection = 7;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case -949288512:
                                        if (value.equals(golden3Key)) {
                                            selection = 3;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case -676776004:
                                        if (value.equals(noneKey)) {
                                            selection = 0;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 312411995:
                                        if (value.equals(grid2Key)) {
                                            selection = 9;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 312411996:
                                        if (value.equals(grid1Key)) {
                                            selection = 8;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 650064556:
                                        if (value.equals(triangle1Key)) {
                                            selection = 5;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 650064557:
                                        if (value.equals(triangle2Key)) {
                                            selection = 6;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 1159419347:
                                        if (value.equals(golden2Key)) {
                                            selection = 2;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 1587922384:
                                        if (value.equals(golden4Key)) {
                                            selection = 4;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 1908857827:
                                        if (value.equals(golden1Key)) {
                                            selection = 1;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    default:
                                        selection = -1;
                                        break;
                                }
                                int selectedId;
                                // Selection 0 is the reset view, 1 to 9 are the tagged options,
                                // and an unrecognised stored value gives -1.
                                switch (selection) {
                                    case 0:
                                        selectedId = R.id.reset;
                                        break;
                                    case 1:
                                        selectedId = R.id.golden1;
                                        break;
                                    case 2:
                                        selectedId = R.id.golden2;
                                        break;
                                    case 3:
                                        selectedId = R.id.golden3;
                                        break;
                                    case 4:
                                        selectedId = R.id.golden4;
                                        break;
                                    case 5:
                                        selectedId = R.id.triangle1;
                                        break;
                                    case 6:
                                        selectedId = R.id.triangle2;
                                        break;
                                    case 7:
                                        selectedId = R.id.diagonals;
                                        break;
                                    case 8:
                                        selectedId = R.id.grid1;
                                        break;
                                    case 9:
                                        selectedId = R.id.grid2;
                                        break;
                                    default:
                                        selectedId = -1;
                                        break;
                                }
                                // The popup stores the selected id even when it is -1. Only a real
                                // id gets the selected tint, so an unknown stored value leaves
                                // every option untinted.
                                gridPopup.selectedId = selectedId;
                                if (selectedId != -1) {
                                    gridPopup.applyTextTint(inflate, selectedId, gridPopup.selectedTint);
                                }
                                // Despite the field name, this is the inflated content, not the
                                // menu button the popup is positioned against.
                                gridPopup.anchorView = inflate;
                                gridPopup.popupWindow.setContentView(inflate);
                                // measure(0, 0) passes UNSPECIFIED specs, so the content reports
                                // its natural height before it has ever been laid out. Without
                                // this call getMeasuredHeight would return 0 and the offset would
                                // ignore the popup's height.
                                gridPopup.anchorView.measure(0, 0);
                                int measuredHeight = gridPopup.anchorView.getMeasuredHeight();
                                // Place the popup 32dp above the anchor view
                                int y = (int) anchor.getY() - measuredHeight - DensityUtils.dpToPx(32.0F);
                                // Gravity 0 makes y an offset from the top of the window. Example:
                                // the menu button is at y 1500, the content is 400 px tall, and
                                // dpToPx(32) returns 96. Then y = 1500 - 400 - 96 = 1004, so the
                                // popup's bottom edge sits 96 px above the button's y.
                                gridPopup.popupWindow.showAtLocation(anchor, 0, 0, y);
                                // updateModeUi(true) is called only after the popup has actually
                                // been shown.
                                cameraUiHost.updateModeUi(true);
                                return;
                            }
                        }
                        // Reached when there is no listener or when the guide-line popup is
                        // already open.
                        return;
                    }
                case 4:
                    {
                        // The new touch state is the inverse of what the adapter's controller
                        // currently reports, not of a preference read in this branch.
                        boolean z = !menuAdapter.cameraController.isTouchEnabled();
                        ConfigManager configManager = menuAdapter.cameraController.prefs;
                        String prefKey = AdConfig.decodeString("", "");
                        String first;
                        String second;
                        // The string that gets stored is chosen by the new state and is written
                        // under the key above, in the controller's own preference store.
                        if (z) {
                            first = "";
                            second = "";
                        } else {
                            first = "";
                            second = "";
                        }
                        String value = AdConfig.decodeString(first, second);
                        androidx.fragment.app.m_2.f(configManager.preferences, prefKey, value);
                        // The row tint follows the new state computed above, not a value read back
                        // after the write.
                        menuAdapter.applyTint(menuItemHolder, z);
                        EventReporter eventReporter = EventReporter.INSTANCE;
                        String moduleName = AdConfig.moduleName;
                        String label = StringHelper.concat(new StringBuilder(), AdConfig.moduleName, "", "");
                        z_2.e("", "3vWprotN", new StringBuilder(), eventReporter, z, moduleName, label);
                        return;
                    }
                case 5:
                    {
                        boolean isPrefEnabled = menuAdapter.toggleSetting(AdConfig.decodeString("", ""));
                        menuAdapter.applyTint(menuItemHolder, isPrefEnabled);
                        EventReporter eventReporter = EventReporter.INSTANCE;
                        String moduleName = AdConfig.moduleName;
                        String label = StringHelper.concat(new StringBuilder(), AdConfig.moduleName, "", "");
                        z_2.e("", "", new StringBuilder(), eventReporter, isPrefEnabled, moduleName, label);
                        break;
                    }
                case 6:
                    {
                        // While HDR and touch mode are both on, taps on the HDR row are ignored.
                        // HDR therefore cannot be switched off from here until touch mode is
                        // turned off.
                        if (menuAdapter.isHdrEnabled() && menuAdapter.cameraController.isTouchEnabled()) {
                            return;
                        }
                        boolean z = !menuAdapter.isHdrEnabled();
                        // Here menuAdapter.host is the CameraController that owns the mode panel
                        // and engine. It is a separate reference from
                        // menuAdapter.cameraController, which the touch branch and the final
                        // render use.
                        CameraController cameraController = menuAdapter.host;
                        if (z) {
                            Objects.requireNonNull(cameraController);
                            // Enabling passes the HDR option together with the current time in
                            // milliseconds. Disabling calls disableOption with no arguments.
                            cameraController.enableOption(AdjustOptions.AdjustOption.HDR, System.currentTimeMillis());
                        } else {
                            cameraController.disableOption();
                        }
                        // Mode icons are refreshed for both directions before the row tint and the
                        // event report.
                        menuAdapter.host.refreshModeIcons();
                        menuAdapter.applyTint(menuItemHolder, z);
                        EventReporter eventReporter = EventReporter.INSTANCE;
                        String moduleName = AdConfig.moduleName;
                        String label = StringHelper.concat(new StringBuilder(), AdConfig.moduleName, "", "");
                        z_2.e("", "", new StringBuilder(), eventReporter, z, moduleName, label);
                        // Turning HDR on also clears the three filter flags and one integer
                        // setting, and rebinds every row so the filter rows lose their tint. It
                        // then asks the panel to refresh its effects; that cast requires the
                        // current mode panel to be a CameraUiHost.
                        if (z) {
                            // The current panel's popups are hidden first, before the filter
                            // settings they may show are reset.
                            menuAdapter.host.currentModePanel.hidePopups();
                            menuAdapter.prefs.putBoolean("BLUR", false, false);
                            menuAdapter.prefs.putBoolean("REDUCTION", false, false);
                            menuAdapter.prefs.putBoolean("VIGNETTE", false, false);
                            menuAdapter.notifyDataSetChanged();
                            menuAdapter.prefs.putInt(AdConfig.decodeString("", ""), 0, false);
                            ((CameraUiHost) menuAdapter.host.currentModePanel).refreshEffects();
                        }
                        // Runs whether HDR went on or off: if the current panel is a
                        // ProModeModule, selectItem is called with -1.
                        PanelApi panelApi = menuAdapter.host.currentModePanel;
                        if (panelApi instanceof ProModeModule) {
                            ((ProModeModule) panelApi).selectItem(-1);
                        }
                        return;
                    }
                case 7:
                    // Blur, reduction and vignette all go through the adapter's handleItemClick.
                    // The three cases differ only in the FilterType they pass.
                    filterType = FilterType.BLUR;
                    menuAdapter.handleItemClick(menuItemHolder, filterType);
                    return;
                case 8:
                    filterType = FilterType.REDUCTION;
                    menuAdapter.handleItemClick(menuItemHolder, filterType);
                    return;
                case 9:
                    filterType = FilterType.VIGNETTE;
                    menuAdapter.handleItemClick(menuItemHolder, filterType);
                    return;
                case 10:
                    {
                        MenuAdapter.MenuListener menuListener = menuAdapter.listener;
                        if (menuListener != null) {
                            CameraUiHost cameraUiHost = (CameraUiHost) menuListener;
                            cameraUiHost.hide();
                            // The new auto-level state is the inverse of what cameraSettings
                            // reports now, and it is written to the host's preferences rather than
                            // the adapter's.
                            boolean z = !cameraUiHost.cameraSettings.isAutoLevel();
                            cameraUiHost.prefs.putBoolean(AdConfig.decodeString("", ""), z, false);
                            EventReporter eventReporter = EventReporter.INSTANCE;
                            String moduleName = AdConfig.moduleName;
                            String label = StringHelper.concat(new StringBuilder(), AdConfig.moduleName, "", "");
                            z_2.e("", "", new StringBuilder(), eventReporter, z, moduleName, label);
                            // Only when auto-level is being turned on, and only while a stored
                            // flag is still false (its default), a TipDialog is constructed with
                            // the auto-level title, the description and a further key argument.
                            if (z) {
                                ConfigManager configManager = cameraUiHost.prefs;
                                String prefKey = AdConfig.decodeString("", "");
                                if (!configManager.preferences.getBoolean(prefKey, false)) {
                                    new TipDialog(cameraUiHost.cameraModule.activity, R.string.auto_level, R.string.auto_level_des,
                                            AdConfig.decodeString("", ""));
                                }
                            }
                            // A redraw is requested in both directions, through the host's
                            // cameraSettings renderer. The adapter-controller render request at
                            // the end of onClick is not used here.
                            cameraUiHost.cameraSettings.renderer.requestRender();
                        }
                        return;
                    }
                case 11:
                    {
                        MenuAdapter.MenuListener menuListener = menuAdapter.listener;
                        if (menuListener != null) {
                            CameraUiHost cameraUiHost = (CameraUiHost) menuListener;
                            // The collage event is reported on every tap with a listener present,
                            // even when the popup turns out to be already showing.
                            EventReporter.INSTANCE.reportEvent("collage", AdConfig.decodeString("", ""),
                                    AdConfig.decodeString("", "") + AdConfig.moduleName);
                            // Cached on the host like the guide-line popup. The callbacks route
                            // icon choices and dismissal back to the host.
                            if (cameraUiHost.colorPopup == null) {
                                cameraUiHost.colorPopup = new IconTintPopup(cameraUiHost.cameraModule.activity, new IconSelectionCallback(cameraUiHost), new PanelDismissListener(cameraUiHost));
                            }
                            if (!cameraUiHost.colorPopup.isShowing()) {
                                cameraUiHost.hide();
                                IconTintPopup collagePopup = cameraUiHost.colorPopup;
                                View anchor = cameraUiHost.menuButton;
                                // The controller's current orientation is read once and passed
                                // into every bindIcon call below.
                                int orientation = cameraUiHost.cameraModule.controller.orientation;
                                View inflate = LayoutInflater.from(collagePopup.context).inflate(R.layout.view_collage, null);
                                // The list is cleared before rebinding, so it holds only the seven
                                // views from this inflation. Without the clear, each opening would
                                // keep views from earlier, discarded layouts.
                                collagePopup.iconViews.clear();
                                List<View> itemViews1 = collagePopup.iconViews;
                                String noneKey = IconTintPopup.ICON_TAG_1;
                                // Views are bound and added in a fixed order: collage_none,
                                // collage_v2, collage_v3, collage_h2, collage_h3, collage_4,
                                // collage_9. This matches selection indices 0 to 6 below.
                                itemViews1.add(collagePopup.bindIcon(inflate, R.id.collage_none, noneKey, orientation));
                                List<View> itemViews2 = collagePopup.iconViews;
                                String vertical2Key = IconTintPopup.ICON_TAG_2;
                                itemViews2.add(collagePopup.bindIcon(inflate, R.id.collage_v2, vertical2Key, orientation));
                                List<View> itemViews3 = collagePopup.iconViews;
                                String vertical3Key = IconTintPopup.ICON_TAG_3;
                                itemViews3.add(collagePopup.bindIcon(inflate, R.id.collage_v3, vertical3Key, orientation));
                                List<View> itemViews4 = collagePopup.iconViews;
                                String horizontal2Key = IconTintPopup.ICON_TAG_4;
                                itemViews4.add(collagePopup.bindIcon(inflate, R.id.collage_h2, horizontal2Key, orientation));
                                List<View> itemViews5 = collagePopup.iconViews;
                                String horizontal3Key = IconTintPopup.ICON_TAG_5;
                                itemViews5.add(collagePopup.bindIcon(inflate, R.id.collage_h3, horizontal3Key, orientation));
                                List<View> itemViews6 = collagePopup.iconViews;
                                String grid4Key = IconTintPopup.ICON_TAG_6;
                                itemViews6.add(collagePopup.bindIcon(inflate, R.id.collage_4, grid4Key, orientation));
                                List<View> itemViews7 = collagePopup.iconViews;
                                String grid9Key = IconTintPopup.ICON_TAG_7;
                                itemViews7.add(collagePopup.bindIcon(inflate, R.id.collage_9, grid9Key, orientation));
                                ConfigManager configManager = ConfigManager.getInstance();
                                String prefKey = AdConfig.decodeString("", "");
                                // The stored collage choice decides the highlighted icon. The none
                                // key is the default when nothing is stored.
                                String value = configManager.preferences.getString(prefKey, noneKey);
                                int selection;
                                // Same hash-then-equals mapping as the guide-line popup. For
                                // example, a stored value equal to grid4Key gives 5, which the
                                // next switch turns into R.id.collage_4.
                                switch (value.hashCode()) {
                                    case -1564437319:
                                        if (value.equals(vertical2Key)) {
                                            selection = 1;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case -1564437318:
                                        if (value.equals(vertical3Key)) {
                                            selection = 2;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case -412982712:
                                        if (value.equals(noneKey)) {
                                            selection = 0;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 1283013794:
                                        if (value.equals(grid4Key)) {
                                            selection = 5;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 1283013799:
                                        if (value.equals(grid9Key)) {
                                            selection = 6;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 1922417127:
                                        if (value.equals(horizontal2Key)) {
                                            selection = 3;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    case 1922417128:
                                        if (value.equals(horizontal3Key)) {
                                            selection = 4;
                                            break;
                                        }
                                        selection = -1;
                                        break;
                                    default:
                                        selection = -1;
                                        break;
                                }
                                int selectedId;
                                // Index 0 is the none icon, 1 to 6 are the layouts in binding
                                // order, and -1 means an unrecognised stored value.
                                switch (selection) {
                                    case 0:
                                        selectedId = R.id.collage_none;
                                        break;
                                    case 1:
                                        selectedId = R.id.collage_v2;
                                        break;
                                    case 2:
                                        selectedId = R.id.collage_v3;
                                        break;
                                    case 3:
                                        selectedId = R.id.collage_h2;
                                        break;
                                    case 4:
                                        selectedId = R.id.collage_h3;
                                        break;
                                    case 5:
                                        selectedId = R.id.collage_4;
                                        break;
                                    case 6:
                                        selectedId = R.id.collage_9;
                                        break;
                                    default:
                                        selectedId = -1;
                                        break;
                                }
                                // As with the guide-line popup, -1 is stored as is and no icon is
                                // tinted.
                                collagePopup.selectedId = selectedId;
                                if (selectedId != -1) {
                                    collagePopup.setIconTint(inflate, selectedId, collagePopup.selectedTint);
                                }
                                collagePopup.anchorView = inflate;
                                collagePopup.popupWindow.setContentView(inflate);
                                // Same UNSPECIFIED measure as the guide-line popup, so the height
                                // is known before the first layout.
                                collagePopup.anchorView.measure(0, 0);
                                int measuredHeight = collagePopup.anchorView.getMeasuredHeight();
                                // Place the popup 32dp above the anchor view
                                int y = (int) anchor.getY() - measuredHeight - DensityUtils.dpToPx(32.0F);
                                // Same placement rule: gravity 0 with y set to the button's y
                                // minus the content height minus 32 dp.
                                collagePopup.popupWindow.showAtLocation(anchor, 0, 0, y);
                                cameraUiHost.updateModeUi(true);
                                return;
                            }
                        }
                        return;
                    }
                case 12:
                    {
                        // The face-detection preference is toggled and its new value is pushed
                        // straight to the engine before the row is recoloured, so detection
                        // follows the row state at once.
                        boolean isPrefEnabled = menuAdapter.toggleSetting(AdConfig.decodeString("", ""));
                        menuAdapter.host.engine.applyFaceDetection(isPrefEnabled);
                        menuAdapter.applyTint(menuItemHolder, isPrefEnabled);
                        EventReporter eventReporter = EventReporter.INSTANCE;
                        String moduleName = AdConfig.moduleName;
                        String label = StringHelper.concat(new StringBuilder(), AdConfig.moduleName, "", "");
                        z_2.e("", "", new StringBuilder(), eventReporter, isPrefEnabled, moduleName, label);
                        return;
                    }
                case 13:
                    {
                        // Reports the rate/feedback event before the store page is opened, so it
                        // is recorded even if both launch attempts fail.
                        EventReporter.reportEventDefault(EventReporter.INSTANCE, "rate_feedback_ad", AdConfig.decodeString("", ""),
                                null, 4);
                        String marketUri = AdConfig.decodeString("",
                                "");
                        // The application context is used rather than the activity to start the
                        // viewing intent.
                        Context applicationContext = menuAdapter.host.activity.getApplicationContext();
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marketUri));
                            // The first attempt restricts the ACTION_VIEW intent to the
                            // com.android.vending package. If starting it throws, for example
                            // because no matching activity exists, the catch retries without a
                            // package.
                            intent.setPackage("com.android.vending");
                            applicationContext.startActivity(intent);
                            return;
                        } catch (Exception e) {
                            Logger.i("AdUtils", "Exception when goToMarket()!", e, false);
                            try {
                                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(marketUri));
                                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which the platform requires
                                // when starting an activity from a non-activity context. With no
                                // package set, any app that handles the URI may open it.
                                intent2.setFlags(268435456);
                                applicationContext.startActivity(intent2);
                                return;
                            } catch (Exception e2) {
                                // A second failure is logged and the tap ends without opening
                                // anything. No exception leaves onClick.
                                Logger.i("AdUtils", "Exception when goToMarket()!", e2, true);
                                return;
                            }
                        }
                    }
                case 14:
                    {
                        MenuAdapter.MenuListener menuListener = menuAdapter.listener;
                        if (menuListener != null) {
                            CameraUiHost cameraUiHost = (CameraUiHost) menuListener;
                            cameraUiHost.hide();
                            // Shows nothing else: the host UI is hidden and a FeedbackDialog is
                            // constructed with the menu as its source.
                            new FeedbackDialog(cameraUiHost.cameraModule.activity, FeedbackPrefs.FeedbackSource.MENU);
                        }
                        return;
                    }
                default:
                    return;
            }
            // Only the grid and straighten cases reach this line. It asks the renderer of the
            // adapter's camera controller for a redraw so the changed setting shows on the
            // preview.
            menuAdapter.cameraController.renderer.requestRender();
        }
    }
}
