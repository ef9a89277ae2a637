/*
 * Makes the editor screen's lazily created objects with one class, where the kind number picks
 * what invoke builds. Kinds 6 to 11 inflate panel bindings with the activity's inflater and no
 * parent. Any kind not listed returns Unit.
 */
package editscreen

import adapters.ToolbarAdapter
import croptools.CropPanel
import croptools.StepPanel
import cutouttools.CutoutController
import dialogs.ConfirmDialog
import lib.editor.edit.EditorActivity
import lib.gallery.R
import lib.gallery.databinding.EditorAdjustPanelBinding
import lib.gallery.databinding.EditorCurvePanelBinding
import lib.gallery.databinding.EditorCutoutBinding
import lib.gallery.databinding.EditorFilterPanelBinding
import lib.gallery.databinding.EditorHslPanelBinding
import lib.gallery.databinding.EditorMainLoadingBinding
import sheets.BottomDialog

// The editor screen's lazily made parts and its plain callbacks, chosen by kind.
class LazyInit(private val activity: EditorActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val inflater = activity.layoutInflater
        return when (kind) {
            0 -> CutoutController(activity)
            1 -> StepPanel(activity)
            // Kinds 2 and 3 show the same discard prompt. Confirming finishes the screen in kind
            // 2. In kind 3 it closes the text presenter's panel with false, and does nothing when
            // no panel is open.
            2 -> ConfirmDialog(
                activity,
                activity.getString(R.string.editor_discard_message),
                activity.getString(R.string.editor_discard),
                activity.getString(R.string.editor_keep),
            ) { activity.finish() }
            3 -> ConfirmDialog(
                activity,
                activity.getString(R.string.editor_discard_message),
                activity.getString(R.string.editor_discard),
                activity.getString(R.string.editor_keep),
            ) { activity.presenter.panel?.close(false) }
            4 -> BottomDialog(activity)
            // The adapter shows activity.menuItems, the list BottomBarController.setUp fills, and
            // sends taps to the bottom bar's open.
            5 -> ToolbarAdapter(activity.menuItems) { activity.bottomBar().open(it) }
            6 -> EditorMainLoadingBinding.inflate(inflater)
            7 -> EditorCurvePanelBinding.inflate(inflater)
            8 -> EditorHslPanelBinding.inflate(inflater)
            9 -> EditorAdjustPanelBinding.inflate(inflater)
            10 -> EditorFilterPanelBinding.inflate(inflater)
            11 -> EditorCutoutBinding.inflate(inflater)
            12 -> BottomBarController(activity)
            13 -> EditPanel(activity)
            // Unlike the others, this kind runs updateStepViews on the current history state and
            // returns whatever that call returns.
            14 -> activity.updateStepViews(activity.photoEditor.stepManager.state.value)
            22 -> CropPanel(activity)
            else -> Unit
        }
    }
}
