package cutouttools

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lib.editor.edit.EditorActivity
import steps.EditMode

// The cut-out screen's tools (brush, erase, lasso, magic) and their zoom frame.
class CutoutController(val activity: AppCompatActivity) {
    enum class Tool { NONE, BRUSH, ERASE, LASSO, MAGIC }

    class ToolState(val activity: AppCompatActivity, val zoomFrame: View)

    class Binding(val zoomFrame: View)

    class Panel {
        var isConfirmed = false
        var isOpen = false

        fun close(keep: Boolean) {
            isOpen = false
            if (!keep) isConfirmed = false
        }
    }

    class Result {
        val strokes = ArrayList<Any>()
    }

    val binding = Binding(View(activity).also { it.visibility = View.GONE })
    var currentTool = Tool.NONE
    val brushTool = ToolState(activity, binding.zoomFrame)
    val eraseTool = ToolState(activity, binding.zoomFrame)
    val lassoTool = ToolState(activity, binding.zoomFrame)
    val magicTool = ToolState(activity, binding.zoomFrame)
    private val panel = Panel()
    private val result = Result()
    var busy = false
    var brushRadius = 24f
    var active = false
        private set

    fun isBusy(): Boolean = busy

    fun cutoutPanel(): Panel = panel

    fun result(): Result = result

    fun finish() {
        panel.close(true)
        currentTool = Tool.NONE
    }

    // With the brush or the eraser, a touch on the picture paints the cut-out's mask in or out there.
    fun onTouchEvent(event: MotionEvent): Boolean {
        if (!active || (currentTool != Tool.BRUSH && currentTool != Tool.ERASE)) return false
        if (event.actionMasked != MotionEvent.ACTION_DOWN && event.actionMasked != MotionEvent.ACTION_MOVE) return false
        val host = activity as? EditorActivity ?: return false
        val editor = host.photoEditor
        if (editor.editMode != EditMode.CUTOUT) return false
        val imageView = editor.photoEditorView.getImageView()
        val location = IntArray(2)
        imageView.getLocationInWindow(location)
        val point = imageView.viewToImage(PointF(event.x - location[0], event.y - location[1])) ?: return false
        val erase = currentTool == Tool.ERASE
        host.lifecycleScope.launch { host.cutoutPresenter.brush(point.x, point.y, brushRadius, erase) }
        return true
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun release() {
        result.strokes.clear()
        active = false
    }
}
