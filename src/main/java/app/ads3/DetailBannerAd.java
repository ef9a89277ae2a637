/*
 * Supplies the ad sources for the detail-screen banner slot and keeps one shared instance of the
 * helper. createAdSources gathers the debug banner id override, a placement, an AdConfigUtils
 * built with 30.0F, three AdmobUnit and three AdmobNativeUnit objects, and the detail banner
 * layout. It passes all of them to AdListBuilder.buildBannerList, whose list is returned
 * unchanged. The Companion creates the single instance lazily the first time getInstance is
 * called.
 */
package app.ads3;

import ads.admob.bridge.AdConfigUtils;

import adconfig.Constants;
import adconfig.DebugSettings;
import adsource.AdSource;
import adunits.AdmobUnit;

import android.app.Activity;

import nativeunit.AdmobNativeUnit;
import placement.AdPlacement;

import java.util.ArrayList;

import app.ads.AdListBuilder;
import app.ads.helper.InlineAdHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

import galdator.hd.camera.R;

public final class DetailBannerAd extends InlineAdHelper {
    /**
     * Volatile so that an instance published inside the synchronized block is fully visible to
     * threads that read it without taking the lock in getInstance.
     */
    public static volatile DetailBannerAd instance;
    public static final DetailBannerAd.Companion Companion = new DetailBannerAd.Companion((DefaultConstructorMarker)null);

    public String getAdName() {
        return Constants.DETAIL_BANNER_AD_NAME;
    }

    public ArrayList<AdSource> createAdSources(Activity activity) {
        // The debug override string is not inspected here; buildBannerList decides how it combines
        // with the units built below.
        String plainIds = DebugSettings.Companion.getInstance().getBannerIds();
        AdPlacement placement = new AdPlacement("B_N_B_Detail");
        AdConfigUtils adConfigUtils = new AdConfigUtils(30.0F);
        AdmobUnit admobUnit1 = new AdmobUnit(activity, "ca-app-pub-0000000000000000/0000000004");
        AdmobUnit admobUnit2 = new AdmobUnit(activity, "ca-app-pub-0000000000000000/0000000005");
        AdmobNativeUnit nativeUnit1 = new AdmobNativeUnit(activity, "ca-app-pub-0000000000000000/0000000006");
        AdmobNativeUnit nativeUnit2 = new AdmobNativeUnit(activity, "ca-app-pub-0000000000000000/0000000007");
        AdmobNativeUnit nativeUnit3 = new AdmobNativeUnit(activity, "ca-app-pub-0000000000000000/0000000008");
        AdmobUnit admobUnit3 = new AdmobUnit(activity, "ca-app-pub-0000000000000000/0000000009");
        // The six units go in a fixed order, banner, banner, three native, banner, matching the
        // slots PreviewBannerAd fills with nulls.
        ArrayList adConfigs = AdListBuilder.buildBannerList(activity, R.layout.layout_ad_banner_detail, plainIds, placement, adConfigUtils, admobUnit1, admobUnit2, nativeUnit1, nativeUnit2, nativeUnit3, admobUnit3);
        return adConfigs;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking: the first read skips the lock once the instance exists, and the
         * second read inside the lock stops two threads that both saw null from creating two
         * objects.
         */
        public final DetailBannerAd getInstance() {
            DetailBannerAd current = DetailBannerAd.instance;
            if (current == null) {
                synchronized(this) {
                    current = DetailBannerAd.instance;
                    if (current == null) {
                        current = new DetailBannerAd();
                        DetailBannerAd.instance = current;
                    }
                }
            }

            return current;
        }
    }
}
