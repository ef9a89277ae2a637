package editscreen

import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.editor.edit.EditorActivity
import lib.gallery.R
import render.loadStepBitmap
import saving.PhotoSaver
import setup.EditorSetup
import steps.EditMode
import system.ResultTracker

// The editor screen's coroutine bodies.

// Opens the photo the screen was started with; a photo that can't be read closes the screen.
class ImageLoadTask(private val activity: EditorActivity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.showMainLoading()
        activity.photoEditor.loadSourceBitmap { loaded ->
            if (!loaded) {
                Toast.makeText(activity, R.string.editor_open_failed, Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
        activity.binding.footerFrame.visibility = View.GONE
    }
}

// Keeps the undo / redo and compare buttons in step with the history.
class StepObserverTask(private val activity: EditorActivity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.photoEditor.stepManager.state.collect { state ->
            if (activity.currentPanelView == null && !activity.hasPendingResult) activity.updateStepViews(state)
            activity.binding.undoImageView.isEnabled = state.canUndo
            activity.binding.redoImageView.isEnabled = state.canRedo
        }
    }
}

// Crop controls show only in the crop mode.
class ModeObserverTask(private val activity: EditorActivity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        val crop = activity.photoEditor.editMode == EditMode.CROP
        activity.binding.overlayIconOne.visibility = if (crop) View.VISIBLE else View.GONE
        activity.binding.toolIconOne.visibility = if (crop) View.VISIBLE else View.GONE
    }
}

// The panel frame starts hidden.
class PanelObserverTask(private val activity: EditorActivity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        if (activity.currentPanelView == null) activity.binding.panelFrame.visibility = View.GONE
    }
}

// The menu shows its badges.
class BadgeObserverTask(private val activity: EditorActivity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        (activity.toolbarAdapterLazy.value as adapters.ToolbarAdapter).notifyDataSetChanged()
    }
}

// The result page hides the editing controls while it shows.
class ResultObserverTask(private val activity: EditorActivity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        if (activity.resultFragment != null) {
            activity.binding.leftFrame.visibility = View.GONE
            activity.binding.rightFrame.visibility = View.GONE
        }
    }
}

class RestoreResultTask(private val activity: EditorActivity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.binding.topLayout.visibility = View.INVISIBLE
        activity.binding.fragmentContainer.visibility = View.VISIBLE
    }
}

// After the screen is recreated, the current step is shown again.
class RestoreStateTask(private val activity: EditorActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.photoEditor.restoreCurrentStep(null)
    }
}

// Saves the current step's picture and shows the result page.
class SaveClickTask(private val activity: EditorActivity, continuation: Any?) : ClickTask() {
    override suspend fun run(scope: CoroutineScope) {
        val editor = activity.photoEditor
        if (editor.editMode != EditMode.NONE) return
        val start = System.currentTimeMillis()
        val bitmap = editor.loadStepBitmap(editor.stepManager.currentStep()) ?: return
        activity.binding.overlayLayout.visibility = View.VISIBLE
        activity.binding.closeImageView.isEnabled = false
        val result = withContext(Dispatchers.IO) {
            PhotoSaver.save(activity, bitmap, editor.filePath, EditorSetup.config.jpegQuality)
        }
        activity.binding.overlayLayout.visibility = View.GONE
        if (result == null) {
            activity.binding.closeImageView.isEnabled = true
            Toast.makeText(activity, R.string.editor_save_failed, Toast.LENGTH_SHORT).show()
            return
        }
        ResultTracker.lastResult = result
        activity.saveEditResult(result, true, 800L, start)
    }
}

// The crop screen's apply button: the crop becomes a step and the menu comes back.
class ApplyClickTask(private val activity: EditorActivity, continuation: Any?) : ClickTask() {
    override suspend fun run(scope: CoroutineScope) {
        val editor = activity.photoEditor
        if (editor.editMode != EditMode.CROP) return
        editor.applyEditMode()
        editor.refreshPreview(false)
        activity.binding.overlayIconOne.visibility = View.GONE
        activity.binding.toolIconOne.visibility = View.GONE
        activity.binding.bottomLayout.visibility = View.VISIBLE
    }
}

class CloseClickTask(private val activity: EditorActivity, continuation: Any?) : ClickTask() {
    override suspend fun run(scope: CoroutineScope) {
        activity.onBackPressed()
    }
}

// A panel's cancel button: the panel closes and its edit is dropped.
class PanelCancelTask(
    private val activity: EditorActivity,
    private val panels: List<ViewBinding>,
    private val index: Int,
    continuation: Any?,
) : ClickTask() {
    override suspend fun run(scope: CoroutineScope) {
        activity.hidePanel(panels[index].root)
    }
}

// A panel's confirm button: its edit becomes a step, then the panel closes.
class PanelConfirmTask(
    private val activity: EditorActivity,
    private val panels: List<ViewBinding>,
    private val index: Int,
    continuation: Any?,
) : ClickTask() {
    override suspend fun run(scope: CoroutineScope) {
        val editor = activity.photoEditor
        editor.applyEditMode()
        editor.refreshPreview(false)
        activity.hidePanel(panels[index].root)
    }
}

// The curve layer's cancel: the curve goes back to a straight line.
class CurveCancelTask(private val activity: EditorActivity, continuation: Any?) : ClickTask() {
    override suspend fun run(scope: CoroutineScope) {
        activity.photoEditor.updateCurve(filters.CurveModel())
        activity.stepController().close()
        EditPanel.selectMode(activity.editController(), 3)
    }
}

class CurveConfirmTask(private val activity: EditorActivity, continuation: Any?) : ClickTask() {
    override suspend fun run(scope: CoroutineScope) {
        activity.editController().curveDirty = true
        activity.stepController().close()
        EditPanel.selectMode(activity.editController(), 3)
    }
}

// The adjust panel's values go back to neutral.
class AdjustResetTask(private val panel: EditPanel, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        panel.photoEditor.filterSession?.let {
            it.filterProperty.adjustValues.clear()
            it.render()
        }
    }
}

// The text tool (menu item 3).
class ThirdMenuAction(private val activity: EditorActivity, private val enabled: Boolean, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        if (!enabled) return
        activity.photoEditor.enterEditMode(EditMode.TEXT, null)
    }
}

// The cut-out tool (menu item 4).
class FourthMenuAction(private val activity: EditorActivity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.photoEditor.enterEditMode(EditMode.CUTOUT, null)
        activity.showPanel(activity.cutoutBinding(), true, { activity.cutoutController().bindRows(activity) }, {})
    }
}

// After the cut-out closes, the picture is shown from its step.
class CutoutFinishTask(private val activity: EditorActivity, continuation: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.photoEditor.refreshPreview(false)
    }
}
