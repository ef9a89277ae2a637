package steps

import android.os.Parcelable
import android.util.SparseArray

// One entry of the edit history: the mode that made it and what it applied.
class EditStep(val mode: EditMode, val data: Any? = null, val extras: Extras? = null) {

    class Extras(var state: SparseArray<Parcelable>? = null)

    fun result(): Any? = data
}
