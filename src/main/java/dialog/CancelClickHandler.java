/*
 * Click function for a KeyCancelDialog. When invoked with the clicked View, it calls onCancel on
 * the dialog's listener, cast to StabilizerCallback, and returns Unit.
 */
package dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import function.OneArgFunction;
import kotlin.jvm.internal.Lambda;
import stabilizer.StabilizerCallback;

public final class CancelClickHandler extends Lambda implements OneArgFunction {
    public final KeyCancelDialog dialog;

    @Override
    public Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((View) arg, "it");
        KeyCancelDialog.BackPressListener listener = this.dialog.listener;
        if (listener != null) {
            ((StabilizerCallback) listener).onCancel();
        }
        return Unit.INSTANCE;
    }

    public CancelClickHandler(KeyCancelDialog dialog) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes a single argument.
        super(1);
        this.dialog = dialog;
    }
}
