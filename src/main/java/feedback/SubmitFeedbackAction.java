/*
 * Submit handler for the feedback screen. It counts the checked reason options. With none checked,
 * it makes the reminder visible and scrolls to the top. Otherwise it mails the trimmed message
 * text, the activity's image URIs and a comma-joined list of the selected reasons' labels to the
 * support address through FeedbackMailer.
 */
package feedback;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import lib.produce.feedback.activity.FeedbackActivity;

import binding.FeedbackBinding;
import config.Constants;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.uripath.FeedbackMailer;
import model.FeedbackOption;
import text.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitFeedbackAction extends Lambda implements Function1 {
    public SubmitFeedbackAction(FeedbackActivity activity, FeedbackBinding binding) {
        super(1);
        this.activity = activity;
        this.binding = binding;
    }

    final void invoke(TextView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FeedbackOption[] options = this.activity.rateItems;
        int sum = 0;
        // Only the count matters: any non-zero sum sends, so nothing goes out until at least one
        // reason is checked.
        for (FeedbackOption option : options) {
            sum += (option.checked ? 1 : 0);
        }
        if (sum == 0) {
            View tvRemind = this.binding.tvRemind;
            Intrinsics.checkNotNull(tvRemind, "tvRemind");
            // 0 is View.VISIBLE; the scroll view then resets to its top-left corner.
            tvRemind.setVisibility(0);
            this.binding.scrollView.scrollTo(0, 0);
        } else {
            FeedbackActivity sender = this.activity;
            String content = TextUtils2.trim(String.valueOf(this.binding.etContent.getText())).toString();
            FeedbackActivity owner = this.activity;
            ArrayList<Uri> imageUris = owner.imageUris;
            StringBuilder sb = new StringBuilder();
            FeedbackOption[] allOptions = owner.rateItems;
            // Filters rateItems down to the checked options, keeping their array order.
            ArrayList<FeedbackOption> selectedOptions = new ArrayList<>();
            for (FeedbackOption option : allOptions) {
                if (option.checked) {
                    selectedOptions.add(option);
                }
            }
            for (FeedbackOption option : selectedOptions) {
                // Each label is followed by a comma, e.g. labels "Slow" and "Bug" build
                // "Slow,Bug,".
                sb.append(owner.getResources().getString(option.textRes) + ",");
            }
            String csContent = sb.toString();
            Intrinsics.checkNotNull(csContent, "sb.toString()");
            // The joined labels, ending in a comma, go through removeSuffix with "," before being
            // passed as the last argument of send.
            FeedbackMailer.send(sender, Constants.SUPPORT_EMAIL, content, imageUris, TextUtils2.removeSuffix(csContent, ",", (String) null, 2));
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((TextView) o);
        return Unit.INSTANCE;
    }

    public final FeedbackActivity activity;
    public final FeedbackBinding binding;
}
