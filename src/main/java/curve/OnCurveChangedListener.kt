package curve

import android.graphics.PointF

// Told while a curve point moves (normalized 0..1) and when the touch ends.
interface OnCurveChangedListener {
    fun onPointMoved(point: PointF, dragging: Boolean)

    fun onCommit(changed: Boolean)
}
