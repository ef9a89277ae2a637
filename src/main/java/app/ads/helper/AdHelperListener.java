/*
 * Callbacks that helpers fire to observers on load, show and close events.
 */
package app.ads.helper;

public interface AdHelperListener {
    void onAdClosed();
    void onLoadStart();
    void onViewLoaded();
    void onLoadFailed();
    void onShowStateChanged(boolean state);
}
