/*
 * Holds an activity, a callback object and a bottom sheet assigned elsewhere, plus a helper that
 * shows or hides a view and label pair depending on the text.
 */
package dialogs;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import model.PhotoInfo;

import ui.dialog.BaseBottomSheetDialog;

public final class MessageDialog {
    public final Activity activity;
    public final PhotoInfo callback;
    public BaseBottomSheetDialog dialog;

    public MessageDialog(Activity activity2, PhotoInfo dismissCallback) {
        this.activity = activity2;
        this.callback = dismissCallback;
    }

    public final void updateVisibility(View view, AppCompatTextView appCompatTextView, String str) {
        boolean z;
        // Null and empty text both hide; e.g. "" sets both views to GONE (8), while "abc" makes
        // them VISIBLE (0) and shows the text.
        if (str == null || str.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            view.setVisibility(8);
            appCompatTextView.setVisibility(8);
            return;
        }
        view.setVisibility(0);
        appCompatTextView.setVisibility(0);
        appCompatTextView.setText(str);
    }
}
