package crop

import bitmaps.BitmapStore
import editor.BaseEditView
import steps.EditMode
import steps.EditStep
import steps.StepManager

// An open crop (kind 0), rotate (1) or perspective (2) screen over the current step.
class CropSession(val stepManager: StepManager, val view: BaseEditView, val bitmapLoader: BitmapStore, val kind: Int) {

    // Applies the crop view's settings to the current step's bitmap as a new step; false when
    // nothing was changed.
    fun commit(): Boolean {
        val cropView = view.cropView ?: return false
        if (cropView.isUnchanged()) return false
        val source = bitmapLoader.get(stepManager.currentStep()) ?: cropView.source ?: return false
        val data = cropView.cropData.copy()
        val result = data.apply(source)
        val mode = when (kind) {
            1 -> EditMode.ROTATE
            2 -> EditMode.PERSPECTIVE
            else -> EditMode.CROP
        }
        val step = EditStep(mode, data)
        bitmapLoader.put(step, result)
        stepManager.addStep(step)
        return true
    }
}
