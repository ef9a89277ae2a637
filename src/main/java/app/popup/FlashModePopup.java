/*
 * Wraps a full-width PopupWindow that offers flash modes. Each option view carries its mode string
 * as its tag. Tapping an unselected option dismisses the popup and passes that string to the
 * callback. flashIdFor maps mode strings to option view ids, and two strings each map to the on
 * view and to the light view. Dismissal clears the background of selectedView.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdConfig;

import galdator.hd.camera.R;

public class FlashModePopup implements PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Two strings each exist for on and for light; flashIdFor folds each pair onto one view id.
     */
    public static final String MODE_ON_1 = AdConfig.decodeString("", "");
    public static final String MODE_OFF = AdConfig.decodeString("", "");
    public static final String MODE_AUTO = AdConfig.decodeString("", "");
    public static final String MODE_LIGHT_1 = AdConfig.decodeString("", "");
    public static final String MODE_ON_2 = AdConfig.decodeString("", "");
    public static final String MODE_LIGHT_2 = AdConfig.decodeString("", "");

    // options
    public final List<String> modes;

    // view
    public final List<View> optionViews = new ArrayList<>(4);
    public View selectedView;

    public final PopupWindow popupWindow;
    public final Context context;
    public final Callback<String> callback;

    public FlashModePopup(Context context, List<String> modes, Callback<String> callback) {
        this.context = context;
        this.modes = modes;

        this.callback = callback;

        // The transparent background, together with outside-touchable and focusable, lets a touch
        // outside close the popup, which then runs onDismiss.
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(this);
    }

    // returns -1 for an unknown mode
    public final @IdRes
    int flashIdFor(@NonNull String mode) {
        if (mode.equals(MODE_ON_1) || mode.equals(MODE_ON_2)) {
            return R.id.flash_on;
        } else if (mode.equals(MODE_OFF)) {
            return R.id.flash_off;
        } else if (mode.equals(MODE_AUTO)) {
            return R.id.flash_auto;
        } else if (mode.equals(MODE_LIGHT_1) || mode.equals(MODE_LIGHT_2)) {
            return R.id.flash_light;
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        // dont't repeat dismiss
        if (v.isSelected()) return;

        // Dismiss comes first, so onDismiss has already cleared the selected background when the
        // callback runs; the tag cast requires each option view to carry a String tag.
        popupWindow.dismiss();
        if (callback != null)
            callback.accept((String) v.getTag());
    }

    @Override
    public void onDismiss() {
        if (selectedView != null) {
            selectedView.setBackground(null);
        }
    }
}
