/*
 * Keeps fixed strings that the ad code shares: placement names, the prefs name and its keys, and a
 * feedback address taken from config.
 */
package adconfig;

import android.content.Context;

import lib.commons.utils.AppContext;

/** Names of the ad placements (their log tags), the app context and the old-user flag key. */
public final class Constants {
    public static final String NEW_USER_FULL_AD_NAME = "NewUserFullAd";
    public static final String ENTRANCE_FULL_AD_NAME = "EntranceFullAd";
    public static final String EXIT_CARD_AD_NAME = "ExitCardAd";
    public static final String DETAIL_BANNER_AD_NAME = "DetailBannerAd";
    public static final String PREVIEW_BANNER_AD_NAME = "PreviewBannerAd";
    public static final String OLD_USER_KEY = "is_old_user";
    /**
     * AdConfig's shared instance opens the same name through ConfigManager.get, and AdLoadCallback
     * writes KEY_MAIN_FULL_SHOWED there.
     */
    public static final String PREFS_NAME = "ad_config";
    public static final String KEY_MAIN_FULL_SHOWED = "main_full_showed";
    public static final String FEEDBACK_EMAIL = config.Constants.SUPPORT_EMAIL;

    /**
     * Read once, when this class is first loaded, so it holds whatever AppContext.get returned at
     * that moment.
     */
    public static Context appContext = AppContext.get();

    private Constants() {
    }
}
