/*
 * Holds the cut-out screen's tool choice and panel state, and turns touches into mask strokes.
 * bindRows wires the panel's brush and erase rows to currentTool, adds the background colour and
 * picture rows, opens the panel and sets active. onTouchEvent then acts only while active with
 * BRUSH or ERASE chosen: it maps each down or move point into image coordinates and hands it to
 * the screen's cut-out presenter. finish closes the panel, keeping its confirmation, and clears
 * the tool; release empties the stroke list and clears active.
 */
package cutouttools

import android.content.Intent
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lib.editor.edit.EditorActivity
import lib.editor.edit.cutout.bgselect.BgPreviewActivity
import lib.gallery.R
import lib.gallery.databinding.EditorCutoutBgColorBinding
import lib.gallery.databinding.EditorCutoutBgImageBinding
import steps.EditMode

// The cut-out screen's tools (brush, erase, lasso, magic) and their zoom frame.
class CutoutController(val activity: AppCompatActivity) {
    /**
     * NONE is the tool after construction and after finish; only BRUSH and ERASE make onTouchEvent
     * paint.
     */
    enum class Tool { NONE, BRUSH, ERASE, LASSO, MAGIC }

    class ToolState(val activity: AppCompatActivity, val zoomFrame: View)

    class Binding(val zoomFrame: View)

    /**
     * Whether the cut-out panel is shown, and whether its choice was confirmed.
     */
    class Panel {
        var isConfirmed = false
        var isOpen = false

        /**
         * Always hides the panel. keep = false also drops the confirmation, while keep = true (as
         * finish passes) leaves isConfirmed as it was.
         */
        fun close(keep: Boolean) {
            isOpen = false
            if (!keep) isConfirmed = false
        }
    }

    class Result {
        val strokes = ArrayList<Any>()
    }

    /**
     * The zoom frame is a bare view made with the activity and starts GONE; all four tool states
     * below share this one view.
     */
    val binding = Binding(View(activity).also { it.visibility = View.GONE })
    var currentTool = Tool.NONE
    val brushTool = ToolState(activity, binding.zoomFrame)
    val eraseTool = ToolState(activity, binding.zoomFrame)
    val lassoTool = ToolState(activity, binding.zoomFrame)
    val magicTool = ToolState(activity, binding.zoomFrame)
    private val panel = Panel()
    private val result = Result()
    var busy = false
    /**
     * Passed unchanged with every stroke to the presenter's brush call.
     */
    var brushRadius = 24f
    /**
     * Set true by bindRows through setActive and false by release; onTouchEvent does nothing while
     * it is false.
     */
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
        // Returning false leaves the event unconsumed for other handlers.
        if (!active || (currentTool != Tool.BRUSH && currentTool != Tool.ERASE)) return false
        // Only down and move paint; up, cancel and every other action are left unconsumed.
        if (event.actionMasked != MotionEvent.ACTION_DOWN && event.actionMasked != MotionEvent.ACTION_MOVE) return false
        val host = activity as? EditorActivity ?: return false
        val editor = host.photoEditor
        if (editor.editMode != EditMode.CUTOUT) return false
        val imageView = editor.photoEditorView.getImageView()
        // The image view's window position is subtracted from the event position, and the result
        // is mapped through the inverse image matrix. For example, a touch at (300, 500) with the
        // view at (0, 200), a fit scale of 0.5 and no offset becomes image point (600, 600).
        val location = IntArray(2)
        imageView.getLocationInWindow(location)
        // viewToImage gives null when there is no bitmap or the matrix cannot be inverted; the
        // touch is then not consumed.
        val point = imageView.viewToImage(PointF(event.x - location[0], event.y - location[1])) ?: return false
        val erase = currentTool == Tool.ERASE
        // The stroke runs in a coroutine on the activity's lifecycle scope, so the touch is
        // reported as consumed before painting finishes.
        host.lifecycleScope.launch { host.cutoutPresenter.brush(point.x, point.y, brushRadius, erase) }
        return true
    }

    // The cut-out panel's rows: brush and erase pick the tool; a colour swatch, or a picture chosen in
    // BgPreviewActivity (its result comes back through the screen's launcher), becomes the background.
    fun bindRows(host: EditorActivity) {
        val rows = host.cutoutBinding()
        rows.textView1.setText(R.string.editor_cutout_brush)
        rows.textView2.setText(R.string.editor_cutout_erase)
        rows.textView1.setOnClickListener { currentTool = Tool.BRUSH }
        rows.textView2.setOnClickListener { currentTool = Tool.ERASE }
        // The background column is built only while the exo container is empty, so calling
        // bindRows again does not add a second column.
        if (rows.exo.childCount == 0) {
            val column = LinearLayout(host)
            column.orientation = LinearLayout.VERTICAL
            EditorCutoutBgColorBinding.inflate(host.layoutInflater, column, true).colorView.colorClick = { host.cutoutPresenter.setBackgroundColor(it) }
            // Tapping the picture card starts BgPreviewActivity through the host's launcher; if
            // that launcher is null, the tap does nothing.
            EditorCutoutBgImageBinding.inflate(host.layoutInflater, column, true).cardView1.setOnClickListener {
                @Suppress("UNCHECKED_CAST")
                (host.activityResultLauncher as ActivityResultLauncher<Intent>?)?.launch(Intent(host, BgPreviewActivity::class.java))
            }
            rows.exo.addView(column)
        }
        // The panel is marked open before touch handling is enabled.
        panel.isOpen = true
        setActive(true)
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * The panel and the chosen tool are left as they are; only the strokes and the active flag are
     * reset.
     */
    fun release() {
        result.strokes.clear()
        active = false
    }
}
