/*
 * Dialog fragment explaining the save location. Its choose button hands control to
 * SafDialogClickListener with the hosting settings activity, and cancel only closes it. Because of
 * the cast, the fragment must be hosted by MainSettingActivity; any other host throws
 * ClassCastException when the dialog is created.
 */
package app.guide;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.settings.SafDialogClickListener;
import galdator.hd.camera.R;
import galdator.hd.camera.settings.activity.MainSettingActivity;

/** Explains the save location row, then opens the system folder picker. */
public final class SaveRouteGuideDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MainSettingActivity activity = (MainSettingActivity) requireActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.save_location)
                .setMessage(R.string.save_location_guide)
                .setPositiveButton(R.string.save_location_choose, new SafDialogClickListener(activity))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
