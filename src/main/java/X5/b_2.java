package X5;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {
    private b_2() {
    }

    public static <T extends View> T s(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
