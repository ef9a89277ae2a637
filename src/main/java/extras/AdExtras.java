package extras;

import android.os.Bundle;

import adconfig.AdConfig;

/** Another name of adconfig.AdConfig; bundle is its extras. */
public class AdExtras extends AdConfig {
    public final Bundle bundle = extras;

    public AdExtras(String unitId) {
        super(unitId);
    }
}
