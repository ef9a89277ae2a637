/*
 * Decides when to offer an app-rating prompt and builds the star rating dialog. tryShow and
 * showRateDialog each check preference state and a day boundary via isDayPassed, then report an
 * analytics event. tryShow then opens the star dialog through show; showRateDialog opens a
 * two-button ask sheet instead. show stores the current time, configures a RateDialogBuilder and
 * wires the dialog's cancel, click and dismiss listeners to a RateFeedbackCallback carrying the
 * report flags.
 */
package app.feedback3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.StarCheckView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.ads.AdConfig;
import app.device.ClickUtils;
import app.tracker.EventReporter;
import kotlin.jvm.internal.Intrinsics;
import feedback.FeedbackConstants;
import feedback.FeedbackPrefs;
import prefs.PrefsStore;
import rateask.AskDialogHolder;
import rateask.GoodClickAction;
import rateask.NotReallyClickAction;
import rateconfig.RateConfig;
import ratedialog.RateCancelListener;
import ratedialog.RateClickListener;
import ratedialog.RateDialog;
import ratedialog.RateDialogBuilder;
import ratedialog.RateDismissListener;
import ratestars.StarGroup;
import settings.AppSettings;
import ui.dialog.BaseBottomSheetDialog;
import util.Logger;

import galdator.hd.camera.R;

public final class RateFeedback {
    public static final RateFeedback instance = new RateFeedback();

