/*
 * Handles the ask sheet's positive answer: it closes the sheet through the shared holder, then
 * opens the star rating for the same activity.
 */
package rateask;

import android.app.Activity;

import app.feedback3.RateFeedback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** "Good" on the ask sheet: on to the star rating. */
public final class GoodClickAction extends Lambda implements Function1 {
    public final Activity activity;
    public final AskDialogHolder holder;

    public GoodClickAction(Activity activity, AskDialogHolder holder) {
        // Arity 1; invoke receives the clicked view but ignores it.
        super(1);
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object view) {
        holder.dismiss();
        RateFeedback.instance.show(activity, true, false, false);
        return Unit.INSTANCE;
    }
}
