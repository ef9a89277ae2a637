/*
 * When a reason is picked on the old feedback screen, checks all rate items for any checked option
 * and hides or shows the reminder text to match. The selected reason index itself is not used.
 */
package feedback;

import android.view.View;

import lib.produce.feedback.activity.OldFeedbackActivity;

import app.feedback2.ReasonAdapter;
import model.FeedbackOption;
import kotlin.jvm.internal.Intrinsics;

public final class OldRemindVisibilityListener implements ReasonAdapter.OnReasonSelectListener {
    public OldRemindVisibilityListener(OldFeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReasonSelected(int reason) {
        int visibility;
        View view;
        View tvRemind = activity.binding.tvRemind;
        Intrinsics.checkNotNull(tvRemind, "binding.tvRemind");
        FeedbackOption[] options = activity.rateItems;
        int visible = 0;
        boolean anySelected = false;
        // OR-accumulates the checked flags; an empty options array leaves anySelected false, so
        // the reminder is shown.
        for (FeedbackOption feedbackOption : options) {
            anySelected |= feedbackOption.checked;
        }
        // The reminder is shown only while no reason is selected
        if (anySelected) {
            view = tvRemind;
            // 8 is View.GONE, and visible holds 0, which is View.VISIBLE.
            visibility = 8;
        } else {
            view = tvRemind;
            visibility = visible;
        }
        view.setVisibility(visibility);
    }
    public final OldFeedbackActivity activity;

}
