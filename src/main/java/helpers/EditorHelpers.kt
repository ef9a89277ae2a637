package helpers

import filters.ColorRange
import lut.LookupSession
import widget.HslItem

// Renders the lookup session's filter on its source at the filter's own intensity.
suspend fun renderLookupSession(session: LookupSession): Any? {
    val filter = session.lookupFilter ?: return null
    return session.renderLookup(session.sourceBitmap, filter.intensity, false, filter)
}

// Marks the item of the selected band in the HSL panel's list.
fun syncHslModels(items: ArrayList<Any>, selection: ColorRange) {
    for (item in items) {
        if (item is HslItem) item.selected = item.model.colorRange == selection
    }
}
