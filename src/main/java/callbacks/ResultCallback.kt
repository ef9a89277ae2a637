package callbacks

import editscreen.SaveResultFragment
import lib.editor.edit.EditorActivity

// After a save (and its ad): shows the result page.
class ResultCallback(private val kind: Int, private val activity: EditorActivity, private val fragment: SaveResultFragment) : (Boolean) -> Unit {
    override fun invoke(adShown: Boolean) {
        activity.showResultFragment(fragment)
    }
}
