/*
 * Supplies the preview-screen banner sources and keeps one shared instance. createAdSources reads
 * the debug banner id override, builds the "B_N_Preview" placement, an AdConfigUtils with 30.0F
 * and three AdmobUnit objects, and passes them with the preview layout to
 * AdListBuilder.buildBannerList. The three native-unit slots that DetailBannerAd fills are given
 * null here. The Companion creates the instance lazily under a lock.
 */
package app.ads3;

import ads.admob.bridge.AdConfigUtils;

import adconfig.Constants;
import adconfig.DebugSettings;
import adsource.AdSource;
import adunits.AdmobUnit;

import android.app.Activity;

import app.ads.AdListBuilder;
import app.ads.helper.AdBannerView;
import kotlin.jvm.internal.DefaultConstructorMarker;

import placement.AdPlacement;

import java.util.ArrayList;

import galdator.hd.camera.R;

public final class PreviewBannerAd extends AdBannerView {
    public static volatile PreviewBannerAd instance;
    public static final PreviewBannerAd.Companion Companion = new PreviewBannerAd.Companion((DefaultConstructorMarker)null);

    public String getAdName() {
        return Constants.PREVIEW_BANNER_AD_NAME;
    }

    public ArrayList<AdSource> createAdSources(Activity activity) {
        String plainIds = DebugSettings.Companion.getInstance().getBannerIds();
        AdPlacement placement = new AdPlacement("B_N_Preview");
        AdConfigUtils adConfigUtils = new AdConfigUtils(30.0F);
        AdmobUnit admobUnit1 = new AdmobUnit(activity, "ca-app-pub-0000000000000000/0000000013");
        AdmobUnit admobUnit2 = new AdmobUnit(activity, "ca-app-pub-0000000000000000/0000000014");
        AdmobUnit admobUnit3 = new AdmobUnit(activity, "ca-app-pub-0000000000000000/0000000015");
        // The argument layout matches DetailBannerAd, so the nulls sit exactly in the native-unit
        // positions and only banner units are offered for this placement.
        ArrayList adConfigs = AdListBuilder.buildBannerList(activity,
                R.layout.layout_ad_banner_preview,
                plainIds, placement,
                adConfigUtils, admobUnit1, admobUnit2, null, null, null,
                admobUnit3);
        return adConfigs;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * First read without the lock, second read under it, so only one PreviewBannerAd is ever
         * stored in instance.
         */
        public final PreviewBannerAd getInstance() {
            PreviewBannerAd current = PreviewBannerAd.instance;
            if (current == null) {
                synchronized(this) {
                    current = PreviewBannerAd.instance;
                    if (current == null) {
                        current = new PreviewBannerAd();
                        PreviewBannerAd.instance = current;
                    }
                }
            }

            return current;
        }
    }
}
