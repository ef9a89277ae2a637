/*
 * Callback for native card ads that adds delivery of the loaded ad view.
 */
package app.ads.listener;

import android.content.Context;
import android.view.View;

import adsource.AdUnit;

/**
 * 广告监听接口
 */
public interface CardAdListener extends AdListener {
    void onViewLoaded(Context context, View adView, AdUnit adUnit);
}
