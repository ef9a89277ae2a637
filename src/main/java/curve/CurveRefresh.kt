package curve

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import lib.editor.edit.EditorActivity
import lib.gallery.databinding.EditorCurvePanelBinding

// Renders the presenter's curve on the picture after the curve view changed.
class CurveRefresh(
    private val presenter: CurvePresenter,
    private val binding: EditorCurvePanelBinding,
    private val dirtyRef: Ref.BooleanRef,
    private val stateRef: Ref.BooleanRef,
    continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val points = binding.toneCurveView.rgbCompositePoints
        if (points != null) presenter.curve = filters.CurveModel(ArrayList(points.map { android.graphics.PointF(it.x, it.y) }), true)
        (presenter.activity as? EditorActivity)?.photoEditor?.updateCurve(presenter.curve)
        dirtyRef.element = true
    }
}

// Runs a curve refresh in the screen's scope.
class CurveRefreshJob(private val task: CurveRefresh, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task()
    }
}
