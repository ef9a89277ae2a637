/*
 * Both methods wrap the listener in a ClickAdapter and hand it to
 * ClickUtils.setDebouncedClickListener with 600 as the delay.
 */
package app.device;

import android.view.View;

public class ClickUtils2 {
    public static <T extends View> void setSafeClickListener(T view, View.OnClickListener listener) {
        ClickUtils.setDebouncedClickListener(view, 600L, new ClickAdapter(listener));
    }

    public static <T extends View> void setOnClick(T view, View.OnClickListener listener) {
        setSafeClickListener(view, listener);
    }
}
