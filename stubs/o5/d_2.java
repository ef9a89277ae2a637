// Stand-in for the ad SDK's AdListener (play-services-ads is not served): the events of a banner or
// native view ad. Every method does nothing unless overridden.
package o5;

public abstract class d_2 {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(m_2 error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
