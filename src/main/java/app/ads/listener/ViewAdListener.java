/*
 * Callback for inline ads that adds delivery of the loaded ad view.
 */
package app.ads.listener;

import android.content.Context;
import android.view.View;

import adsource.AdUnit;

/**
 * 广告监听接口
 */
public interface ViewAdListener extends AdListener{
    void onViewLoaded(Context context, View view, AdUnit adUnit);
}