    public final void show(Context context, boolean cancelable, boolean reportFirst, boolean reportSecond) {
        Intrinsics.checkNotNullParameter(context, "context");
        FeedbackPrefs feedbackPrefs = AppSettings.feedbackPrefs();
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is written before any dialog is built, so it is stored even when
        // shouldSkip returns true or setup throws.
        feedbackPrefs.prefs.edit().putLong(AdConfig.decodeString("", ""), currentTimeMillis).apply();
        RateDialogBuilder builder = new RateDialogBuilder(context, false, true);
        builder.config.cancelOnTouchOutside = cancelable;
        boolean available = FeedbackConstants.isAvailable(context);
        RateConfig config = builder.config;
        config.available = available;
        RateFeedbackCallback rateFeedbackCallback = new RateFeedbackCallback(reportFirst, reportSecond, context);
        RateDialog rateDialog = new RateDialog();
        try {
            // When shouldSkip returns true, nothing is created or wired. Any exception during
            // setup is printed and swallowed, so show does not throw from this block.
            if (!rateDialog.shouldSkip(context, available)) {
                ArrayList<StarCheckView> items = new ArrayList<>();
                rateDialog.starGroup = new StarGroup(items);
                rateDialog.dialog = rateDialog.create(context, config, rateDialog.starGroup, rateFeedbackCallback);
                rateDialog.dialog.setCanceledOnTouchOutside(config.cancelOnTouchOutside);
                // Stars are added to the list after create, in reversed order when the config is
                // RTL and RTL is not ignored, so item 0 is star5 in that case.
                if (config.isRtl && !config.ignoreRtl) {
                    items.add(rateDialog.star5);
                    items.add(rateDialog.star4);
                    items.add(rateDialog.star3);
                    items.add(rateDialog.star2);
                    items.add(rateDialog.star1);
                } else {
                    items.add(rateDialog.star1);
                    items.add(rateDialog.star2);
                    items.add(rateDialog.star3);
                    items.add(rateDialog.star4);
                    items.add(rateDialog.star5);
                }
                rateDialog.dialog.setOnCancelListener(new RateCancelListener(rateDialog, rateFeedbackCallback));
                rateDialog.rateButton.setOnClickListener(new RateClickListener(rateDialog, config, context, rateFeedbackCallback));
                rateDialog.dialog.setOnDismissListener(new RateDismissListener(rateDialog, rateFeedbackCallback));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean showRateDialog(Activity activity, boolean enabled) {
        if (!enabled) {
            return false;
        }
        // Returns false unless rating is enabled, a new day has begun since the stored timestamp,
        // and the user has not rated; a missing timestamp reads as 0, which counts as passed.
        if (!AppSettings.feedbackPrefs().isRateEnabled() || !isDayPassed(AppSettings.feedbackPrefs().prefs.getLong(AdConfig.decodeString("", ""), 0L)) || AppSettings.feedbackPrefs().isRated()) {
            return false;
        }
        // The sheet sets this flag once it is shown below, so it is offered at most once while the
        // flag stays true.
        if (AppSettings.feedbackPrefs().prefs.getBoolean(AdConfig.decodeString("", ""), false)) {
            return false;
        }
        String value = PrefsStore.getString(FeedbackConstants.rateConfigKey, "");
        Logger.log(FeedbackConstants.TAG, AdConfig.decodeString("", "") + value);
        // The remote config string from PrefsStore must match a value from AdConfig.decodeString;
        // a missing entry reads as an empty string.
        if (!FeedbackConstants.matches(value, AdConfig.decodeString("", ""))) {
            return false;
        }
        EventReporter.reportEventDefault(EventReporter.INSTANCE, "rate_feedback_ad", AdConfig.decodeString("", ""), null, 4);
        AskDialogHolder holder = new AskDialogHolder();
        View inflate = LayoutInflater.from(activity).inflate(R.layout.rate_dialog_ask, null);
        // Both buttons share the same holder, whose dialog field is filled only after the sheet is
        // shown.
        ClickUtils.setOnSafeClick((Button) inflate.findViewById(R.id.btn_good), 0L, new GoodClickAction(activity, holder), 1);
        ClickUtils.setOnSafeClick((Button) inflate.findViewById(R.id.btn_not_really), 0L, new NotReallyClickAction(activity, holder), 1);
        BaseBottomSheetDialog bsdUpgradeV1 = new BaseBottomSheetDialog(activity, 0);
        BaseBottomSheetDialog.showWithContent(bsdUpgradeV1, false, false, inflate, false, 49, 3, null);
        holder.dialog = bsdUpgradeV1;
        AppSettings.feedbackPrefs().prefs.edit().putBoolean(AdConfig.decodeString("", ""), true).apply();
        return true;
    }

    public final boolean tryShow(Context context, boolean cancelable, boolean reportFirst, boolean reportSecond, boolean enabled) {
        if (!enabled) {
            return false;
        }
        // Unlike showRateDialog, this path skips the isRateEnabled and one-time flag checks and
        // tests only the day boundary, the rated state and availability.
        if (!isDayPassed(AppSettings.feedbackPrefs().prefs.getLong(AdConfig.decodeString("", ""), 0L)) || AppSettings.feedbackPrefs().isRated()) {
            return false;
        }
        if (!FeedbackConstants.isAvailable(context)) {
            return false;
        }
        EventReporter eventReporter = EventReporter.INSTANCE;
        EventReporter.reportEventDefault(eventReporter, "rate_feedback_ad", AdConfig.decodeString("", ""), null, 4);
        // Each set flag adds one more event before show, and the same flags are passed on to the
        // callback.
        if (reportFirst) {
            eventReporter.reportEvent("rate_feedback_ad", AdConfig.decodeString("", ""), "");
        }
        if (reportSecond) {
            eventReporter.reportEvent("rate_feedback_ad", AdConfig.decodeString("", ""), "");
        }
        show(context, cancelable, reportFirst, reportSecond);
        return true;
    }

    public static void showWithDefaults(RateFeedback feedback, Context context, boolean cancelable, boolean reportFirst, boolean reportSecond, int mask) {
        // Mask bits override arguments: 2 forces cancelable true, 4 forces reportFirst false and 8
        // forces reportSecond false. For example, mask 6 gives cancelable true, reportFirst false
        // and reportSecond as passed.
        feedback.show(context, (mask & 2) != 0 ? true : cancelable, (mask & 4) != 0 ? false : reportFirst, (mask & 8) != 0 ? false : reportSecond);
    }

    public static void show(RateFeedback feedback, Context context, boolean cancelable, boolean reportFirst, boolean reportSecond, int mask) {
        showWithDefaults(feedback, context, cancelable, reportFirst, reportSecond, mask);
    }

    public final boolean isNewDay(long time) {
        return isDayPassed(time);
    }

    public final boolean isDayPassed(long time) {
        Calendar calendar = Calendar.getInstance();
        // Moves one day (86400000 ms) past time, then clears hour-of-day, minute, second and
        // millisecond (Calendar fields 11 to 14) in the default time zone, giving midnight of the
        // following day. For example, a time of 15:30 today yields true only from 00:00 tomorrow.
        calendar.setTime(new Date(86400000 + time));
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return System.currentTimeMillis() >= calendar.getTimeInMillis();
    }
}
