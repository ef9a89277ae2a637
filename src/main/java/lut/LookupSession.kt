package lut

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import bitmaps.BitmapStore
import com.lanbetec.photoeditor.lookup.LookupFilter
import editor.BaseEditView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import render.BitmapFilters
import steps.EditMode
import steps.EditStep
import steps.StepManager
import java.util.concurrent.ConcurrentHashMap

// The open filter panel: renders a lookup filter on the current step and keeps the result.
class LookupSession(
    val stepManager: StepManager,
    val view: BaseEditView,
    val bitmapLoader: BitmapStore,
    val sourceBitmap: Bitmap?,
    val bitmapCache: ConcurrentHashMap<Any, Any>,
) {
    var lookupFilter: LookupFilter? = null
    var result: Bitmap? = null
        private set
    private var strength = 1f

    private fun base(): Bitmap? = bitmapLoader.get(stepManager.currentStep()) ?: sourceBitmap

    fun hasChanges(): Boolean = lookupFilter?.let { !it.isOriginal() } == true && result != null

    // The lookup image of the filter, decoded once (from a file, else from the app's assets).
    private fun lookupTable(filter: LookupFilter): Bitmap? {
        val path = filter.getLookupImagePath()
        if (path.isEmpty()) return null
        (bitmapCache[path] as? Bitmap)?.let { return it }
        val decoded = BitmapFactory.decodeFile(path) ?: try {
            view.context.assets.open(path).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return null
        bitmapCache[path] = decoded
        return decoded
    }

    // Renders filter on source (the current step when null) at strength; true when shown.
    suspend fun renderLookup(source: Bitmap?, strength: Float, preview: Boolean, filter: LookupFilter): Boolean {
        val base = source ?: base() ?: return false
        lookupFilter = filter
        this.strength = strength
        if (filter.isOriginal()) {
            result = null
            view.setLookupBitmap(base)
            return true
        }
        val table = withContext(Dispatchers.IO) { lookupTable(filter) } ?: return false
        val rendered = withContext(Dispatchers.Default) { BitmapFilters.applyLookup(base, table, strength) }
        result = rendered
        view.setLookupBitmap(rendered)
        return true
    }

    suspend fun process() {
        val filter = lookupFilter ?: return
        renderLookup(null, filter.intensity, false, filter)
    }

    suspend fun processPreview() {
        val filter = lookupFilter ?: return
        renderLookup(null, strength, true, filter)
    }

    // Adds the filtered picture as a new step; false when no filter is applied.
    suspend fun commit(): Boolean {
        val rendered = result ?: return false
        val filter = lookupFilter ?: return false
        val step = EditStep(EditMode.LOOKUP, filter.copyFilter().also { it.intensity = strength })
        bitmapLoader.put(step, rendered)
        stepManager.addStep(step)
        return true
    }
}
