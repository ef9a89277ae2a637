package app.core.main.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A single-choice list that shows at once; a choice closes it and goes to the listener. */
public final class ListPickerDialog {
    public final AlertDialog dialog;

    public ListPickerDialog(Context context, int titleRes, String[] entries, int checkedItem,
            StringSelectionListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setSingleChoiceItems(entries, checkedItem, (d, which) -> {
                    d.dismiss();
                    listener.onSelected(entries[which]);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
