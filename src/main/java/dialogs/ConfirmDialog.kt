/*
 * Each call to show builds a fresh AlertDialog with the message and two buttons and keeps the most
 * recent one in dialog. Either button dismisses it, and only the positive button then runs
 * onConfirm.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog

// A yes / no question; onConfirm runs on yes.
class ConfirmDialog(
    private val activity: Activity,
    private val message: String,
    private val positive: String,
    private val negative: String,
    private val onConfirm: () -> Unit,
) {
    var dialog: Dialog? = null

    fun show() {
        val shown = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(positive) { d, _ ->
                d.dismiss()
                // Runs after dismiss, so the dialog is already closing when the action starts.
                onConfirm()
            }
            .setNegativeButton(negative) { d, _ -> d.dismiss() }
            .create()
        dialog = shown
        shown.show()
    }
}
