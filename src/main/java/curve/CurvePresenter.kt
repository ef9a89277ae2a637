package curve

import androidx.appcompat.app.AppCompatActivity
import filters.CurveModel

// The curve layer of the adjust panel: the curve being set and its change history.
class CurvePresenter(val activity: AppCompatActivity) {
    class Snapshot(val isDirty: Boolean)

    inner class History {
        val entries = ArrayList<CurveModel>()

        fun snapshot(): Snapshot = Snapshot(entries.isNotEmpty() && !entries.last().isIdentity())

        fun push(curve: CurveModel) {
            entries.add(curve.clone())
        }
    }

    val history = History()
    var lastTipTime = 0L
    var curve = CurveModel()
}
