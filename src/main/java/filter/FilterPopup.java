/*
 * Holds a PopupWindow set up for the filter list. The window has a transparent background, full
 * width and a height that wraps its content. It is neither focusable nor closed by outside
 * touches. The selection listener is only stored, while the dismiss listener is attached to the
 * window.
 */
package filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class FilterPopup {
    public final Context context;
    public final FilterAdapter.OnFilterSelectedListener callback;
    public final PopupWindow window;

    public FilterPopup(Context context, FilterAdapter.OnFilterSelectedListener listener, PopupWindow.OnDismissListener dismissListener) {
        this.context = context;
        this.callback = listener;

        window = new PopupWindow(context);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOnDismissListener(dismissListener);
    }
}
