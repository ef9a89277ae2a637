/*
 * Shared state and plumbing for view-based ad helpers. Subclasses supply the ad sources and a
 * name. This class passes load, view and close events to every registered listener, judges cache
 * expiry from loadTime, and writes log lines prefixed with getAdName(). Subclasses set isLoading
 * and loadTime around each request, and the expiry check only takes effect once loadTime is
 * non-zero.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import adconfig.AdConfig;
import adsource.AdSource;
import logging.Logger;

/**
 * 广告辅助基类。
 */
public abstract class BaseAdHelper {
    private static final String LOG_TAG = "BaseAdHelper";
    public boolean isLoading;
    /**
     * Start of the current or last request in epoch milliseconds; 0 means no request yet, which
     * isExpired treats as never expired.
     */
    public long loadTime;
    public WeakReference<Activity> activityRef;
    /**
     * Each notify method iterates this list directly, so adding or removing a listener from inside
     * a callback would make the loop throw ConcurrentModificationException.
     */
    public ArrayList<AdHelperListener> listeners = new ArrayList<>();

    public abstract ArrayList<AdSource> createAdSources(Activity activity);

    public abstract String getAdName();

    public final void notifyAdClosed() {
        for(AdHelperListener listener : listeners) {
            listener.onAdClosed();
        }
    }

    public final void notifyLoadFailed() {
        for(AdHelperListener listener : listeners) {
            listener.onLoadFailed();
        }
    }

    public final void notifyViewLoaded() {
        for(AdHelperListener listener : listeners) {
            listener.onViewLoaded();
        }
    }

    public final void notifyLoadStart() {
        for(AdHelperListener listener : listeners) {
            listener.onLoadStart();
        }
    }

    public static void notifyShowState(BaseAdHelper helper, boolean show, int mark, Object view) {
        for(AdHelperListener listener : helper.listeners) {
            // Bit 1 of mark forces true regardless of show; attachView passes show=false and
            // mark=1, so each listener receives true.
            boolean state = (mark & 1) != 0 || show;
            listener.onShowStateChanged(state);
        }
    }

    /**
     * 广告是否缓存超时(不管广告是否成功加载还是正在加载，都要判断)
     */
    public final boolean isExpired(Context context) {
        // Math.abs keeps a clock set backwards from hiding expiry; for example, a loadTime 10 000
        // ms ago against a 5 000 ms limit gives true.
        return (loadTime != 0)
                && ((Math.abs(System.currentTimeMillis() - loadTime)) > AdConfig.Companion.getInstance().getAdExpireTime(context));
    }

    public final void logStartLoad(int adSize) {
        Logger.log(LOG_TAG, getAdName() + " start load! " + adSize);
    }

    public final void logLoadSuccess() {
        Logger.log(LOG_TAG, getAdName() + " loaded!");
    }

    public final void logAdShowed(boolean success) {
        Logger.log(LOG_TAG, getAdName() + " ad showed " + success + "!");
    }

    public final void logAdClick() {
        Logger.log(LOG_TAG, getAdName() + " ad click!");
    }

    public final void logLoadFailed(String msg) {
        Logger.log(LOG_TAG, getAdName() + " load failed! " + msg);
    }

    public final void logLoaded() {
        Logger.log(LOG_TAG, getAdName() + " load state: loaded!");
    }

    public final void logLoading() {
        Logger.log(LOG_TAG, getAdName() + " load state: loading!");
    }

    public final void logLoadTimeout() {
        Logger.log(LOG_TAG, getAdName() + " load timeout!");
    }

    public final void logDestroy(){
        Logger.log(LOG_TAG, getAdName() + " destroy!");
    }
}
