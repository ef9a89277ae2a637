package cutouttools

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity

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
    var active = false
        private set

    fun isBusy(): Boolean = busy

    fun cutoutPanel(): Panel = panel

    fun result(): Result = result

    fun finish() {
        panel.close(true)
        currentTool = Tool.NONE
    }

    fun onTouchEvent(event: MotionEvent): Boolean = active && currentTool != Tool.NONE

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun release() {
        result.strokes.clear()
        active = false
    }
}
