package app.device;

import android.view.View;

import function.l_2;

public final class ClickAdapter implements l_2 {
    public final View.OnClickListener listener;

    public ClickAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object g(Object o) {
        View.OnClickListener listener = this.listener;
        View view = (View) o;
        if (listener != null) {
            listener.onClick(view);
        }
        return null;
    }
}
