package app.device;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickAdapter implements Function1 {
    public final View.OnClickListener listener;

    public ClickAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o) {
        View.OnClickListener listener = this.listener;
        View view = (View) o;
        if (listener != null) {
            listener.onClick(view);
        }
        return null;
    }
}
