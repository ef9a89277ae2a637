package overlay

import android.graphics.Bitmap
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

    suspend fun commit(): Boolean {
        val rendered = result ?: return false
        val step = EditStep(EditMode.OVERLAY, rendered)
        bitmapLoader.put(step, rendered)
        stepManager.addStep(step)
        return true
    }

    fun cancel() {
        result = null
        view.resetPreview()
    }
}
