/*
 * Builds a ListPickerDialog from the title, items and checked index, using the callback's onResult
 * as the result handler; the picker stays reachable through its public field.
 */
package dialog;

import android.content.Context;

import app.core.main.ui.dialog.ListPickerDialog;
import listeners.StringCallback;

/** The settings list's single-choice dialog; hands on to ListPickerDialog. */
public final class SingleChoiceDialog {
    public final ListPickerDialog picker;

    public SingleChoiceDialog(Context context, int titleRes, String[] items, int checkedItem, StringCallback listener) {
        picker = new ListPickerDialog(context, titleRes, items, checkedItem, listener::onResult);
    }
}
