package util.shared.common.helpers;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.main.settings.item.SettingItem;
import lib.base.analytics.AnalyticsTracker;

/** Helpers of the per-section settings screens. */
public final class SettingsUtils {
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Adds the row and hands back a fresh one for the next row. */
    public static SettingItem addItem(ArrayList<SettingItem> list, SettingItem item) {
        list.add(item);
        return new SettingItem();
    }

    /** The parameters of a settings click event: the row's name. */
    public static Map<String, String> createParamMap(String name) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("name", name);
        return params;
    }

    /** The label of a settings click event: the row's name and the switch's new state. */
    public static String buildEventParams(AnalyticsTracker tracker, boolean enabled, Map<String, String> params) {
        params.put("state", enabled ? "on" : "off");
        StringBuilder label = new StringBuilder();
        for (String value : params.values()) {
            if (label.length() > 0) {
                label.append('_');
            }
            label.append(value);
        }
        return label.toString();
    }
}
