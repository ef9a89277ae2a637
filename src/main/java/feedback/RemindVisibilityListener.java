/*
 * Whenever a reason is selected on the feedback screen, ORs the checked flags of all rate items
 * and hides the reminder if any is checked, showing it otherwise. The rate argument is not used.
 */
package feedback;

import android.view.View;

import lib.produce.feedback.activity.FeedbackActivity;

import app.feedback2.ReasonAdapter;
import model.FeedbackOption;
import kotlin.jvm.internal.Intrinsics;

public final class RemindVisibilityListener implements ReasonAdapter.OnReasonSelectListener {
    public RemindVisibilityListener(FeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReasonSelected(int rate) {
        View tvRemind = activity.binding.tvRemind;
        Intrinsics.checkNotNull(tvRemind, "binding.tvRemind");
        FeedbackOption[] feedbackOptionsArr = activity.rateItems;
        int size = feedbackOptionsArr.length;
        boolean anySelected = false;
        // An empty array leaves anySelected false, so the reminder is shown.
        for (int i = 0; i < size; i++) {
            FeedbackOption feedbackOption = feedbackOptionsArr[i];
            anySelected |= feedbackOption.checked;
        }
        // The reminder is shown only while no reason is selected
        tvRemind.setVisibility(anySelected ? View.GONE : View.VISIBLE);
    }
    public final FeedbackActivity activity;


}
