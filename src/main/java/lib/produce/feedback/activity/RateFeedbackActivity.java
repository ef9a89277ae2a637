/*
 * Feedback screen with six fixed reasons, no ad, and a reason marked as required. On submit it
 * logs one analytics event per checked reason, then a submit event. It then shows a thank-you
 * bottom sheet that back or an outside touch cannot cancel; its OK button click is handled by
 * ThanksDialogOkAction, which is given the dialog and this activity.
 */
package lib.produce.feedback.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import lib.base.DialogUtils;

import lib.base.analytics.AnalyticsTracker;

import lib.base.feedback.FeedbackReason;

import lib.base.feedback.action.ThanksDialogOkAction;

import lib.base.feedback.activity.BaseFeedbackActivity;

import lib.base.feedback.ads.config.AdConfig;

import toolkit.core.android.view.ext.ViewExtensions;

import galdator.hd.camera.R;

public final class RateFeedbackActivity extends BaseFeedbackActivity {
    /**
     * onSubmit reads the checked flag from these same objects, which getReasons returns.
     */
    public FeedbackReason[] reasons = new FeedbackReason[]{new FeedbackReason(R.string.photo_effect, false, 2), new FeedbackReason(R.string.record_video, false, 2), new FeedbackReason(R.string.zoom_function, false, 2), new FeedbackReason(R.string.too_slow, false, 2), new FeedbackReason(R.string.not_work, false, 2), new FeedbackReason(R.string.something_else, false, 2)};

    @Override
    public void onSubmit() {
        for (FeedbackReason reason : this.reasons) {
            if (reason.checked) {
                int textRes = reason.textRes;
                String reasonType;
                // Each known resource id maps to a fixed English label for the event name, so the
                // logged names do not follow the device language. A reason with any other id is
                // skipped and logs no event.
                if (textRes == R.string.photo_effect) {
                    reasonType = "Photo effect";
                } else if (textRes == R.string.record_video) {
                    reasonType = "Record video";
                } else if (textRes == R.string.zoom_function) {
                    reasonType = "Zoom function";
                } else if (textRes == R.string.too_slow) {
                    reasonType = "Too slow";
                } else if (textRes == R.string.not_work) {
                    reasonType = "Not working";
                } else if (textRes == R.string.something_else) {
                    reasonType = "Others";
                } else {
                    continue;
                }
                AnalyticsTracker.trackEvent(AnalyticsTracker.instance, "Rate & Feedback & AD", m.b.c.a.a.n(new StringBuilder(), "RateFeedback_", reasonType), null, null, 0L, 28);
            }
        }
        // The submit event is logged once after all reason events, whether or not any reason was
        // checked.
        AnalyticsTracker.trackEvent(AnalyticsTracker.instance, "Rate & Feedback & AD", "RateFeedback_submit", null, null, 0L, 28);
        BottomSheetDialog dialog = new BottomSheetDialog(this, 0);
        View view = LayoutInflater.from(this).inflate(R.layout.rate_dialog_thanks_for_feedback, null);
        // Back and outside touches cannot cancel the sheet, which leaves its dismissal to the OK
        // button's action.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        DialogUtils.styleDialogView(view);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        // The thanks text has a placeholder that is filled with the R.string.name string.
        title.setText(getResources().getString(R.string.thanks_for_feedback, getResources().getString(R.string.name)));
        ViewExtensions.setOnSafeClickListener((Button) view.findViewById(R.id.btn_ok), 0L, new ThanksDialogOkAction(dialog, this), 1);
        dialog.show();
    }

    @Override
    public AdConfig getAdConfig() {
        // No ad configuration is supplied, which matches showsAd returning false.
        return null;
    }

    @Override
    public FeedbackReason[] getReasons() {
        return this.reasons;
    }

    @Override
    public boolean showsAd() {
        return false;
    }

    @Override
    public boolean isReasonRequired() {
        return true;
    }

    @Override
    public boolean isSubmitEnabled() {
        return true;
    }

    @Override
    public int getHeaderRes() {
        return R.string.please_tell_more_details;
    }
}
