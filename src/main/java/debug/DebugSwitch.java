package debug;

import android.content.Context;

import feedback.FeedbackPrefs;
import lib.commons.utils.AppContext;
import update.AppUpdateManagerHolder;

/**
 * Ad-free gates of the ad code; all follow the one purchase record (AppUpdateManagerHolder.shouldHideAds).
 * The instance's feedback-prompt gates read the feedback record (FeedbackPrefs).
 */
public final class DebugSwitch {
    private static final DebugSwitch INSTANCE = new DebugSwitch();

    private DebugSwitch() {
    }

    public static DebugSwitch getInstance() {
        return INSTANCE;
    }

    /** The feedback prompt was already opened from this source. */
    public boolean isDisabled(FeedbackPrefs.FeedbackSource source) {
        return FeedbackPrefs.getInstance().isTriggered(source);
    }

    /** A feedback prompt was shown less than three months ago. */
    public boolean isLimited() {
        return !FeedbackPrefs.getInstance().canShowModal(FeedbackPrefs.ModalType.THREE_MONTHS);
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
