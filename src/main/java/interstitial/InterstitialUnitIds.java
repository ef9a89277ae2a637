package interstitial;

import android.content.Context;

import adunits.BannerUnitIds;

/** Another name of adunits.BannerUnitIds, for interstitial units. */
public class InterstitialUnitIds extends BannerUnitIds {
    public InterstitialUnitIds(Context context, String unitId) {
        super(context, unitId);
    }
}
