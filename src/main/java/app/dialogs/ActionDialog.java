/*
 * Language choice list whose first entry is the reset-to-default label, followed by
 * DeviceInfo.languageNames. A list position minus one is the stored language index, so position 0
 * maps to -1 and the current index is preselected one place further on.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import app.device.DeviceInfo;
import dialog.SingleChoiceDialog;
import galdator.hd.camera.R;

/** The language choice of the settings list: the system language or one of the app's languages. */
public final class ActionDialog {
    public final SingleChoiceDialog dialog;

    public ActionDialog(Activity activity, View.OnClickListener onChanged) {
        String[] names = new String[DeviceInfo.languageNames.length + 1];
        names[0] = activity.getString(R.string.reset_to_default);
        System.arraycopy(DeviceInfo.languageNames, 0, names, 1, DeviceInfo.languageNames.length);
        dialog = new SingleChoiceDialog(activity, R.string.change_language_title, names,
                DeviceInfo.getLanguageIndex() + 1, value -> {
                    // The chosen text is mapped back through its first match in names; the third
                    // entry gives index 1, and nothing is saved or reported when it equals the
                    // current index.
                    int index = java.util.Arrays.asList(names).indexOf(value) - 1;
                    if (index != DeviceInfo.getLanguageIndex()) {
                        DeviceInfo.setLanguageIndex(activity, index);
                        onChanged.onClick(null);
                    }
                });
    }
}
