/*
 * Receives the outcomes of the star rating dialog built by RateFeedback; the show, log and dismiss
 * callbacks do nothing. A rating reports events, stores the rating time and a preference flag,
 * then schedules EnableTask. A feedback choice reports one event, stores the time and opens
 * FeedbackActivity with the chosen rating.
 */
package app.feedback3;

import android.content.Context;
import android.os.Handler;

import app.ads.AdConfig;
import app.tracker.EventReporter;
import lib.produce.feedback.activity.FeedbackActivity;
import ratecallback.RateListener;
import settings.AppSettings;

public final class RateFeedbackCallback implements RateListener {
    public final boolean reportFirst;
    public final boolean reportSecond;
    public final Context context;

    @Override
    public void onShow() {
    }

    @Override
    public void onLog(String str, String str2, String str3) {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onRated(int rating) {
        boolean first = this.reportFirst;
        boolean second = this.reportSecond;
        EventReporter eventReporter = EventReporter.INSTANCE;
        // One event is always sent, plus one for each report flag that is set, so a rating yields
        // up to three events.
        EventReporter.reportEventDefault(eventReporter, "rate_feedback_ad", AdConfig.decodeString("", ""), null, 4);
        if (first) {
            EventReporter.reportEventDefault(eventReporter, "rate_feedback_ad", AdConfig.decodeString("", ""), null, 4);
        }
        if (second) {
            EventReporter.reportEventDefault(eventReporter, "rate_feedback_ad", AdConfig.decodeString("", ""), null, 4);
        }
        AppSettings.feedbackPrefs().setRateTime(System.currentTimeMillis());
        AppSettings.feedbackPrefs().prefs.edit().putBoolean(AdConfig.decodeString("", ""), true).apply();
        // The no-argument Handler posts to the current thread's Looper, so this must run on a
        // Looper thread; EnableTask runs 200 ms later.
        new Handler().postDelayed(EnableTask.instance, 200L);
    }

    @Override
    public void onFeedback(int rating) {
        EventReporter.reportEventDefault(EventReporter.INSTANCE, "rate_feedback_ad", AdConfig.decodeString("", ""), null, 4);
        AppSettings.feedbackPrefs().setRateTime(System.currentTimeMillis());
        FeedbackActivity.Companion.start(this.context, rating);
    }

    public RateFeedbackCallback(boolean reportFirst, boolean reportSecond, Context context) {
        this.reportFirst = reportFirst;
        this.reportSecond = reportSecond;
        this.context = context;
    }
}
