package adunits;

import android.content.Context;

/** Another name of BannerUnitIds, for the ad network's banner and native units. */
public class AdmobUnit extends BannerUnitIds {
    public AdmobUnit(Context context, String unitId) {
        super(context, unitId);
    }
}
