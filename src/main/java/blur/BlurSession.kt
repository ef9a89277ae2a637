package blur

import android.graphics.Bitmap
import bitmaps.BitmapStore
import editor.BaseEditView
import steps.EditMode
import steps.EditStep
import steps.StepManager

// The open blur screen over the current step; result is the blurred picture once painted.
class BlurSession(val stepManager: StepManager, val view: BaseEditView, val bitmapLoader: BitmapStore, val bitmap: Bitmap?) {
    var result: Bitmap? = null

    suspend fun commit(): Boolean {
        val rendered = result ?: return false
        val step = EditStep(EditMode.BLUR, rendered)
        bitmapLoader.put(step, rendered)
        stepManager.addStep(step)
        return true
    }
}
