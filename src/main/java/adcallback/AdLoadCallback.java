/*
 * Acts on full-screen ad events only when kind is 6; every other kind ignores every event.
 */
package adcallback;

import adconfig.Constants;
import app.ads.helper.FullScreenAdHelper;
import app.ads3.EntranceFullAd;
import app.device.ConfigManager;
import kotlin.jvm.internal.Intrinsics;
import lib.commons.utils.Callbacks;
import logging.Logger;

/** Load events of a full-screen ad, handled for its owner; kind 6: the entrance ad records that it showed once closed. */
public final class AdLoadCallback implements Callbacks.Callback<FullScreenAdHelper.FullScreenAdEvent> {
    public final Object target;
    public final int kind;

    public AdLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(FullScreenAdHelper.FullScreenAdEvent event) {
        if (kind == 6) {
            // With kind 6, target must be an EntranceFullAd, or this cast throws.
            EntranceFullAd this$0 = (EntranceFullAd) target;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Only the close event counts: it logs under the ad's tag and sets main_full_showed to
            // true in the ad_config prefs.
            if (event == FullScreenAdHelper.FullScreenAdEvent.AD_CLOSED) {
                Logger.log(this$0.tag, "MainFull_showed: true");
                ConfigManager.of(Constants.PREFS_NAME).putBoolean(Constants.KEY_MAIN_FULL_SHOWED, true, false);
            }
        }
    }
}
