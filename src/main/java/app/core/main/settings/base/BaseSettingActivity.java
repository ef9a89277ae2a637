/*
 * Shows a settings screen: subclasses give the title, fill the rows in populateItems and handle
 * taps by row id, while the base inflates activity_setting, makes the back arrow finish the
 * activity and lists the rows through RowAdapter. The rows are rebuilt in onPostCreate and again
 * by each preference helper right after it writes to SettingsStore. As a result, switches and
 * summaries always show the values just stored. Row type 0 ends in a switch and any other type in
 * a value text.
 */
package app.core.main.settings.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.main.settings.item.SettingItem;
import app.core.main.ui.dialog.ListPickerDialog;
import app.core.main.ui.dialog.StringSelectionListener;
import lib.store.prefs.SettingsStore;

import galdator.hd.camera.R;

/**
 * A per-section settings screen: a back button and the rows the screen lists (built once the screen is
 * created); a click goes to onItemClick. app.camera.settings.base.BaseSettingActivity is this base under
 * the capture screen's names.
 */
public abstract class BaseSettingActivity extends ui.dialog.BaseActivity {
    /**
     * Cleared and refilled by refreshItems; RowAdapter reads it by position, so any other change
     * to it needs a notify on the adapter.
     */
    public final ArrayList<SettingItem> items = new ArrayList<>();
    /**
     * Created in onCreate and null before that, which is why refreshItems checks it.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * Receives the SettingItem.id of the tapped row.
     */
    public abstract void onItemClick(int tag);

    /**
     * Called with an empty list on every refresh; rows are shown in the order they are added.
     */
    public abstract void populateItems(ArrayList<SettingItem> list);

    public abstract int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(getTitleRes());
        AppCompatImageView back = findViewById(R.id.iv_return);
        back.setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.setting_list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RowAdapter();
        list.setAdapter(adapter);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the whole onCreate chain, so populateItems can rely on whatever a subclass
        // set up in its own onCreate after calling super.
        refreshItems();
    }

    public void refreshItems() {
        // Clearing first keeps rows from piling up, since populateItems only appends.
        items.clear();
        populateItems(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Flips the stored switch and answers its new value. */
    public boolean readBoolean(String key, boolean defaultValue) {
        SettingsStore store = SettingsStore.getInstance();
        // The stored value, or the default when none is stored, is inverted: default true with
        // nothing stored gives false.
        boolean on = !store.prefs.getBoolean(key, defaultValue);
        store.prefs.edit().putBoolean(key, on).apply();
        // Rebuilding the rows makes the switch show the value just written.
        refreshItems();
        return on;
    }

    public static boolean readBooleanPreference(BaseSettingActivity activity, String key, boolean defaultValue,
            int defaults, Object unused) {
        // Bit 2 of defaults replaces the given default with false before the flip, so an unset key
        // becomes true.
        if ((defaults & 2) != 0) {
            defaultValue = false;
        }
        return activity.readBoolean(key, defaultValue);
    }

    /** Switches the stored value between onValue and offValue; answers whether it is now onValue. */
    public boolean readChoice(String key, String onValue, String offValue) {
        SettingsStore store = SettingsStore.getInstance();
        // The result is true unless the stored value equals onValue. A missing key reads as
        // offValue and flips to onValue, and any third stored string also becomes onValue.
        boolean on = !onValue.equals(store.prefs.getString(key, offValue));
        store.prefs.edit().putString(key, on ? onValue : offValue).apply();
        refreshItems();
        return on;
    }

    public String getListSummary(int entriesRes, int valuesRes, String key, String defaultValue) {
        String[] entries = getResources().getStringArray(entriesRes);
        String[] values = getResources().getStringArray(valuesRes);
        // entries and values are parallel arrays; the stored value's index in values picks the
        // label, and a value not among them gives an empty summary.
        int index = Arrays.asList(values).indexOf(SettingsStore.getInstance().prefs.getString(key, defaultValue));
        return index < 0 ? "" : entries[index];
    }

    /** Lists the entries; the chosen one's value is stored under key, then the listener is told. */
    public void showListPicker(int titleRes, int entriesRes, int valuesRes, String key, String defaultValue,
            StringSelectionListener listener) {
        String[] entries = getResources().getStringArray(entriesRes);
        String[] values = getResources().getStringArray(valuesRes);
        // -1 when the stored value is not in values, so the list opens with nothing checked.
        int checked = Arrays.asList(values).indexOf(SettingsStore.getInstance().prefs.getString(key, defaultValue));
        new ListPickerDialog(this, titleRes, entries, checked, entry -> {
            SettingsStore.getInstance().prefs.edit()
                    .putString(key, values[Arrays.asList(entries).indexOf(entry)]).apply();
            if (listener != null) {
                listener.onSelected(entry);
            }
            refreshItems();
        });
    }

    final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(new TextView(parent.getContext()));
            texts.addView(new TextView(parent.getContext()));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // View type 0 gets a switch, any other type a TextView; onBindViewHolder tells them
            // apart by class.
            row.addView(viewType == 0 ? new SwitchCompat(parent.getContext()) : new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SettingItem item = items.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            // Padding and margins are set on every bind because a recycled row still carries those
            // of its last item.
            row.setPadding(0, item.paddingTop, 0, item.paddingBottom);
            ((RecyclerView.LayoutParams) row.getLayoutParams()).setMargins(item.marginStart, item.marginTop, item.marginEnd, 0);
            LinearLayout texts = (LinearLayout) row.getChildAt(0);
            ((TextView) texts.getChildAt(0)).setText(item.titleRes);
            TextView summary = (TextView) texts.getChildAt(1);
            // A summaryRes of 0 hides the summary line.
            summary.setVisibility(item.summaryRes == 0 ? View.GONE : View.VISIBLE);
            if (item.summaryRes != 0) {
                summary.setText(item.summaryRes);
            }
            View widget = row.getChildAt(1);
            if (widget instanceof SwitchCompat) {
                ((SwitchCompat) widget).setChecked(item.checked);
                // The switch takes no taps of its own, so a tap reaches the row's listener and the
                // switch only reflects item.checked.
                widget.setClickable(false);
            } else {
                ((TextView) widget).setText(item.valueText);
            }
            // Set on every bind so a recycled row reports the id of the item it now shows.
            row.setOnClickListener(v -> onItemClick(item.id));
        }

        @Override
        public int getItemViewType(int position) {
            // The item's type becomes the view type, so each row is created with the widget its
            // type needs.
            return items.get(position).type;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
