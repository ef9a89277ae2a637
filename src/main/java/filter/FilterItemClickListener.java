/*
 * Click handler for one filter card. It finds the filter at the holder's current adapter position,
 * saves that filter's ArcLayoutHelper id in ConfigManager so FilterAdapter's binding marks it as
 * checked, and redraws every card. When the adapter has a callback whose target FoodModule has a
 * filter manager, it also logs the choice, applies the filter to the module and shows a toast with
 * the capitalised filter name.
 */
package filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.module.FoodModule;
import catalog.Formats;
import app.device.ConfigManager;
import app.callbacks.LogHelper;
import lib.commons.utils.ToastUtils;
import app.ads.AdConfig;
import text.StringBuilderHelper;
import app.tracker.EventReporter;
import app.upgrade.UiCallback;
import widget.ArcLayoutHelper;

/**
 * Class that handles item click events.
 */
public final class FilterItemClickListener implements View.OnClickListener {
    
    public final FilterAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public FilterItemClickListener(FilterAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = this.adapter;
        RecyclerView.ViewHolder vh = this.holder;
        // The position is read at click time, not captured at bind time. NO_POSITION, for example
        // for a removed item, makes the click do nothing.
        int clickedPos = vh.getAdapterPosition();
        if (clickedPos != RecyclerView.NO_POSITION) {
            int filter = Formats.all()[clickedPos];
            ConfigManager.getInstance().putInt(AdConfig.decodeString("", ""), ArcLayoutHelper.idOf(filter), false);
            // The whole list is redrawn because both the previously selected card and the new one
            // change their look.
            filterAdapter.notifyDataSetChanged();
            FilterAdapter.OnFilterSelectedListener listener = filterAdapter.callback;
            if (listener != null) {
                // The callback must be a UiCallback whose target is a FoodModule; other types make
                // the casts throw.
                FoodModule module = (FoodModule) ((UiCallback) listener).target;
                int filterIndex = FoodModule.INDEX;
                // Without a filter manager, the selection is still saved, but nothing is applied,
                // logged or shown.
                if (module.filterManager != null) {
                    String filterName = Formats.nameOf(filter);
                    AdConfig.decodeString("", "");
                    EventReporter reporter = EventReporter.INSTANCE;
                    String template = AdConfig.moduleName;
                    String templateKey = StringBuilderHelper.build(new StringBuilder(), AdConfig.moduleName, "", "");
                    LogHelper.logEvent("", "", new StringBuilder(), filterName, reporter, template, templateKey);
                    module.applyFilter(ArcLayoutHelper.idOf(filter));
                    String filterNameLower = Formats.nameOf(filter).toLowerCase();
                    // Same capitalisation as in FilterAdapter: "ABC" is shown as "Abc", and an
                    // empty name throws.
                    String filterNameFirstLetterUpper = String.valueOf(filterNameLower.charAt(0)).toUpperCase() + filterNameLower.subSequence(1, filterNameLower.length());
                    ToastUtils.show(filterNameFirstLetterUpper);
                }
            }
        }
    }
}
