/*
 * Sends each paid-event value for an interstitial ad to AdEventLogger.logPaidEvent, tagged
 * "AdmobInterstitial". The unit id, the event tag and the ad are read from the listener's holder
 * when the event arrives.
 */
package ads.admob.bridge;

import o5.h_2;
import o5.q_2;

public class AdmobInterstitialPaidListener implements q_2 {
    public final AdmobInterstitialListener interstitial;

    public AdmobInterstitialPaidListener(AdmobInterstitialListener interstitialListener) {
        this.interstitial = interstitialListener;
    }

    @Override
    public void a(h_2 adValue) {
        // When the ad's response info is null, an empty string is passed in its place.
        AdEventLogger.logPaidEvent(
                interstitial.context,
                adValue,
                interstitial.holder.adUnitId,
                interstitial.holder.interstitialAd.getResponseInfo() != null
                        ? interstitial.holder.interstitialAd.getResponseInfo().a()
                        : "",
                "AdmobInterstitial",
                interstitial.holder.eventTag
        );
    }
}
