package adjust

import android.graphics.Bitmap
import bitmaps.BitmapStore
import editor.BaseEditView
import events.HideAdjustPreview
import filter.FilterProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import options.OptionRepository
import render.BitmapFilters
import steps.EditMode
import steps.EditStep
import steps.StepManager

// The open adjust panel (adjust values, curve, HSL) over the current step.
class AdjustSession {
    lateinit var filterProperty: FilterProperty
    lateinit var stepManager: StepManager
    lateinit var optionRepository: OptionRepository
    lateinit var view: BaseEditView
    lateinit var bitmapLoader: BitmapStore
    var sourceBitmap: Bitmap? = null
    var result: Bitmap? = null
        private set

    private fun base(): Bitmap? = bitmapLoader.get(stepManager.currentStep()) ?: sourceBitmap

    // Shows the starting picture once the panel is open.
    suspend fun observeChanges() {
        render()
    }

    suspend fun applyFilter(filter: FilterProperty) {
        filterProperty = filter.clone()
        render()
    }

    // Renders the property on the step's picture and shows it in the preview.
    suspend fun render(): Bitmap? {
        val source = base() ?: return null
        val property = filterProperty.clone()
        val rendered = withContext(Dispatchers.Default) { BitmapFilters.apply(source, property) }
        result = rendered
        withContext(Dispatchers.Main.immediate) { view.setAdjustBitmap(rendered) }
        return rendered
    }

    // Adds the adjusted picture as a new step; false when every value is neutral.
    suspend fun commit(): Boolean {
        if (filterProperty.isDefault()) return false
        val source = base() ?: return false
        val property = filterProperty.clone()
        val rendered = withContext(Dispatchers.Default) { BitmapFilters.apply(source, property) }
        val step = EditStep(EditMode.ADJUST, property)
        bitmapLoader.put(step, rendered)
        stepManager.addStep(step)
        return true
    }

    fun cancel() {
        view.exitPreview(HideAdjustPreview(null))
    }
}
