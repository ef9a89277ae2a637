/*
 * Creates a RateConfig whose right-to-left flag follows the context's first locale, with ignoreRtl
 * and openStore as passed and the other fields at their defaults.
 */
package ratedialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import rateconfig.RateConfig;

/** Starts a RateConfig for the given context. */
public final class RateDialogBuilder {
    public final Context context;
    public final RateConfig config = new RateConfig();

    public RateDialogBuilder(Context context, boolean ignoreRtl, boolean openStore) {
        this.context = context;
        // getLocales requires API 24 or later.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        config.isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        config.ignoreRtl = ignoreRtl;
        config.openStore = openStore;
    }
}
