package filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class FilterPopup {
    public final Context context;
    public final FilterAdapter.OnFilterSelectedListener listener;
    public final PopupWindow popup;

    public FilterPopup(Context context, FilterAdapter.OnFilterSelectedListener listener, PopupWindow.OnDismissListener dismissListener) {
        this.context = context;
        this.listener = listener;

        popup = new PopupWindow(context);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(false);
        popup.setFocusable(false);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOnDismissListener(dismissListener);
    }
}
