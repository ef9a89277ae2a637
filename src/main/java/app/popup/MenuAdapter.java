/*
 * Fills a RecyclerView with the camera's quick-settings menu, one row per key string in the
 * current mode panel's menu list. The constructor shortens that list first. onBindViewHolder then
 * matches each key against the static keys to choose an icon, a label and an on/off state, reading
 * them from ConfigManager preferences or the AdjustOptions module, and tints on rows red and off
 * rows white. handleItemClick flips a boolean preference named after a FilterType and reports an
 * event. It may also turn HDR off and reopen the camera, and it adds the filter to or removes it
 * from the preview surface. Each bound row is rotated to the engine's orientation, either snapped
 * or animated depending on animateRotation.
 */
package app.popup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ads.AdConfig;
import controller.CameraController;
import app.camera.module.CameraUiHost;
import app.camera.module.PanelApi;
import app.camera.module.ProModeModule;
import app.camera3.AdjustOptions;
import app.camera3.FilterGLSurfaceView;
import androidx.core.content.ContextCompat;
import app.debug.DebugSwitch;
import app.device.ClickUtils2;
import app.device.ConfigManager;
import app.device.DeviceInfo;
import feedback.FeedbackPrefs;
import app.filter.FilterType;
import app.log.Logger;
import app.tracker.EventReporter;
import kotlin.jvm.internal.Intrinsics;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraAppImpl;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row keys that onBindViewHolder compares with the entries of menuItems; each is decoded once
     * when the class loads.
     */
    public static final String timerKey = AdConfig.decodeString("", "");
    public static final String soundKey = AdConfig.decodeString("", "");

    public static final String gridKey = AdConfig.decodeString("", "");
    public static final String guideLineKey = AdConfig.decodeString("", "");
    public static final String touchKey = AdConfig.decodeString("", "");
    public static final String straightenKey = AdConfig.decodeString("", "");
    public static final String hdrKey = AdConfig.decodeString("", "");
    public static final String blurKey = AdConfig.decodeString("", "");
    public static final String reductionKey = AdConfig.decodeString("", "");
    public static final String vignetteKey = AdConfig.decodeString("", "");

    public static final String autoLevelKey = AdConfig.decodeString("", "");
    public static final String collageKey = AdConfig.decodeString("", "");
    public static final String faceDetectionKey = AdConfig.decodeString("", "");
    public static final String feedbackKey = AdConfig.decodeString("", "");
    public static final String scannerKey = AdConfig.decodeString("", "");

    /**
     * Supplies the activity, the current mode panel, the engine and camera reopening.
     */
    public final CameraController host;
    public final MenuListener listener;
    public final ConfigManager prefs;
    public final ColorStateList whiteTint;
    public final ColorStateList redTint;
    /**
     * Row order and count come from this list, and the constructor may remove entries before the
     * first bind.
     */
    public final List<String> menuItems;
    /**
     * Camera module read for the touch-to-shoot, auto level, collage and HDR states, and used to
     * turn HDR off.
     */
    public final AdjustOptions cameraController;
    /**
     * When false, a bound row jumps straight to the orientation angle; when true, it animates
     * there by the shorter turn.
     */
    public boolean animateRotation = false;

    public MenuAdapter(CameraController host, app.popup.MenuAdapter.MenuListener listener) {
        this.host = host;
        this.cameraController = host.cameraModule;
        this.listener = listener;
        // Rows come from the current mode panel's menu list, which the steps below may shorten.
        menuItems = this.host.currentModePanel.getMenuItems();
        prefs = ConfigManager.getInstance();
        whiteTint = ColorStateList.valueOf(ContextCompat.getColor(host.activity, R.color.white_fff));
        redTint = ColorStateList.valueOf(ContextCompat.getColor(host.activity, R.color.red_fc2048));
        // On restricted devices one entry is dropped before any row is bound.
        if (DeviceInfo.isRestrictedDevice()) {
            menuItems.remove(AdConfig.decodeString("", ""));
        }
        Context mContext = host.activity;
        String pkg = AdConfig.decodeString("", "");
        boolean flag = false;
        // The package lookup runs only for a non-empty decoded name; otherwise flag stays false.
        if (!pkg.isEmpty()) {
            PackageInfo pInfo = null;
            try {
                // getPackageInfo throws when the package is not found, and the empty catch then
                // leaves pInfo null, so flag ends false; MATCH_UNINSTALLED_PACKAGES also finds
                // packages uninstalled with their data kept.
                pInfo = mContext.getPackageManager().getPackageInfo(pkg, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            } catch (Exception e) {
            }
            if (null == pInfo) {
                Logger.log("AppUtils", "No:" + pkg, false);
                flag = false;
            } else {
                flag = true;
            }
        }
        // If the package was found or the debug switch is on, one menu entry is removed; otherwise
        // the list is kept and two rate_feedback_ad events are reported.
        if (flag || DebugSwitch.isEnabled()) {
            menuItems.remove(AdConfig.decodeString("", ""));
        } else {
            EventReporter.report(EventReporter.INSTANCE, "rate_feedback_ad", AdConfig.decodeString("", ""), null, 4);
            EventReporter.report(EventReporter.INSTANCE, "rate_feedback_ad", AdConfig.decodeString("", ""), null, 4);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = u0_2.b(parent, R.layout.view_menu_item, parent, false);
        // Each row is wrapped in a MenuItemHolder that looks up its badge, icon and name views
        // once.
        return new app.popup.MenuAdapter.MenuItemHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder is the only source of holders, so this cast always holds.
        MenuItemHolder itemHolder = (MenuItemHolder) holder;
        String key = this.menuItems.get(position);
        // The scanner row sets only a fixed icon and label; it sets no badge visibility or tint.
        if (scannerKey.equals(key)) {
            itemHolder.iconView.setImageResource(R.drawable.img_more_ad);
            itemHolder.nameView.setText(R.string.scanner);
        } else {
            // Defaults that stay in place until a key matches; checked drives the red or white
            // tint and showBadge the badge view.
            int icon = -1;
            int text = -1;
            boolean checked = false;
            boolean showBadge = false;
            if (key.equals(timerKey)) {
                icon = getTimerIcon();
                String timerPrefKey = AdConfig.decodeString("", "");
                String timerOff = AdConfig.decodeString("", "");
                // The row counts as on whenever the stored timer value differs from the off value;
                // a missing preference falls back to that off value and reads as off.
                checked = !timerOff.equals(prefs.preferences.getString(timerPrefKey, timerOff));
                text = R.string.timer;
            } else if (key.equals(soundKey)) {
                icon = R.drawable.ic_photo_sound;
                // Sound defaults to on when it has never been set, while the other preference rows
                // default to off.
                checked = prefs.preferences.getBoolean(AdConfig.decodeString("", ""), true);
                text = R.string.sound;
            } else if (key.equals(gridKey)) {
                icon = R.drawable.ic_photo_grid;
                checked = prefs.preferences.getBoolean(AdConfig.decodeString("", ""), false);
                text = R.string.grid;
            } else if (key.equals(guideLineKey)) {
                icon = getGuideLineIcon();
                String guidePrefKey = AdConfig.decodeString("", "");
                String guideNone = AdConfig.decodeString("", "");
                // Same rule as the timer: on unless the stored value equals the none value, which
                // is also the fallback.
                checked = !guideNone.equals(prefs.preferences.getString(guidePrefKey, guideNone));
                text = R.string.guide_line;
            } else if (key.equals(touchKey)) {
                icon = R.drawable.ic_photo_touch;
                // Touch-to-shoot, auto level, collage and HDR take their state from the camera
                // module rather than from preferences.
                checked = cameraController.isTouchToShoot();
                text = R.string.touch_to_shoot;
            } else if (key.equals(straightenKey)) {
                icon = R.drawable.ic_photo_straighten;
                checked = prefs.preferences.getBoolean(AdConfig.decodeString("", ""), false);
                text = R.string.straighten;
            } else if (key.equals(hdrKey)) {
                icon = R.drawable.ic_photo_hdr;
                checked = isHdrEnabled();
                text = R.string.photo_mode_hdr;
            } else if (key.equals(blurKey)) {
                icon = R.drawable.ic_photo_blur;
                // Blur, reduction and vignette read the same preference names that handleItemClick
                // flips through FilterType.name(), so a click and the next bind agree.
                checked = isPrefEnabled("BLUR");
                text = R.string.blur;
            } else if (key.equals(reductionKey)) {
                icon = R.drawable.ic_photo_reduction;
                checked = isPrefEnabled("REDUCTION");
                text = R.string.reducion;
            } else if (key.equals(vignetteKey)) {
                icon = R.drawable.ic_photo_vignette;
                checked = isPrefEnabled("VIGNETTE");
                text = R.string.vignette;
            } else if (key.equals(autoLevelKey)) {
                icon = R.drawable.ic_photo_auto_adjust;
                checked = cameraController.isAutoLevel();
                text = R.string.auto_level;
            } else if (key.equals(collageKey)) {
                icon = R.drawable.ic_photo_collage;
                text = R.string.collage;
                checked = cameraController.isCollage();
            } else if (key.equals(faceDetectionKey)) {
                icon = R.drawable.ic_photo_face_detection;
                checked = prefs.preferences.getBoolean(AdConfig.decodeString("", ""), false);
                text = R.string.setting_face_detection;
            } else if (key.equals(feedbackKey)) {
                text = R.string.hd_camera_request_feature_gpt;
                icon = R.drawable.ic_feedback_collect;
                showBadge = true;
                // For example, a first-user version of 34 with neither flag set keeps the badge,
                // while 35 hides it.
                boolean userTriggerBefore = DebugSwitch.getFeedbackPrefs().isTriggered(FeedbackPrefs.FeedbackSource.MENU);
                boolean oldUserTrigger = DebugSwitch.getFeedbackPrefs().isOldUserTriggered();
                if (userTriggerBefore || oldUserTrigger
                        || ((CameraAppImpl) host.activity.getApplication()).getFirstUserVersion() >= 35L) {
                    // 已触发过反馈、老用户或首次安装版本不低于35时不显示角标
                    showBadge = false;
                }
            }
            // Badge visibility, icon, label and tint are all reset here, so a recycled view does
            // not keep the state of the row it showed before.
            itemHolder.badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);
            itemHolder.iconView.setImageResource(icon);
            itemHolder.nameView.setText(text);
            applyTint(itemHolder, checked);
        }

        // A new ItemClickListener for this holder is attached on each bind through
        // ClickUtils2.setSafeClickListener.
        ClickUtils2.setSafeClickListener(itemHolder.itemView, new ItemClickListener(this, itemHolder));
        // The engine's orientation, in degrees, becomes the row's target rotation.
        int degrees = host.engine.orientation;
        View itemView = itemHolder.itemView;
        float rotation = degrees;
        // Without animation the row is set straight to the angle and binding ends.
        if (!this.animateRotation) {
            itemView.setRotation(rotation);
            return;
        }
        // The delta is folded into about ±181 degrees so the row turns the short way: from 270 to
        // 0 the delta is -270, and adding 360 gives 90, a 90-degree forward turn instead of 270
        // back.
        float delta = rotation - itemView.getRotation();
        if (delta > 181.0f) {
            delta -= 360.0f;
        } else if (delta < -181.0f) {
            delta += 360.0f;
        }
        // rotationBy adds to the current rotation, so the row ends on an angle equal to the target
        // modulo 360 (270 + 90 = 360, the same as 0), over 100 ms with ease-in-out.
        itemView.animate().rotationBy(delta).setDuration(100).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    @Override
    public int getItemCount() {
        // One row per remaining key, after the constructor's removals.
        return this.menuItems.size();
    }


    /**
     * Picks the timer icon from the stored timer value. The hash code switch narrows the value to
     * one candidate and equals confirms it, so a different string with the same hash falls
     * through.
     */
    private int getTimerIcon() {
        String value = prefs.preferences.getString(
            AdConfig.decodeString("", ""),
            AdConfig.decodeString("", "")
        );
        switch (value.hashCode()) {
            case 48:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_photo_timer;
                }
                break;
            case 51:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_photo_timer3;
                }
                break;
            case 53:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_photo_timer5;
                }
                break;
            case 1567:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_photo_timer10;
                }
                break;
            case 1572:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_photo_timer15;
                }
                break;
            case 1629:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_photo_timer30;
                }
                break;
            case 1722:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    return R.drawable.ic_photo_timer60;
                }
                break;
        }
        // Any value with no confirmed match gets the plain timer icon, the same one the first case
        // uses.
        return R.drawable.ic_photo_timer;
    }

    /**
     * Maps the stored guide-line value to an icon in two steps: a hash code switch, confirmed by
     * equals, sets index to a number from 0 to 8, and a second switch turns index into a drawable.
     */
    private int getGuideLineIcon() {
        String value = prefs.preferences.getString(
            AdConfig.decodeString(
                "", ""
            ), AdConfig.decodeString(
                "", ""
            )
        );
        // 65535 matches no case below, so an unrecognised value lands in the default branch.
        char index = 65535;
        switch (value.hashCode()) {
            case -983223078:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    index = 5;
                    break;
                }
                break;
            case -949288512:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    index = 1;
                    break;
                }
                break;
            case 312411995:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    index = 7;
                    break;
                }
                break;
            case 312411996:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    index = 6;
                    break;
                }
                break;
            case 650064556:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    index = 3;
                    break;
                }
                break;
            case 650064557:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    index = 4;
                    break;
                }
                break;
            case 1159419347:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    index = 0;
                    break;
                }
                break;
            case 1587922384:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    index = 2;
                    break;
                }
                break;
            case 1908857827:
                if (value.equals(AdConfig.decodeString("", ""))) {
                    index = 8;
                    break;
                }
                break;
        }
        // Index 8 has no case of its own, so like 65535 it falls to the default golden1 icon.
        switch (index) {
            case 0:
                return R.drawable.ic_guide_line_golden2;
            case 1:
                return R.drawable.ic_guide_line_golden3;
            case 2:
                return R.drawable.ic_guide_line_golden4;
            case 3:
                return R.drawable.ic_guide_line_triangle1;
            case 4:
                return R.drawable.ic_guide_line_triangle2;
            case 5:
                return R.drawable.ic_guide_line_diagonals;
            case 6:
                return R.drawable.ic_guide_line_grid1;
            case 7:
                return R.drawable.ic_guide_line_grid2;
            default:
                return R.drawable.ic_guide_line_golden1;
        }
    }

    /**
     * A preference that has never been set reads as off.
     */
    public final boolean isPrefEnabled(String key) {
        return prefs.preferences.getBoolean(key, false);
    }

    /**
     * Delegates to the camera module, so the HDR row reflects its state rather than a preference.
     */
    public final boolean isHdrEnabled() {
        return cameraController.isHdrEnabled();
    }

    /**
     * On rows get the red tint and off rows the white one, on both the icon and the label.
     */
    public final void applyTint(MenuAdapter.MenuItemHolder holder, boolean checked) {
        holder.iconView.setImageTintList(checked ? redTint : whiteTint);
        holder.nameView.setTextColor(checked ? redTint : whiteTint);
    }

    /**
     * Runs only when the camera module reports HDR compatibility or the engine is not busy;
     * otherwise the tap does nothing. The preference flip and the retint happen before any camera
     * work, so the row shows the new state at once.
     */
    public final void handleItemClick(MenuAdapter.MenuItemHolder holder, FilterType filter) {
        boolean isHdrOperation = this.cameraController.isHdrCompatible();
        if (isHdrOperation || !this.host.engine.isBusy()) {
            boolean enabled = toggleSetting(filter.name());
            applyTint(holder, enabled);

            // The lowercased filter name goes into both the event key, together with moduleName
            // and '_', and the label, which also gets the reporter's key for the new state.
            String filterName = filter.name().toLowerCase();
            Intrinsics.checkNotNullParameter(filterName, AdConfig.decodeString("", ""));
            EventReporter mEventReporter = EventReporter.INSTANCE;
            String keyName = AdConfig.moduleName;
            String key = android.support.v4.media.a_2.c("LGMZaRlr", "6fmkg5he",
                    new StringBuilder().append(AdConfig.moduleName).append('_').append(filterName));
            String label = android.support.v4.media.c_2.e(filterName).append(mEventReporter.getKey(enabled)).toString();
            mEventReporter.reportEvent(keyName, key, label);

            // Enabling a filter while the module is not HDR compatible turns HDR off and reopens
            // the camera. The whole list is refreshed only if HDR had been on, so the HDR row
            // loses its red tint. A ProModeModule panel also gets updateLabels(-1).
            if (!isHdrOperation && enabled) {
                boolean isShow = this.cameraController.isHdrEnabled();

                this.cameraController.disableHdr();
                this.host.reopenCamera();
                if (isShow) {
                    notifyDataSetChanged();
                }
                PanelApi mode = this.host.currentModePanel;
                if (mode instanceof ProModeModule) {
                    ((ProModeModule) mode).updateLabels(-1);
                }
            }

            // The current panel must be a CameraUiHost at this point, or the cast throws.
            CameraUiHost controller = (CameraUiHost) host.currentModePanel;
            FilterGLSurfaceView glView = controller.cameraView;
            // If the preview, blur preview or vignette seek bar is missing, the method stops here;
            // the preference flip, tint and event above have already happened.
            if (glView == null || controller.drawPreviewView == null || controller.vignetteSeekBar == null) {
                return;
            }

            // The GL preview gains or drops the filter to match the new state; blur also switches
            // the draw preview, and vignette shows or hides its seek bar.
            if (enabled) {
                glView.prepareFilter(filter);
            } else {
                glView.removeFilter(filter);
            }
            if (filter == FilterType.BLUR) {
                controller.drawPreviewView.setActive(enabled);
            }
            if (filter == FilterType.VIGNETTE) {
                controller.vignetteSeekBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Flips a boolean preference and returns the new value; a key that was never set reads as
     * false, so the first call stores true and returns true.
     */
    public final boolean toggleSetting(String key) {
        boolean nextState = !prefs.preferences.getBoolean(key, false);
        prefs.putBoolean(key, nextState, false);
        return nextState;
    }

    /**
     * Listener held by the adapter and the popup; it exposes a list of filter names.
     */
    public interface MenuListener {
        List<String> getFilterNames();
    }

    /**
     * Holds a row's badge, icon and name views, found once per created view so later binds do not
     * search the hierarchy again.
     */
    public class MenuItemHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView badgeView;
        public final AppCompatImageView iconView;
        public final AppCompatTextView nameView;

        public MenuItemHolder(View itemView) {
            super(itemView);
            badgeView = itemView.findViewById(R.id.item_badge);
            iconView = itemView.findViewById(R.id.item_icon);
            nameView = itemView.findViewById(R.id.item_name);
        }
    }
}
