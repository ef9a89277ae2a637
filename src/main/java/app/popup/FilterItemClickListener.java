/*
 * Handles a tap on a filter row. It applies the tapped preset to the camera screen, records an
 * event with the item name, and shows that name in a toast. When a real filter is chosen outside
 * beauty mode, it also clears the beauty settings. The list is redrawn after any tap on a row that
 * still has an adapter position.
 */
package app.popup;

import android.view.View;

import app.ads.AdConfig;
import app.camera.module.CameraUiHost;
import app.tracker.EventReporter;
import presets.FilterConfig;
import lib.commons.utils.ToastUtils;
import stabilizer.StabilizerCallback;

public final class FilterItemClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final FilterAdapter.FilterViewHolder holder;

    public FilterItemClickListener(FilterAdapter adapter, FilterAdapter.FilterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // RecyclerView returns -1 (NO_POSITION) while the row has no valid adapter position, and
        // the tap is then ignored.
        final int itemId = holder.getAdapterPosition();
        if (itemId == -1) return;

        final FilterConfig item = adapter.filters.get(itemId);
        final FilterAdapter.FilterCallback filterCallback = adapter.filterCallback;
        // Without a callback nothing is applied, but the list is still refreshed.
        if (filterCallback != null) {
            CameraUiHost host = (CameraUiHost) ((StabilizerCallback) filterCallback).owner;
            // The filter is applied only when a camera exists and either beauty mode is on or no
            // capture is running.
            if (host.camera != null && (host.beautyPanel.isBeautyMode() || !host.captureController.isCapturing())) {
                // 2.preset to Camera
                final String itemName = item.name;
                // record event
                EventReporter reporter = EventReporter.INSTANCE;
                String moduleName = AdConfig.moduleName;
                String event = j2.b_2.b(new StringBuilder(), AdConfig.moduleName, "", "");
                b4.d_2.e("", "", new StringBuilder(), itemName, reporter, moduleName, event);
                // 3.perform preset action
                host.applyFilter(item);
                ToastUtils.show(item.name);
                // 4.filter被设置为生效 && 不是beauty页面
                if (!item.source.isNone() && !host.beautyPanel.isBeautyMode()) {
                    // 1.强制清除beauty
                    host.beautyPanel.clearBeauty();
                    // 2.重置isBeauty2Filter
                    host.filterPanel.resetBeautyFilter();
                }
            }
        }
        // 最后刷新列表
        adapter.notifyDataSetChanged();
    }
}
