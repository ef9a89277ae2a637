/*
 * Four suspend tasks, one for each cut-out tool, each of which hides the given tool state's zoom
 * frame by setting it GONE when invoked.
 */
package cutoutzoom

import android.view.View
import cutouttools.CutoutController

// Back from a cut-out tool's zoomed view.
class BrushZoomCancelTask(private val tool: CutoutController.ToolState, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        // The four tool states in CutoutController share one zoom frame, so invoking any of these
        // tasks hides it for every tool.
        tool.zoomFrame.visibility = View.GONE
    }
}

class EraseZoomCancelTask(private val tool: CutoutController.ToolState, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        tool.zoomFrame.visibility = View.GONE
    }
}

class LassoZoomCancelTask(private val tool: CutoutController.ToolState, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        tool.zoomFrame.visibility = View.GONE
    }
}

class MagicZoomCancelTask(private val tool: CutoutController.ToolState, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        tool.zoomFrame.visibility = View.GONE
    }
}
