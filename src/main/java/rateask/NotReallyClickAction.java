/*
 * Handles the ask sheet's negative answer: it closes the sheet through the shared holder, then
 * starts the feedback screen from the activity.
 */
package rateask;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lib.produce.feedback.activity.FeedbackActivity;

/** "Not really" on the ask sheet: ask what went wrong. */
public final class NotReallyClickAction extends Lambda implements Function1 {
    public final Activity activity;
    public final AskDialogHolder holder;

    public NotReallyClickAction(Activity activity, AskDialogHolder holder) {
        super(1);
        this.activity = activity;
        this.holder = holder;
    }

    /**
     * Ignores the clicked view and returns Unit, as a one-argument Kotlin function.
     */
    @Override
    public Object invoke(Object view) {
        holder.dismiss();
        FeedbackActivity.Companion.start(activity, 0);
        return Unit.INSTANCE;
    }
}
