/*
 * Runs the text tool. enter marks the tool opened and opens the panel. When the panel closes,
 * finish captures the kept text and its size as a fraction of the host width. Then, on the
 * editor's lifecycle scope, commit draws that text into a copy of the current step's bitmap off
 * the main thread and adds the result as a new EditStep. Keeping the size relative lets the text
 * scale with the bitmap's resolution rather than the screen's.
 */
package textedit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.selnotec.imaging.core.IMGText
import me.selnotec.imaging.view.IMGStickerTextView
import params.EditArgs
import render.loadStepBitmap
import steps.EditMode
import steps.EditStep

// The text tool: opens the text panel over the picture; the kept text is drawn into the picture as a step.
class TextEditPresenter : TextModule() {
    var callback: (() -> Unit)? = null
    var panel: TextEditPanel? = null
    var opened = false
        private set
    /**
     * pending carries the text from finish to commit. pendingSize is the sticker's text size
     * divided by the host width.
     */
    private var pending: IMGText? = null
    private var pendingSize = 0f

    fun hostView(): View = view!!

    override fun enter(args: EditArgs?, bitmap: Bitmap?) {
        opened = true
        pending = null
        panel?.open()
    }

    // The panel closed: a kept, non-empty text becomes a step; either way the text mode ends.
    fun finish(keep: Boolean) {
        val current = panel
        if (keep && current != null) {
            val text = current.currentText()
            if (!text.isEmpty) {
                pending = text
                val host = hostView()
                // For example, a text size of 48 on a 1080 px host gives about 0.0444, which
                // commit draws at about 178 px on a 4000 px wide bitmap. A host width of 0 gives
                // 0, which makes commit fall back to its own size.
                pendingSize = if (host.width > 0) current.sticker.textSize / host.width else 0f
            }
        }
        // Without an editor, nothing below runs and callback is not invoked.
        val editor = editor ?: return
        editor.lifecycleScope?.launch {
            // pending is set only for kept, non-empty text. Otherwise the text mode is cancelled,
            // but only if the editor is still in it.
            if (pending != null) {
                commit()
                editor.applyEditMode()
            } else if (editor.editMode == EditMode.TEXT) {
                editor.cancelEditMode()
            }
            callback?.invoke()
        }
    }

    /**
     * pending is cleared before the later early returns, so a commit that fails to load the bitmap
     * does not retry the same text later. Returns false when there is no text, no editor or no
     * bitmap.
     */
    override suspend fun commit(): Boolean {
        opened = false
        val text = pending ?: return false
        pending = null
        val editor = editor ?: return false
        val manager = editor.stepManager
        val source = editor.loadStepBitmap(manager.currentStep()) ?: return false
        // Without a relative size the text is an eighth of the bitmap width, e.g. 125 px on a 1000
        // px wide bitmap.
        val size = if (pendingSize > 0f) pendingSize * source.width else source.width / 8f
        val result = withContext(Dispatchers.Default) {
            // Drawing goes into a mutable ARGB_8888 copy, centred, so the loaded step bitmap
            // itself is left unchanged.
            val out = source.copy(Bitmap.Config.ARGB_8888, true)
            IMGStickerTextView.draw(Canvas(out), text, size, out.width / 2f, out.height / 2f)
            out
        }
        val step = EditStep(EditMode.TEXT, text.clone())
        editor.bitmapLoader.put(step, result)
        manager.addStep(step)
        return true
    }

    /**
     * close(false) reports a drop through onConfirm before the panel resets.
     */
    override fun cancel() {
        opened = false
        pending = null
        panel?.close(false)
    }

    override fun getContentView(): View = hostView()

    /**
     * After this, enter and cancel skip the panel, and finish finds no text to keep.
     */
    override fun release() {
        panel = null
    }
}
