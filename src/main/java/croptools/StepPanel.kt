package croptools

import android.view.View
import lib.editor.edit.EditorActivity

// The curve layer of the adjust panel.
class StepPanel(val activity: EditorActivity) {
    fun close() {
        activity.binding.toolFrameOne.visibility = View.GONE
        activity.binding.toolFrameOne.removeAllViews()
    }
}
