/*
 * Creates a transparent, full-width, wrap-height PopupWindow that neither takes focus nor closes
 * on outside touches. It keeps that window together with a filter callback and the context, for
 * whoever fills and shows it.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupHolder {

    public final Context context;
    public final PopupWindow popupWindow;
    public final FilterAdapter.FilterCallback callback;

    public PopupHolder(Context context, FilterAdapter.FilterCallback callback, PopupWindow.OnDismissListener dismissListener) {
        this.context = context;
        this.callback = callback;

        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The caller's listener is told whenever the window is dismissed.
        popupWindow.setOnDismissListener(dismissListener);
    }
}
