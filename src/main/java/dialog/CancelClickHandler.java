package dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import core.VoidResult;
import function.OneArgFunction;
import lambda.LambdaBase;
import stabilizer.StabilizerCallback;

public final class CancelClickHandler extends LambdaBase implements OneArgFunction {
    public final KeyCancelDialog dialog;

    @Override
    public Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((View) arg, "it");
        KeyCancelDialog.BackPressListener listener = this.dialog.listener;
        if (listener != null) {
            ((StabilizerCallback) listener).onCancel();
        }
        return VoidResult.INSTANCE;
    }

    public CancelClickHandler(KeyCancelDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
