package app.camera.settings.base;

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

import app.camera.settings.model.SettingItem;
import app.core.main.ui.dialog.ListPickerDialog;
import app.core.main.ui.dialog.StringSelectionListener;
import lib.store.prefs.SettingsStore;

import galdator.hd.camera.R;

/** The capture settings screen's frame: a back button and its rows; a click goes to onSettingSelected with the row's name. */
public abstract class BaseSettingActivity extends ui.dialog.BaseActivity {
    public final ArrayList<SettingItem> items = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public abstract void onSettingSelected(int settingRes);

    public abstract void addSettingItems(ArrayList<SettingItem> list);

    public abstract int getTitleRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        refreshItems();
    }

    public void refreshItems() {
        items.clear();
        addSettingItems(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Flips the stored switch and answers its new value. */
    public boolean switchBooleanPref(String key, boolean defaultValue) {
        SettingsStore store = SettingsStore.getInstance();
        boolean on = !store.prefs.getBoolean(key, defaultValue);
        store.prefs.edit().putBoolean(key, on).apply();
        refreshItems();
        return on;
    }

    public static boolean getBooleanPref(BaseSettingActivity activity, String key, boolean defaultValue,
            int defaults, Object unused) {
        if ((defaults & 2) != 0) {
            defaultValue = false;
        }
        return activity.switchBooleanPref(key, defaultValue);
    }

    /** Switches the stored value between onValue and offValue; answers whether it is now onValue. */
    public boolean isChoiceSelected(String key, String onValue, String offValue) {
        SettingsStore store = SettingsStore.getInstance();
        boolean on = !onValue.equals(store.prefs.getString(key, offValue));
        store.prefs.edit().putString(key, on ? onValue : offValue).apply();
        refreshItems();
        return on;
    }

    /** The entry of the stored value. */
    public String buildChoices(int entriesRes, int valuesRes, String key, String defaultValue) {
        String[] entries = getResources().getStringArray(entriesRes);
        String[] values = getResources().getStringArray(valuesRes);
        int index = Arrays.asList(values).indexOf(SettingsStore.getInstance().prefs.getString(key, defaultValue));
        return index < 0 ? "" : entries[index];
    }

    /** Lists the entries; the chosen one's value is stored under key, then the listener is told the value. */
    public void showOptionList(int titleRes, int entriesRes, int valuesRes, String key, String defaultValue,
            StringSelectionListener listener) {
        String[] entries = getResources().getStringArray(entriesRes);
        String[] values = getResources().getStringArray(valuesRes);
        int checked = Arrays.asList(values).indexOf(SettingsStore.getInstance().prefs.getString(key, defaultValue));
        new ListPickerDialog(this, titleRes, entries, checked, entry -> {
            String value = values[Arrays.asList(entries).indexOf(entry)];
            SettingsStore.getInstance().prefs.edit().putString(key, value).apply();
            if (listener != null) {
                listener.onSelected(value);
            }
            refreshItems();
        });
    }

    public void showOptionPicker(int titleRes, int entriesRes, int valuesRes, String key, String defaultValue,
            StringSelectionListener listener) {
        showOptionList(titleRes, entriesRes, valuesRes, key, defaultValue, listener);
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
            row.addView(viewType == 0 ? new SwitchCompat(parent.getContext()) : new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SettingItem item = items.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) row.getLayoutParams();
            params.setMargins(item.marginStart, item.marginTop, item.marginEnd, 0);
            LinearLayout texts = (LinearLayout) row.getChildAt(0);
            ((TextView) texts.getChildAt(0)).setText(item.titleRes);
            TextView description = (TextView) texts.getChildAt(1);
            description.setVisibility(item.descriptionRes == 0 ? View.GONE : View.VISIBLE);
            if (item.descriptionRes != 0) {
                description.setText(item.descriptionRes);
            }
            View widget = row.getChildAt(1);
            if (widget instanceof SwitchCompat) {
                ((SwitchCompat) widget).setChecked(item.checked);
                widget.setClickable(false);
            } else {
                ((TextView) widget).setText(item.choices);
            }
            row.setOnClickListener(v -> onSettingSelected(item.nameRes));
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).viewType;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
