/*
 * Handles a finished asynchronous step in one of two ways, chosen by type. Type 0 starts a capture
 * sequence on an AspectRatioHelper. It either captures at once, or reads a shutter delay and a
 * repeat setting from the host's preferences, sets remainingShots, then captures or starts a
 * countdown, and may load a banner ad. Any other type finishes a TakePictureCallback: it clears
 * the helper's busy flag, refreshes the controls and passes on the stored flag. The Boolean result
 * is cast but not otherwise used.
 */
package app.camera.overlay;

import app.ads.AdConfig;
import app.ads3.PreviewBannerAd;
import app.camera3.AdjustOptions;
import app.device.ConfigManager;
import app.log.Logger;
import feedback.FeedbackConstants;
import lib.commons.utils.Callbacks.Callback;

public final class CallbackAdapter implements Callback {
    /**
     * type decides both the branch in onResult and the class that target is cast to, so the two
     * must match.
     */
    public final int type;
    public final Object target;
    /**
     * For type 0 this means "capture immediately"; for other types it is the success flag handed
     * to onComplete.
     */
    public final boolean listener;

    public CallbackAdapter(Object target, boolean listener, int type) {
        this.type = type;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object obj) {
        boolean succeeded;
        int type = this.type;
        boolean captureNow;
        // Used as an ad flag. It stays 1 unless a check below clears it, and 1 means the banner ad
        // is loaded.
        int timeout = 1;
        if (type == 0) {
            AspectRatioHelper helper = (AspectRatioHelper) this.target;
            captureNow = this.listener;
            Boolean success = (Boolean) obj;
            if (captureNow) {
                helper.capture(false, true, null);
            } else {
                String str = "";
                String str2 = "";
                String shutterTimeString = ((AdjustOptions) helper.host).config.prefs.getString(AdConfig.decodeString("", str), AdConfig.decodeString("", str2));
                long shutterTimeMillis = 0L;
                try {
                    // The preference holds whole seconds, so "3" becomes 3000 ms. A non-numeric
                    // value leaves the delay at 0, which leads to an immediate capture below.
                    shutterTimeMillis = Integer.parseInt(shutterTimeString) * 1000L;
                } catch (NumberFormatException e) {
                    String str3 = AdjustOptions.TAG;
                    StringBuilder sb = new StringBuilder();
                    sb.append(AdConfig.decodeString("", str));
                    sb.append(shutterTimeString);
                    Logger.error(str3, sb.toString(), e, true);
                }
                String remoteKey = ((AdjustOptions) helper.host).getRepeatValue();
                // A repeat value equal to this string is stored as remainingShots -1, which marks
                // the sequence as unbounded.
                if (remoteKey.equals(AdConfig.decodeString("", str))) {
                    Logger.debug(AspectRatioHelper.TAG, AdConfig.decodeString("", str2));
                    helper.remainingShots = -1;
                } else {
                    int remoteCount;
                    try {
                        remoteCount = Integer.parseInt(remoteKey);
                        Logger.debug(AspectRatioHelper.TAG, AdConfig.decodeString("", str) + remoteCount);
                    } catch (NumberFormatException e) {
                        remoteCount = 1;
                        Logger.error(AspectRatioHelper.TAG, AdConfig.decodeString("", str) + remoteKey
                                , e, true);
                    }
                    // remainingShots counts the shots after the current one. A repeat value of "5"
                    // leaves 4, and an unparsable value falls back to 1, leaving 0.
                    helper.remainingShots = remoteCount - 1;
                }
                // A zero delay, including the parse-failure case, captures now. Any other delay
                // goes through startCountdown.
                if (shutterTimeMillis == 0) {
                    helper.capture(false, false, null);
                } else {
                    helper.startCountdown(shutterTimeMillis);
                }
                AdjustOptions shutterStatus = (AdjustOptions) helper.host;
                // The ad loads only when feedback is available and either the ad is forced, or it
                // is not suppressed and the boolean preference is true.
                if (FeedbackConstants.isAvailable(shutterStatus.owner.activity)) {
                    if (!shutterStatus.isAdForced()) {
                        if (!shutterStatus.isAdSuppressed()) {
                            if (!ConfigManager.getInstance().prefs.getBoolean(AdConfig.decodeString("", str), false)) {
                                timeout = 0;
                            }
                        } else {
                            timeout = 0;
                        }
                    }
                    if (timeout != 0) {
                        PreviewBannerAd.Companion.getInstance().loadAd(shutterStatus.owner.activity);
                    }
                }
                Logger.debug(AspectRatioHelper.TAG, AdConfig.decodeString("", str2));
            }
        } else {
            AspectRatioHelper.TakePictureCallback selector = (AspectRatioHelper.TakePictureCallback) this.target;
            succeeded = this.listener;
            Boolean modeChange = (Boolean) obj;
            // The busy flag is cleared and the controls refreshed before onComplete runs, so the
            // callback sees a helper that is ready again.
            selector.outer.isBusy = false;
            selector.outer.refreshControls(true);
            selector.onComplete(succeeded);
        }
    }
}
