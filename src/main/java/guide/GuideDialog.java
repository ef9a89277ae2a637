package guide;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import galdator.hd.camera.R;

// The one-time guide to the multi-lens switch, shown the first time the lens button is pressed.
public class GuideDialog {
    public final AlertDialog dialog;

    public GuideDialog(Activity activity) {
        this.dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.lens_guide)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        this.dialog.show();
    }
}
