/*
 * Activity base class that loads the shared detail banner ad into a supplied container when a
 * stored feedback preference matches. It also tracks whether that ad is showing. Loading attaches
 * a listener to the shared helper, and onPause detaches it. While attached, the listener's
 * show-state callback keeps adLoaded current.
 */
package app.gallery2;

import android.widget.LinearLayout;

import app.ads.AdConfig;
import app.ads.helper.AdHelperListener;
import app.ads.helper.BaseAdHelper;
import app.ads.helper.InlineAdHelper;
import app.ads3.DetailBannerAd;
import app.tracker.EventReporter;
import feedback.FeedbackConstants;
import logging.Logger;
import prefs.PrefsStore;
import ui.dialog.BaseActivity;

/**
 * 反馈页面基类
 */
public abstract class RateFeedbackHost extends BaseActivity {

  /**
   * Set only by the listener's show-state callback, so it stays false until that callback first
   * reports the ad active.
   */
  public boolean adLoaded;

  public final AdHelperListener feedbackListener = new AdHelperListener() {
    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFailed() {
      // no op
    }

    @Override
    public void onViewLoaded() {
      // no op
    }

    @Override
    public void onShowStateChanged(boolean active) {
      adLoaded = active;
      if (!active) {
        return;
      }

      EventReporter.INSTANCE.reportEvent("rate_feedback_ad", AdConfig.decodeString("", ""));
    }

    @Override
    public void onAdClosed() {
      EventReporter.INSTANCE.reportEvent("rate_feedback_ad", AdConfig.decodeString("", ""));
    }
  };

  public final void loadRateFeedbackAd(LinearLayout container) {
    String value = PrefsStore.getString(FeedbackConstants.PREF_KEY, "");
    Logger.debug(FeedbackConstants.TAG, AdConfig.decodeString("", "") + value);
    // When the stored value fails the match, no listener is attached and no ad is loaded.
    if (!FeedbackConstants.matches(value, AdConfig.decodeString("", ""))) {
      return;
    }

    BaseAdHelper baseAdHelper = DetailBannerAd.Companion.getInstance();
    // The contains check keeps repeated calls from registering the listener twice on the shared
    // helper.
    if (!baseAdHelper.listeners.contains(feedbackListener)) {
      baseAdHelper.listeners.add(feedbackListener);
    }

    InlineAdHelper inlineAdHelper = DetailBannerAd.Companion.getInstance();
    inlineAdHelper.container = container;
    inlineAdHelper.loadAd(this);
    inlineAdHelper.attachView();
  }

  @Override
  public void onPause() {
    BaseAdHelper baseAdHelper = DetailBannerAd.Companion.getInstance();
    // After pause the listener is detached, so adLoaded stops tracking until loadRateFeedbackAd
    // runs again.
    baseAdHelper.listeners.remove(feedbackListener);

    super.onPause();
  }
}
