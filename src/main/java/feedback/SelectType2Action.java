/*
 * Click callback for the second rating star: stores 2 as the activity's rating, then calls
 * updateRateStars. invoke casts its argument, delegates to accept and returns Unit.
 */
package feedback;

import androidx.appcompat.widget.AppCompatImageView;

import lib.produce.feedback.activity.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SelectType2Action extends Lambda implements Function1 {
    public SelectType2Action(FeedbackActivity function) {
        super(1);
        activity = function;
    }

    final void accept(AppCompatImageView it) {
        // A null view throws here, before the rating changes.
        Intrinsics.checkNotNullParameter(it, "it");
        activity.rating = 2;
        activity.updateRateStars();
    }

    @Override
    public Object invoke(Object o) {
        accept((AppCompatImageView) o);
        return Unit.INSTANCE;
    }

    public final FeedbackActivity activity;
}
