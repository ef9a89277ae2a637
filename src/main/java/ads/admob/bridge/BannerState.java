/*
 * Each load replaces the unit id, tag and AdView, and gives the view an AdmobBannerListener.
 * destroy detaches the view from its parent before destroying it, so it also works on a view
 * already placed in a layout.
 */
package ads.admob.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewParent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adsource.AdSource;
import app.ads2.SimpleAdTracker;

/**
 * A view ad of the ad network (banner, native banner or native): its ad view, unit id and the
 * listener AdmobBannerListener reports to. Native units show in the layout their source names
 * (layout_id), inside the ad view.
 */
public class BannerState extends SimpleAdTracker {
    public AdListener listener;
    public AdView adView;
    public String adUnitId;
    public String eventTag;

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void init(Activity activity) {
    }

    @Override
    public void load(Activity activity, AdSource adSource, AdListener adListener) {
        Bundle extras = adSource.config.extras;
        listener = adListener;
        // An adh_id extra overrides the configured unit id; in the same way, an ad_position_key
        // extra overrides the source tag.
        adUnitId = extras.getString("adh_id", adSource.config.unitId);
        eventTag = extras.getString("ad_position_key", adSource.tag);
        init(activity);
        adView = new AdView(activity);
        // Every source type gets the standard banner size.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        int layoutId = extras.getInt("layout_id", 0);
        // A layout_id of 0 means none; plain banner sources never get the layout, even when one is
        // set.
        if (layoutId != 0 && !AdEventLogger.BANNER.equals(adSource.type)) {
            LayoutInflater.from(activity).inflate(layoutId, adView, true);
        }
        // The listener is attached before loadAd, so load results reach it.
        adView.setAdListener(new AdmobBannerListener(this, activity, activity.getApplicationContext()));
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void destroy(Activity activity) {
        listener = null;
        if (adView != null) {
            // Removed from its parent first, so the layout no longer holds a destroyed view.
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            adView.destroy();
        }
        // Cleared even when no view existed, so a second destroy only clears fields again.
        adView = null;
    }
}
