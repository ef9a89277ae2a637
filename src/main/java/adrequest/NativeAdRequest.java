package adrequest;

import android.content.Context;

import adunits.BannerUnitIds;

/** Another name of adunits.BannerUnitIds, for native units. */
public class NativeAdRequest extends BannerUnitIds {
    public NativeAdRequest(Context context, String unitId) {
        super(context, unitId);
    }
}
