/*
 * Holds an activity, a result callback object and a bottom sheet assigned elsewhere, plus a helper
 * that shows or hides a view and label pair depending on the text.
 */
package dialogs;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import model.VideoInfo;

import ui.dialog.BaseBottomSheetDialog;

public final class MessageDialogHelper {
    public final Activity activity;
    public final VideoInfo callback;
    public BaseBottomSheetDialog dialog;

    public MessageDialogHelper(Activity activity2, VideoInfo resultCallback) {
        this.activity = activity2;
        this.callback = resultCallback;
    }

    public final void updateVisibility(View view, AppCompatTextView appCompatTextView, String str) {
        boolean z;
        // Unlike MessageDialog, str.length() is called directly, so str must not be null; an empty
        // string hides both views with GONE (8).
        if (str.length() == 0) {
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
