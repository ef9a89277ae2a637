package events

import android.graphics.Bitmap
import com.lanbetec.photoeditor.lookup.LookupFilter

// A filter picked in the filter panel, to render on source at strength (0..1).
class LookupRequest(val filter: LookupFilter, val source: Bitmap?, val strength: Float)
