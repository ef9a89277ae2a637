package adconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.device.ConfigManager;

/**
 * Config of one ad unit: its id and the extras handed to the ad loader. The shared instance
 * (Companion.getInstance()) also keeps the ad counters (clicks, shows) in prefs.
 */
public class AdConfig {
    public static final Companion Companion = new Companion();
    private static volatile AdConfig instance;
    public static final long AD_EXPIRE_TIME = 60L * 60L * 1000L;

    public final String unitId;
    public final Bundle extras = new Bundle();
    public SharedPreferences prefs;

    public AdConfig(String unitId) {
        this.unitId = unitId;
    }

    public int getClickedNum() {
        return prefs.getInt(app.ads.AdConfig.decodeString("", ""), 0);
    }

    public long getAdExpireTime(Context context) {
        return AD_EXPIRE_TIME;
    }

    public static final class Companion {
        public AdConfig getInstance() {
            AdConfig current = instance;
            if (current == null) {
                synchronized (this) {
                    current = instance;
                    if (current == null) {
                        current = new AdConfig("");
                        current.prefs = ConfigManager.get("ad_config").prefs;
                        instance = current;
                    }
                }
            }
            return current;
        }
    }
}
