/*
 * Image-view click callback that builds a FeedbackDialog, passing the feedback activity as both
 * arguments, without keeping a reference to it. invoke casts its argument, calls accept and
 * returns Unit.
 */
package feedback;

import androidx.appcompat.widget.AppCompatImageView;

import lib.produce.feedback.activity.FeedbackActivity;

import dialog.FeedbackDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OpenHistoryAction extends Lambda implements Function1 {
    public OpenHistoryAction(FeedbackActivity function) {
        super(1);
        activity = function;
    }

    final void accept(AppCompatImageView it) {
        // A null view throws here before the dialog is created.
        Intrinsics.checkNotNullParameter(it, "it");
        new FeedbackDialog(activity,activity);
    }

    @Override
    public Object invoke(Object o) {
        accept((AppCompatImageView) o);
        return Unit.INSTANCE;
    }


    public final FeedbackActivity activity;
}
