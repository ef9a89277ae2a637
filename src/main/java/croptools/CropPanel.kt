package croptools

import lib.editor.edit.EditorActivity

// The crop screen's tab and mode selection (1 = crop, 2 = rotate, 3 = perspective).
class CropPanel(val activity: EditorActivity) {
    var selectedMode = 1
    var selectedTab = 1

    companion object {
        // Back to the first tab, and the HSL layer closed.
        @JvmStatic
        fun reset(panel: CropPanel) {
            panel.selectedMode = 1
            panel.selectedTab = 1
            panel.activity.binding.toolFrameTwo.visibility = android.view.View.GONE
        }
    }
}
