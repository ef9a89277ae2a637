/*
 * Click callback for an image view that finishes the feedback activity. The Function1 entry point
 * invoke casts its argument to AppCompatImageView, runs accept and returns Unit.
 */
package feedback;

import androidx.appcompat.widget.AppCompatImageView;

import lib.produce.feedback.activity.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityAction extends Lambda implements Function1 {
    

    public CloseActivityAction(FeedbackActivity function) {
        super(1);
        this.activity = function;
    }

    final void accept(AppCompatImageView it) {
        // A null view throws here, before the activity is finished.
        Intrinsics.checkNotNullParameter(it, "it");
        activity.finish();
    }

    @Override
    public Object invoke(Object o) {
        accept((AppCompatImageView) o);
        return Unit.INSTANCE;
    }

    public final FeedbackActivity activity;
}
