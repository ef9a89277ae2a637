package editscreen

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lib.editor.edit.EditorActivity
import steps.EditMode

// Clicks of the editor screen: 2 / 3 close the HSL layer (cancel / keep), 4 resets every edit,
// 5 turns the crop a quarter.
class ClickAction(private val activity: EditorActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val editor = activity.photoEditor
        when (kind) {
            2, 3 -> {
                // cancel drops the HSL changes, as the curve layer's cancel drops the curve
                if (kind == 2) editor.filterSession?.let { session ->
                    session.filterProperty.hslModel = null
                    activity.editController().hslDirty = false
                    activity.lifecycleScope.launch { session.render() }
                }
                activity.binding.toolFrameTwo.visibility = View.GONE
                activity.binding.toolFrameTwo.removeAllViews()
                EditPanel.selectMode(activity.editController(), 3)
                activity.editController().refresh()
            }
            4 -> activity.lifecycleScope.launch {
                if (editor.editMode != EditMode.NONE) editor.cancelEditMode()
                editor.stepManager.reset()
                editor.refreshPreview(false)
            }
            5 -> editor.photoEditorView.cropView?.rotate90()
        }
    }
}
