/*
 * Drives the overlay tool: it previews the current step, blends a picture over it into result, and
 * on commit saves result as a new overlay step. The lateinit fields must be set before any call.
 */
package overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import bitmaps.BitmapStore
import editor.BaseEditView
import steps.EditMode
import steps.EditStep
import steps.StepManager

// The open overlay screen: a picture laid over the current step.
class OverlaySession {
    lateinit var stepManager: StepManager
    lateinit var view: BaseEditView
    lateinit var bitmapLoader: BitmapStore
    var sourceBitmap: Bitmap? = null
    var result: Bitmap? = null

    suspend fun observeChanges() {
        bitmapLoader.get(stepManager.currentStep())?.let { view.enterPreview(events.ShowOverlayPreview(it)) }
    }

    // Lays the picture over the current step, stretched to its size, at the given opacity (0..1).
    fun setOverlay(picture: Bitmap, opacity: Float) {
        // Uses the current step's stored bitmap, else sourceBitmap, and does nothing when both are
        // missing.
        val base = bitmapLoader.get(stepManager.currentStep()) ?: sourceBitmap ?: return
        // Draws on a mutable copy so the base bitmap is left untouched.
        val out = base.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // Opacity is clamped, then scaled; e.g. 0.5 gives alpha 127.
        paint.alpha = (opacity.coerceIn(0f, 1f) * 255).toInt()
        // A null source rect takes the whole picture, stretched to fill the copy.
        Canvas(out).drawBitmap(picture, null, Rect(0, 0, out.width, out.height), paint)
        result = out
        view.overlayPreview?.show(out)
    }

    suspend fun commit(): Boolean {
        // Returns false before any setOverlay or after cancel.
        val rendered = result ?: return false
        val step = EditStep(EditMode.OVERLAY, rendered)
        // The bitmap is stored under the step before the step is added.
        bitmapLoader.put(step, rendered)
        stepManager.addStep(step)
        return true
    }

    fun cancel() {
        result = null
        view.resetPreview()
    }
}
