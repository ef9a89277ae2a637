/*
 * Camera mode panel for food shots, driving a single FOOD filter slot. On the first onStart, if
 * the activity is alive and the current mode matches, it posts a PostRunnable on the filter view
 * and applies the filter index saved in preferences. showFilterPopup builds a horizontal filter
 * list scrolled to that saved index and shows it above the shoot button. FoodPopupDismissListener
 * undoes the panel state and the anchor background on dismissal.
 */
package app.camera.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.ConfigManager;
import app.device.DensityUtils;
import app.device.ScreenMetrics;
import filter.FilterAdapter;
import filter.FilterPopup;
import app.filter.FilterType;
import app.tracker.EventReporter;
import app.ads.AdConfig;
import controller.CameraController;
import app.camera3.AdjustOptions;
import app.compat.CompatHelper;
import camera.CameraDevice;
import runnables.PostRunnable;
import text.TextBuilder;
import app.upgrade.UiCallback;
import galdator.hd.camera.R;

public class FoodModule extends CameraUiHost {
    public static final int INDEX = 0;
    /**
     * Set before the checks in onStart, so a first start with a finishing activity or missing
     * views skips the setup for the life of this instance.
     */
    public boolean initialized = false;
    /**
     * Built on the first showFilterPopup call and reused after that.
     */
    public FilterPopup filterPopup;
    public final AdjustOptions modeProvider;


    public FoodModule(CameraController controller, ViewGroup parent) {
        super(controller, parent);
        this.modeProvider = cameraSettings;
    }

