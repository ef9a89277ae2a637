package adunits;

import android.content.Context;

/** An ad unit id given with its context; the list helpers turn it into an AdSource. */
public class BannerUnitIds {
    public final String unitId;

    public BannerUnitIds(Context context, String unitId) {
        this.unitId = unitId;
    }
}
