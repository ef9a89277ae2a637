/*
 * Adapts the capture settings rows to the shared settings base. A subclass fills a list of model
 * rows in addSettingItems, populateItems copies each into the base's item type, and a click comes
 * back through onItemClick with the row's id. The preference and picker methods forward to helpers
 * of the base class under this screen's names.
 */
package app.camera.settings.base;

import java.util.ArrayList;

import app.camera.settings.model.SettingItem;
import app.core.main.ui.dialog.StringSelectionListener;
import lib.store.prefs.SettingsStore;

/**
 * The capture settings screen's frame: the per-section settings base under this screen's names. Its
 * rows are given as app.camera.settings.model.SettingItem; a click goes to onSettingSelected with the
 * row's name.
 */
public abstract class BaseSettingActivity extends app.core.main.settings.base.BaseSettingActivity {

    public abstract void onSettingSelected(int settingRes);

    public abstract void addSettingItems(ArrayList<SettingItem> list);

    @Override
    public void onItemClick(int tag) {
        // The tag is the item id that populateItems set from the row's nameRes, so subclasses
        // switch on nameRes.
        onSettingSelected(tag);
    }

    @Override
    public void populateItems(ArrayList<app.core.main.settings.item.SettingItem> list) {
        // Rows are gathered in a fresh list on each call and appended to the given list, which is
        // not cleared here.
        ArrayList<SettingItem> rows = new ArrayList<>();
        addSettingItems(rows);
        for (SettingItem row : rows) {
            app.core.main.settings.item.SettingItem item = new app.core.main.settings.item.SettingItem();
            // This id is what later comes back as the click tag.
            item.id = row.nameRes;
            item.titleRes = row.titleRes;
            item.summaryRes = row.descriptionRes;
            item.type = row.viewType;
            item.checked = row.checked;
            // The choices string becomes the text shown as the row's current entry.
            item.valueText = row.choices;
            item.marginStart = row.marginStart;
            item.marginEnd = row.marginEnd;
            item.marginTop = row.marginTop;
            list.add(item);
        }
    }

    public boolean switchBooleanPref(String key, boolean defaultValue) {
        return readBoolean(key, defaultValue);
    }

    public static boolean getBooleanPref(BaseSettingActivity activity, String key, boolean defaultValue,
            int defaults, Object unused) {
        return readBooleanPreference(activity, key, defaultValue, defaults, unused);
    }

    public boolean isChoiceSelected(String key, String onValue, String offValue) {
        return readChoice(key, onValue, offValue);
    }

    public String buildChoices(int entriesRes, int valuesRes, String key, String defaultValue) {
        return getListSummary(entriesRes, valuesRes, key, defaultValue);
    }

    /** Lists the entries; the chosen one's value is stored under key, then the listener is told the value. */
    public void showOptionList(int titleRes, int entriesRes, int valuesRes, String key, String defaultValue,
            StringSelectionListener listener) {
        // With a null listener no callback is passed. Otherwise the picked entry argument is
        // ignored and the listener gets the value read back from the store under key, or
        // defaultValue if nothing is stored.
        showListPicker(titleRes, entriesRes, valuesRes, key, defaultValue, listener == null ? null
                : entry -> listener.onSelected(SettingsStore.getInstance().prefs.getString(key, defaultValue)));
    }

    public void showOptionPicker(int titleRes, int entriesRes, int valuesRes, String key, String defaultValue,
            StringSelectionListener listener) {
        // Same behaviour as showOptionList.
        showOptionList(titleRes, entriesRes, valuesRes, key, defaultValue, listener);
    }
}