    @Override
    public String getLabel() {
        return AdConfig.decodeString("", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_food;
    }

    @Override
    public void hide() {
        super.hide();
        if (this.filterPopup != null) {
            this.filterPopup.window.dismiss();
        }
    }

    @Override
    public boolean canOpen() {
        // 调用父类的 canOpen() 方法获取默认判断结果
        boolean canOpen = super.canOpen();
        // The host's own check comes first. On top of it, opening is refused while the filter
        // popup is showing.
        if (!canOpen) {
            return false;
        } else {
            if (this.filterPopup != null) {
                return !this.filterPopup.window.isShowing();
            } else {
                return true;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!initialized) {
            initialized = true;

            // Activity liveness, root view and filter manager are checked before any view or
            // filter is touched.
            if (controller != null && controller.activity != null && !controller.activity.isFinishing() && !controller.activity.isDestroyed() && rootView != null && filterManager != null) {

                View photoView = rootView.findViewById(R.id.filter);
                if (photoView != null && this.modeProvider != null) {
                    if (AdConfig.decodeString("", "").equals(this.modeProvider.getCurrentMode())) {
                        // View.post runs the runnable later on the UI thread, after the current
                        // work.
                        photoView.post(new PostRunnable(this, photoView, 4));

                        ConfigManager config = this.configManager;
                        String filterKey = AdConfig.decodeString("", "");
                        // 1 is the fallback when no index is saved; see applyFilter for what index
                        // 0 means.
                        applyFilter(config.prefs.getInt(filterKey, 1));
                    }
                }
            }
        }
    }

    @Override
    public List<String> getVisibleFilters() {
        List<String> filterNames;
        // The front camera gets a one-entry list. Any other facing, or no open device, gets two
        // entries.
        if ((controller.engine.cameraDevice != null ? controller.engine.cameraDevice.getFacing() == CameraDevice.Facing.FACING_FRONT : false)) {
            filterNames = new ArrayList<>(1);
            Collections.addAll(filterNames, AdConfig.decodeString("", ""));
        } else {
            filterNames = new ArrayList<>(2);
            Collections.addAll(filterNames, AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
        }

        return filterNames;
    }

    @Override
    public void showFilterPopup(View anchorView) {
        // 安全检查
        if (controller == null || controller.activity == null || controller.activity.isFinishing() || controller.activity.isDestroyed() || rootView == null || filterManager == null) {
            return;
        }

        // The popup is placed relative to the shoot button, so nothing is shown without it.
        View shootButton = rootView.findViewById(R.id.shoot);
        if (shootButton == null) return;

        // 模式确认
        if (this.modeProvider == null) return;
        String currentMode = this.modeProvider.getCurrentMode();
        if (!AdConfig.decodeString("", "").equals(currentMode)) return;

        // 记录事件
        String moduleKey = AdConfig.moduleName;
        EventReporter.reportEvent(EventReporter.INSTANCE, moduleKey, TextBuilder.append(new StringBuilder(), moduleKey, "", ""), null, 4);

        // The popup's callback is handed to the adapter below, so filter picks reach this
        // UiCallback.
        if (filterPopup == null) {
            filterPopup = new FilterPopup(controller.activity, new UiCallback(this, 4), new FoodPopupDismissListener(this, anchorView));
        }

        // 关键防护：如果已经显示，直接返回
        if (filterPopup.window.isShowing()) return;

        hidePopups();
        FilterPopup popup = filterPopup;
        // Content view and adapter are created fresh on each show, so the list starts at the index
        // saved right now.
        View contentView = LayoutInflater.from(popup.context).inflate(R.layout.view_filter, null);
        RecyclerView filterList = (RecyclerView) contentView.findViewById(R.id.rv_filter);
        filterList.setLayoutManager(new LinearLayoutManager(popup.context, 0, false));
        FilterAdapter adapter = new FilterAdapter(popup.context);
        adapter.callback = popup.callback;
        filterList.setAdapter(adapter);
        ConfigManager config = ConfigManager.getInstance();
        String filterKey = AdConfig.decodeString("", "");
        int selected = config.prefs.getInt(filterKey, 1);
        filterList.scrollToPosition(selected);
        // For example, if dp(70) gives 210 on a 1080-wide screen, the offset is (1080 - 210) / 2 =
        // 435, which centres a 70dp item.
        int offset = (ScreenMetrics.getScreenWidth() - DensityUtils.dp(70.0f)) / 2;
        ((LinearLayoutManager) filterList.getLayoutManager()).scrollToPositionWithOffset(selected, offset);
        popup.window.setContentView(contentView);
        // measure(0, 0) passes UNSPECIFIED specs, which gives the content's natural height for
        // placement.
        contentView.measure(0, 0);
        int measuredHeight = contentView.getMeasuredHeight();
        // place the popup 32dp above the shoot button
        int yOffset = (int) shootButton.getY() - measuredHeight - DensityUtils.dp(32.0f);
        // Gravity 0 places the popup by absolute coordinates. For example, a shoot y of 1800, a
        // height of 300 and dp(32) of 96 give a top of 1404.
        popup.window.showAtLocation(shootButton, 0, 0, yOffset);
        // This state stays until FoodPopupDismissListener reverts it with setPanelState(false,
        // true).
        setPanelState(true, true);
        // The anchor keeps this rounded background until the popup's dismiss listener clears it.
        if (anchorView != null) anchorView.setBackgroundResource(R.drawable.shape_bg_fillet_5);
    }

    /**
     * Index 0 clears the FOOD filter and untints the filter button. Any other index installs the
     * easing preset for that index and tints the button.
     */
    public final void applyFilter(int index) {
        if (index == 0) {
            this.filterManager.putFilter(FilterType.FOOD, null);
            this.tintFilterButton(false);
        } else {
            this.filterManager.putFilter(FilterType.FOOD, CompatHelper.getEasingPreset(index));
            this.tintFilterButton(true);
        }

    }

    @Override
    public List<String> getOptionKeys() {
        List<String> optionKeys = super.getOptionKeys();
        String key = AdConfig.decodeString("", "");
        // Drops one option key from the host's list for this mode; List.remove takes out only the
        // first match.
        optionKeys.remove(key);
        return optionKeys;
    }
}
