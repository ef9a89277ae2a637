package app.upgrade.info;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.upgrade.AppUpgrade;
import config.DialogConfig;
import config.Item;
import config.ReasonMap;
import config.UpdateReasons;
import config.UpdateText;

/**
 * Finds the upgrade dialog's config of an available version code in the app's upgrade info
 * (UpgradeConfig.upgradeInfo, a JSON object keyed by version code). A version without an entry
 * has no dialog. Parsed configs are kept for the process.
 */
public final class UpgradeConfigLoader {
    private static final Map<String, DialogConfig> loaded = new HashMap<>();

    private UpgradeConfigLoader() {
    }

    public static DialogConfig loadDialogConfig(Context context, String updateInfoCode) {
        synchronized (loaded) {
            if (loaded.containsKey(updateInfoCode)) {
                return loaded.get(updateInfoCode);
            }
        }
        AppUpgrade appUpgrade = AppUpgrade.getInstance();
        appUpgrade.checkInit();
        String upgradeInfo = appUpgrade.config.upgradeInfo;
        DialogConfig config = null;
        if (!TextUtils.isEmpty(upgradeInfo)) {
            try {
                JSONObject entry = new JSONObject(upgradeInfo).optJSONObject(updateInfoCode);
                if (entry != null) {
                    config = parse(entry);
                }
            } catch (Exception e) {
                appUpgrade.config.toaster.logError("UpgradeConfigLoader", e);
            }
        }
        synchronized (loaded) {
            loaded.put(updateInfoCode, config);
        }
        return config;
    }

    private static DialogConfig parse(JSONObject entry) throws Exception {
        UpdateText updateText = null;
        JSONObject text = entry.optJSONObject("updateText");
        if (text != null) {
            List<Item> items = null;
            JSONArray itemArray = text.optJSONArray("items");
            if (itemArray != null) {
                items = new ArrayList<>();
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject item = itemArray.getJSONObject(i);
                    items.add(new Item(item.optInt("key", i), item.getString("text")));
                }
            }
            updateText = new UpdateText(text.has("title") ? text.getString("title") : null, items);
        }
        UpdateReasons reasons = null;
        JSONObject reasonObject = entry.optJSONObject("reasons");
        if (reasonObject != null) {
            Map<String, List<String>> byLocale = new HashMap<>();
            Iterator<String> languages = reasonObject.keys();
            while (languages.hasNext()) {
                String language = languages.next();
                JSONArray lines = reasonObject.getJSONArray(language);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < lines.length(); i++) {
                    list.add(lines.getString(i));
                }
                byLocale.put(language, list);
            }
            reasons = new UpdateReasons(new ReasonMap(byLocale));
        }
        return new DialogConfig(entry.optString("version", ""), entry.optString("channel", ""), updateText, reasons);
    }
}
