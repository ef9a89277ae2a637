package interstitial;

import android.content.Context;

/** Another name of InterstitialUnitIds, for the ad network's interstitial units. */
public class AdmobInterstitialUnit extends InterstitialUnitIds {
    public AdmobInterstitialUnit(Context context, String unitId) {
        super(context, unitId);
    }
}
