/*
 * Stores the last moved point and the drag state in shared refs. On a changed commit, it copies
 * the curve view's composite points into a new CurveModel on the presenter, records it in history
 * and marks the edit dirty.
 */
package curve

import android.graphics.PointF
import kotlin.jvm.internal.Ref
import lib.gallery.databinding.EditorCurvePanelBinding

// The curve view's listener: on commit the view's points become the presenter's curve.
class CurveEventHandler(
    val presenter: CurvePresenter,
    val binding: EditorCurvePanelBinding,
    val dirtyRef: Ref.BooleanRef = Ref.BooleanRef(),
    val stateRef: Ref.BooleanRef = Ref.BooleanRef(),
) : OnCurveChangedListener {
    var lastPoint: PointF? = null
        private set

    override fun onPointMoved(point: PointF, dragging: Boolean) {
        lastPoint = point
        stateRef.element = dragging
    }

    override fun onCommit(changed: Boolean) {
        if (!changed) return
        val points = binding.toneCurveView.rgbCompositePoints ?: return
        // New PointF objects are made, so later moves in the view do not change the stored curve.
        presenter.curve = filters.CurveModel(ArrayList(points.map { PointF(it.x, it.y) }), true)
        presenter.history.push(presenter.curve)
        dirtyRef.element = true
    }
}
