package adconfig;

import android.os.Bundle;

/** Config of one ad unit: its id and the extras handed to the ad loader. */
public class AdConfig {
    public final String unitId;
    public final Bundle extras = new Bundle();

    public AdConfig(String unitId) {
        this.unitId = unitId;
    }
}
