/*
 * The constructor builds and shows a dialog from the thanks layout over a transparent window
 * background. Tapping its close text dismisses the dialog and finishes the activity that was
 * passed in.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import lib.produce.databinding.DialogFeedbackThanksBinding;

/** Thanks shown once the feedback mail was handed on; closing it closes the feedback screen. */
public final class FeedbackDialog {
    public final Activity activity;
    public final Dialog dialog;

    public FeedbackDialog(Activity activity) {
        this.activity = activity;
        DialogFeedbackThanksBinding binding = DialogFeedbackThanksBinding.inflate(LayoutInflater.from(activity));
        dialog = new AppCompatDialog(activity);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so back presses and outside taps leave it open.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window's default background is replaced, so only the inflated layout's own
            // drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.closeText.setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        dialog.show();
    }
}
