package app.ads.listener;

import android.content.Context;

import app.transcode.ResourceWrapper;
import adsource.AdUnit;

/**
 * 广告监听接口
 */
public interface AdListener {
    /**
     * 广告加载失败
     * @param errorWrapper 错误信息对象
     */
    void onAdLoadFailed(ResourceWrapper errorWrapper);
    /**
     * 广告被点击事件
     * @param context 上下文
     */
    void onAdClick(Context context, AdUnit adUnit);
}
