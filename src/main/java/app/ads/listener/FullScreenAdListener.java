/*
 * Callbacks for full-screen ads, adding load success and close to failure and click.
 */
package app.ads.listener;

import android.content.Context;

import adsource.AdUnit;

/**
 * 广告监听接口
 */
public interface FullScreenAdListener extends AdListener{
    void onAdLoaded(Context context, AdUnit adUnit);

    void onAdClosed(Context context);
}
