package debug;

import android.content.Context;

import lib.commons.utils.AppContext;
import update.AppUpdateManagerHolder;

/** Ad-free gates of the ad code; all follow the one purchase record (AppUpdateManagerHolder.shouldHideAds). */
public final class DebugSwitch {
    private DebugSwitch() {
    }

    public static boolean isPremium() {
        Context context = AppContext.get();
        return context != null && AppUpdateManagerHolder.shouldHideAds(context);
    }

    public static boolean isAdsDisabled() {
        return isPremium();
    }

    public static boolean isAdFree() {
        return isPremium();
    }

    /** The settings list's promotion banner is off for ad-free users. */
    public static boolean isXpromoDisabled() {
        return isPremium();
    }
}
