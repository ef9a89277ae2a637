package adevents;

/** Hears the life of one shown interstitial. */
public interface DismissListener {
    void onAdClicked(AdInfo ad);

    void onAdShown(AdInfo ad);

    void onAdClosed(AdInfo ad);

    void onAdFailed(AdInfo ad);

    void onAdImpression(AdInfo ad);
}
