/*
 * Sets up a transparent, full-width, focusable popup that closes on outside touches, and loads the
 * timer entry and value string arrays from resources. indexOf maps a value to its position in
 * either array.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.ads.AdConfig;

import galdator.hd.camera.R;

public class TimerPopup {
    public static final String tagKey = AdConfig.decodeString("", "");
    public static final String defaultValue = AdConfig.decodeString("", "");

    public final Context context;
    public final PopupWindow popupWindow;
    public final String[] entries;
    public final String[] values;

    static {
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
        AdConfig.decodeString("", "");
    }

    public TimerPopup(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        entries = context.getResources().getStringArray(R.array.preference_timer_entries);
        values = context.getResources().getStringArray(R.array.preference_timer_values);
    }

    // Position of value in array, 0 when it is not found
    public final int indexOf(String[] array, String value) {
        // TextUtils.equals treats two nulls as equal, so a null value matches a null element.
        for (int i = 0; i < array.length; i++) {
            if (TextUtils.equals(value, array[i])) {
                return i;
            }
        }
        // A value that is not found and a match at position 0 both return 0, and an empty array
        // also returns 0, which is not a valid index there.
        return 0;
    }
}
