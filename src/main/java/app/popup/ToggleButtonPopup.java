/*
 * Wraps a transparent, full-width, focusable PopupWindow that closes on outside touches.
 * createButton wires each button with this object as click handler, a key tag, a visibility and a
 * rotation. A click on an unselected button dismisses the window and hands the button's tag to the
 * callback. Dismissal then clears the background of whatever view is held in anchor.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import app.ads.AdConfig;
import app.device.ClickUtils2;

import java.util.ArrayList;
import java.util.List;

public class ToggleButtonPopup implements PopupWindow.OnDismissListener,View.OnClickListener {
    public static final String KEY_2160P = AdConfig.decodeString("", "");
    public static final String KEY_1080P = AdConfig.decodeString("", "");
    public static final String KEY_720P = AdConfig.decodeString("", "");
    public static final String KEY_480P = AdConfig.decodeString("", "");

    public final Context context;
    public final Callback<String> listener;
    public final List<View> buttons = new ArrayList<>(4);

    public final PopupWindow popupWindow;
    /**
     * Read only by onDismiss; while it is null, dismissal changes no view.
     */
    public View anchor;

    public ToggleButtonPopup(Context context, Callback<String> listener) {
        this.context = context;
        this.listener = listener;
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Routes every dismissal, including outside touches, to onDismiss.
        popupWindow.setOnDismissListener(this);
    }
    /**
     * isVisible false uses GONE, so a hidden button takes no layout space. The rotation is in
     * degrees and turns the icon in place.
     */
    public final ImageButton createButton(View root, int id, String tag, boolean isVisible, int rotation){
        ImageButton button = ((ImageButton)root.findViewById(id));
        ClickUtils2.setSafeClickListener(button, this);
        button.setTag(tag);
        button.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        button.setRotation((float)rotation);
        return button;
    }

    @Override
    public void onClick(View view) {
        // A selected button stands for the current choice, so a click on it neither closes the
        // popup nor notifies the listener.
        if (view.isSelected()){
            return;
        }
        // The window is dismissed before the callback, and with a null listener the click only
        // dismisses.
        this.popupWindow.dismiss();
        if (this.listener != null) {
            this.listener.accept((String)view.getTag());
        }
    }

    @Override
    public void onDismiss() {
        View view = this.anchor;
        if (view != null) {
            view.setBackground((Drawable)null);
        }
    }
}
