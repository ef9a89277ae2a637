/*
 * Shows the editor's source bitmap on press and the edited picture on release, reading the
 * activity's photo editor at each event.
 */
package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import lib.editor.edit.EditorActivity

// The compare button: while held, the picture before the edits shows.
class TouchHandler(private val activity: EditorActivity, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val editor = activity.photoEditor
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                v.isPressed = true
                editor.photoEditorView.showBefore(true, editor.sourceBitmap)
            }
            // CANCEL is handled like UP so a gesture taken over elsewhere does not leave the
            // before image showing.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.isPressed = false
                editor.photoEditorView.showBefore(false, editor.sourceBitmap)
            }
        }
        // Consuming DOWN keeps later events coming here, so the release arrives.
        return true
    }
}
