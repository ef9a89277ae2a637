/*
 * Drives a full-width option popup whose option views share one click handler, tracking which one
 * is selected. bindTaggedItem attaches this handler and a string tag to each option, and onClick
 * moves the highlight from the old selection to the clicked view, then passes that view's tag to
 * the callback. anchorView and selectedId are shared state, and anchorView has to be set before
 * any click, because onClick looks up views inside it.
 */
package app.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ads.AdConfig;
import app.device.ClickUtils2;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import galdator.hd.camera.R;

public class OptionPopup implements View.OnClickListener {

    public static final String labelKeyOne = AdConfig.decodeString("", "");
    public static final String labelKeyTwo = AdConfig.decodeString("", "");
    public static final String labelKeyThree = AdConfig.decodeString("", "");
    public static final String labelKeyFour = AdConfig.decodeString("", "");
    public static final String labelKeyFive = AdConfig.decodeString("", "");

    public static final String labelKeySix = AdConfig.decodeString("", "");
    public static final String labelKeySeven = AdConfig.decodeString("", "");
    public static final String labelKeyEight = AdConfig.decodeString("", "");

    public static final String labelKeyNine = AdConfig.decodeString("", "");

    public static final String labelKeyTen = AdConfig.decodeString("", "");


    public final ColorStateList normalTint;
    public final ColorStateList selectedTint;

    public final Context context;
    public final Callback<String> selectionCallback;
    public final PopupWindow popupWindow;

    public View anchorView;
    public int selectedId;

    public OptionPopup(
            Context context,
            Callback<String> selectionCallback,
            PopupWindow.OnDismissListener dismissListener
    ) {
        this.context = context;
        this.selectionCallback = selectionCallback;
        // The window gets a transparent background, full width (-1, match parent) and wrap-content
        // height (-2), and takes neither focus nor outside touches.
        this.popupWindow = new PopupWindow(context);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setFocusable(false);
        this.popupWindow.setWidth(-1);
        this.popupWindow.setHeight(-2);
        this.popupWindow.setOnDismissListener(dismissListener);
        this.normalTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_fff));
        this.selectedTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_fc2048));
    }

    /**
     * The view must be a TextView, and its tag is the value onClick later hands to the callback.
     */
    public final void bindTaggedItem(View target, int viewId, String tagValue) {
        TextView view = target.findViewById(viewId);
        ClickUtils2.setSafeClickListener( view, this);
        view.setTag(tagValue);
    }

    public final void applyTextTint(View target, int viewId, ColorStateList color) {
        // The reset control is an ImageView, so it is tinted through its image rather than its
        // text.
        if (viewId == R.id.reset) {
            ((ImageView) target.findViewById(R.id.reset)).setImageTintList(color);
            return;
        }

        TextView textView = target.findViewById(viewId);
        textView.setTextColor(color);
        // Compound drawables get the same tint so icon and label change colour together.
        TextViewCompat.setCompoundDrawableTintList(textView, color);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Tapping the current selection does nothing, so the callback does not fire twice for the
        // same choice.
        if (viewId == selectedId) {
            return;
        }
        // The old view is reset before selectedId changes. For example, with A selected, tapping B
        // turns A white, turns B red and sends B's tag.
        applyTextTint(anchorView, selectedId, normalTint);
        selectedId = viewId;
        applyTextTint(anchorView, selectedId, selectedTint);
        if (selectionCallback != null) {
            selectionCallback.accept((String) view.getTag());
        }

    }
}
