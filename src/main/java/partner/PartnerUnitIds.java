package partner;

import android.content.Context;

import adunits.BannerUnitIds;

/** Another name of adunits.BannerUnitIds, for native banner units. */
public class PartnerUnitIds extends BannerUnitIds {
    public PartnerUnitIds(Context context, String unitId) {
        super(context, unitId);
    }
}
