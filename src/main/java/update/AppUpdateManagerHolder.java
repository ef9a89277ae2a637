package update;

import android.content.Context;

import org.json.JSONArray;

import app.device.ConfigManager;
import iapconstants.IapConstants;

/** Ad-free gate: ads are hidden once a purchase is on record. */
public final class AppUpdateManagerHolder {
    private AppUpdateManagerHolder() {
    }

    /** True when the saved list of purchased product ids is not empty. */
    public static boolean shouldHideAds(Context context) {
        String purchased = ConfigManager.getInstance(context).getString(IapConstants.PURCHASED_IDS, "");
        if (purchased == null || purchased.isEmpty()) {
            return false;
        }
        try {
            return new JSONArray(purchased).length() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
