// Stand-in for the ad SDK's InterstitialAdLoadCallback: onAdLoaded gets the z5.a_2 interstitial.
package z5;

public abstract class b_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(o5.m_2 error) {
    }
}
