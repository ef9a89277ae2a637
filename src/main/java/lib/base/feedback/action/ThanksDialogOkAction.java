/*
 * A one-argument Kotlin function used as a click handler: invoking it with any argument dismisses
 * the dialog, finishes the activity and returns Unit.
 */
package lib.base.feedback.action;

import android.app.Activity;
import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** OK on the thanks dialog: the dialog and the feedback screen close. */
public final class ThanksDialogOkAction extends Lambda implements Function1 {
    public final Dialog dialog;
    public final Activity activity;

    public ThanksDialogOkAction(Dialog dialog, Activity activity) {
        // Arity 1 tells Kotlin's Lambda base class that invoke takes one argument.
        super(1);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        dialog.dismiss();
        activity.finish();
        return Unit.INSTANCE;
    }
}
