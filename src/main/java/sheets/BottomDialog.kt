/*
 * Puts each view passed to show into a new bottom sheet and keeps only the latest sheet in dialog.
 */
package sheets

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

// A bottom sheet holding one view.
class BottomDialog(private val activity: Activity) {
    var dialog: Dialog? = null

    fun show(content: View) {
        val sheet = BottomSheetDialog(activity)
        sheet.setContentView(content)
        dialog = sheet
        sheet.show()
    }
}
