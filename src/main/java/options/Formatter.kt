package options

import android.content.Context
import android.location.Location
import java.util.Locale

// The camera screen's display helper: formats the position stamped on photos and written beside videos.
class Formatter(val context: Context) {

    // "latitude, longitude" in the chosen forms (a Location.convert format number, else decimal degrees),
    // then the compass direction when there is one; empty without a position or direction.
    fun formatLocation(
        latitudeForm: String?, longitudeForm: String?, hasLocation: Boolean, location: Location?,
        hasDirection: Boolean, direction: Double
    ): String {
        val parts = ArrayList<String>()
        if (hasLocation && location != null) {
            parts.add(coordinate(location.latitude, latitudeForm) + ", " + coordinate(location.longitude, longitudeForm))
        }
        if (hasDirection) {
            parts.add(Math.round(direction).toString() + "\u00b0")
        }
        return parts.joinToString(" ")
    }

    private fun coordinate(value: Double, form: String?): String {
        val format = form?.trim()?.toIntOrNull()
        return if (format != null && format in Location.FORMAT_DEGREES..Location.FORMAT_SECONDS) {
            Location.convert(value, format)
        } else {
            String.format(Locale.US, "%.5f", value)
        }
    }
}
