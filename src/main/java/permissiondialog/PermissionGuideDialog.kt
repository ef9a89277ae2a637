/*
 * Builds a bottom sheet that guides the user to grant permissions. The close button dismisses the
 * sheet and finishes the host activity. The OK button dismisses the sheet, reports a "permissions"
 * event through EventReporter, and opens the app's settings screen. The sheet is kept in a field
 * so both click handlers can dismiss it, and a PermissionKeyListener handles its key events.
 */
package permissiondialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.dialog.BaseBottomSheetDialog
import device.clickNoRepeat
import app.camera3.PermissionHelper
import text.Texts
import app.tracker.EventReporter.INSTANCE as EventReporter
import galdator.hd.camera.R

class PermissionGuideDialog : BottomSheetDialogFragment() {
    companion object {
        @JvmField
        val initialStyle: Int = 0
    }
    private var dialog: BaseBottomSheetDialog?= null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_permission_guide1, null)
        contentView.findViewById<View>(R.id.iv_close).clickNoRepeat {
            dialog?.dismiss()
            activity?.finish()
        }

        contentView.findViewById<View>(R.id.tv_ok).clickNoRepeat {
            dialog?.dismiss()
            val label = Texts.combine("", "")
            Texts.combine("", "")
            val detail = Texts.combine("", "")
            com.google.android.gms.internal.ads.a_2.f("", "", android.support.v4.media.c_2.e(label), EventReporter, "permissions", detail)
            contentView.context?.let { PermissionHelper.openAppSettings(it) }
        }

        // context!! throws if the fragment is not attached. The field is assigned here, after the
        // click handlers are set up, but the handlers only read it when a click happens.
        val d = BaseBottomSheetDialog(context!!, 0)
        d.showContent(view = contentView)
        dialog = d
        d.setOnKeyListener(PermissionKeyListener(this))
        return d
    }
}
