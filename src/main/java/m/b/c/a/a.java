// Name under which a caller joins two strings onto a builder; hands on to androidx.appcompat.widget.v.
package m.b.c.a;

import androidx.appcompat.widget.v;

import java.util.ArrayList;
import java.util.Map;

import app.camera.settings.model.SettingItem;
import lib.base.analytics.AnalyticsTracker;
import util.shared.common.helpers.SettingsUtils;

public final class a {

    public static String n(StringBuilder builder, String value, String suffix) {
        return v.h(builder, value, suffix);
    }

    /**
     * Passes all three arguments straight to SettingsUtils.buildEventParams and returns its
     * string.
     */
    public static String q(AnalyticsTracker tracker, boolean enabled, Map<String, String> params) {
        return SettingsUtils.buildEventParams(tracker, enabled, params);
    }

    /**
     * Returns the map that SettingsUtils.createParamMap builds for name.
     */
    public static Map<String, String> t(String name) {
        return SettingsUtils.createParamMap(name);
    }

    /**
     * Appends item to list, then returns a new SettingItem rather than item; the returned object
     * is not in list.
     */
    public static SettingItem A(ArrayList<SettingItem> list, SettingItem item) {
        list.add(item);
        return new SettingItem();
    }
}
