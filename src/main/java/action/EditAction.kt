package action

import android.graphics.Bitmap
import android.os.Parcelable
import android.util.SparseArray

// How a compose mode ends: cancelled, applied with its result, or closed.
sealed class EditAction {
    class StateHolder(var state: SparseArray<Parcelable?>? = null)

    object Cancel : EditAction()
    class Apply(val bitmap: Bitmap?, val mask: Bitmap?, val stateHolder: StateHolder?) : EditAction()
    object Close : EditAction()
}
