package nativeunit;

import android.content.Context;

import partner.PartnerUnitIds;

/** Another name of partner.PartnerUnitIds, for native banner units. */
public class AdmobNativeUnit extends PartnerUnitIds {
    public AdmobNativeUnit(Context context, String unitId) {
        super(context, unitId);
    }
}
