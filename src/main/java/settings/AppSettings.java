package settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import adconfig.AdConfig;
import ads.admob.bridge.AdEventLogger;
import adposition.AdPosition;
import adsource.AdSource;
import adunits.BannerUnitIds;
import app.device.DensityUtils;
import feedback.FeedbackPrefs;
import prefs.PreferenceStore;
import prefs.SettingsPrefs;
import state.State;

/**
 * Settings shortcuts: the default preferences store and dp conversion with a context; and the
 * helpers that turn ad unit ids into the sources of an ad request list.
 */
public final class AppSettings {
    public static PreferenceStore getStore() {
        return PreferenceStore.getDefault();
    }

    public static SettingsPrefs get() {
        return SettingsPrefs.getDefault();
    }

    /** A full-screen ad shows before a camera panel opens: the panel opens when the camera screen is back. */
    public void setFlag(boolean pending) {
        get().setPanelActionPending(pending);
    }

    public static void setDialogWidth(Dialog dialog, int width) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
        }
    }

    private static final AppSettings INSTANCE = new AppSettings();

    /** Debug logging of the upgrade library. */
    public boolean debug;

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** A full-screen ad was shown on the way to the gallery. */
    public boolean adShown;

    public void setAdShown(boolean shown) {
        adShown = shown;
    }

    public boolean isUnlocked() {
        return purchase.PurchaseState.isPurchased();
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static FeedbackPrefs feedbackPrefs() {
        return FeedbackPrefs.getInstance();
    }

    /** Adds a native source for the unit under tag; the list's layout and options go with it. */
    public static void addSource(ArrayList<AdSource> sources, BannerUnitIds unit, String tag, State state) {
        AdConfig config = unitConfig(unit, state);
        if (config != null) {
            putNativeExtras(config, state);
            sources.add(new AdSource(AdEventLogger.NATIVE, tag, config));
        }
    }

    /** Adds a banner source for the unit under tag. */
    public static void appendBannerUnits(ArrayList<AdSource> sources, BannerUnitIds unit, String tag, State state) {
        AdConfig config = unitConfig(unit, state);
        if (config != null) {
            sources.add(new AdSource(AdEventLogger.BANNER, tag, config));
        }
    }

    /** Adds a native banner source for the unit under tag; the list's layout goes with it. */
    public static void appendPartnerUnits(ArrayList<AdSource> sources, BannerUnitIds unit, String tag, State state) {
        AdConfig config = unitConfig(unit, state);
        if (config != null) {
            putNativeExtras(config, state);
            sources.add(new AdSource(AdEventLogger.NATIVE_BANNER, tag, config));
        }
    }

    /** Adds an interstitial source for the unit under tag, carrying the position's key. */
    public static void appendInterstitialUnits(ArrayList<AdSource> sources, BannerUnitIds unit, String tag, AdPosition position, State state) {
        AdConfig config = unitConfig(unit, state);
        if (config != null) {
            if (position != null) {
                config.extras.putString("ad_position_key", position.positionKey);
            }
            sources.add(new AdSource(AdEventLogger.INTERSTITIAL, tag, config));
        }
    }

    // A unit without an id gives no source. The id goes under both adh_id and ads_id, and the
    // list's skip_init option when it has one.
    private static AdConfig unitConfig(BannerUnitIds unit, State state) {
        if (unit == null || TextUtils.isEmpty(unit.unitId)) {
            return null;
        }
        AdConfig config = new AdConfig(unit.unitId);
        Bundle extras = config.extras;
        extras.putString("adh_id", unit.unitId);
        extras.putString("ads_id", unit.unitId);
        if (state != null && state.collector != null) {
            extras.putBoolean("skip_init", state.collector.skipInit);
        }
        return config;
    }

    private static void putNativeExtras(AdConfig config, State state) {
        if (state != null) {
            if (state.count != 0) {
                config.extras.putInt("layout_id", state.count);
            }
            config.extras.putInt("ad_choices_position", 1);
        }
    }
}
