/*
 * Static pass-through with a private constructor, so no instance is made from outside. Each method
 * returns exactly what the matching AdConfig method returns, with the arguments in the order
 * received. Banner and interstitial lists come from AdConfig's list builders, and string lookups
 * go to AdConfig.decodeString.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;

import adrequest.InitOptions;
import adunits.BannerUnitIds;
import ads.admob.bridge.AdConfigUtils;
import interstitial.InterstitialUnitIds;
import params.AdUnitParams;
import partner.PartnerUnitIds;

/** Hands the ad screens' list building and hidden strings on to AdConfig. */
public final class AdListBuilder {
    private AdListBuilder() {
    }

    public static ArrayList buildBannerList(Context context, int layoutId, String placement, AdUnitParams adUnitConfig,
                                            AdConfigUtils utils, BannerUnitIds hunter, BannerUnitIds hunter2,
                                            PartnerUnitIds facebook, PartnerUnitIds facebook2, PartnerUnitIds facebook3,
                                            BannerUnitIds hunter3) {
        // The six unit id groups reach AdConfig.buildBannerList in the order given here; the
        // returned list comes back as is.
        return AdConfig.buildBannerList(context, layoutId, placement, adUnitConfig, utils, hunter, hunter2, facebook, facebook2, facebook3, hunter3);
    }

    public static ArrayList buildInterstitialList(Context context, String str, AdUnitParams adUnitConfig, InitOptions options,
                                                  InterstitialUnitIds h, InterstitialUnitIds m, InterstitialUnitIds r) {
        // The h, m and r interstitial unit groups are passed on in that order.
        return AdConfig.interstitialList(context, str, adUnitConfig, options, h, m, r);
    }

    public static String resolveString(String input, String descrip) {
        return AdConfig.decodeString(input, descrip);
    }
}
