/*
 * Holds a non-focusable, full-width PopupWindow of icon buttons in which one icon at a time
 * carries the selected tint. bindIcon wires an icon inside a parent view with this click listener,
 * a string tag and a rotation. A click swaps the tints by view id inside anchorView, records the
 * new selectedId and passes the icon's tag to the callback. Dismissal is reported to the listener
 * the caller supplies.
 */
package app.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdConfig;
import app.device.ClickUtils2;

import galdator.hd.camera.R;

public class IconTintPopup implements View.OnClickListener {

    public static final String ICON_TAG_1 = AdConfig.decodeString("", "");
    public static final String ICON_TAG_2 = AdConfig.decodeString("", "");
    public static final String ICON_TAG_3 = AdConfig.decodeString("", "");
    public static final String ICON_TAG_4 = AdConfig.decodeString("", "");
    public static final String ICON_TAG_5 = AdConfig.decodeString("", "");
    public static final String ICON_TAG_6 = AdConfig.decodeString("", "");
    public static final String ICON_TAG_7 = AdConfig.decodeString("", "");
    public final List<View> iconViews = new ArrayList<>(4);
    public View anchorView;
    public final PopupWindow popupWindow;
    public final ColorStateList normalTint;
    public final ColorStateList selectedTint;
    public final Context context;
    public final Callback<String> callback;
    /**
     * View id of the icon currently given the selected tint; a Java int field, so it is 0 until a
     * click sets it.
     */
    public int selectedId;

    public IconTintPopup(Context context, Callback<String> callback, PopupWindow.OnDismissListener dismissListener) {
        this.context = context;
        this.callback = callback;
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Neither outside-touchable nor focusable, so touches outside and key input stay with the
        // window underneath.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(dismissListener);
        normalTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_fff));
        selectedTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_fc2048));
    }

    /**
     * Requires the id to resolve to an ImageView under parent; the tag string is what the callback
     * later receives, and the rotation is applied in degrees.
     */
    public final ImageView bindIcon(View parent, @IdRes int id, String tag, int rotation) {
        ImageView icon = parent.findViewById(id);
        ClickUtils2.setSafeClickListener(icon, this);
        icon.setTag(tag);
        icon.setRotation(rotation);
        return icon;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Looks the id up under parent, so anchorView must contain every icon and be set before the
     * first click.
     */
    public final void setIconTint(View parent, @IdRes int id, ColorStateList state) {
        ((ImageView) parent.findViewById(id)).setImageTintList(state);
    }

    @Override
    public void onClick(View v) {
        // 1.判断是否和之前选择的相同
        int lastViewId = selectedId;
        int viewId = v.getId();
        // Tapping the already selected icon changes nothing and fires no callback.
        if (viewId == lastViewId) return;
        // 2.找到之前view，取消选择
        setIconTint(anchorView, lastViewId, normalTint);
        // 3.选择当前view
        selectedId = viewId;
        setIconTint(anchorView, viewId, selectedTint);
        // 4.callback提交
        if (callback != null) callback.accept((String) v.getTag());
    }
}
