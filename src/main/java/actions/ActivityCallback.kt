package actions

import lib.editor.edit.EditorActivity

// Told by the text panel when its text was applied: the picture is shown again from its step.
class ActivityCallback(private val activity: EditorActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.callOnResume { activity.photoEditor.refreshPreview(false) }
    }
}
