package steps

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import photoedit.StepState

// The edit history: steps[0] is the opened photo, index the step shown. Undo and redo move the
// index; a new step drops the steps after it.
class StepManager {
    val steps: ArrayList<EditStep> = arrayListOf(EditStep(EditMode.NONE))
    var index = 0
    var rawSource = false
    private val _state = MutableStateFlow(StepState(false, false))
    val state: StateFlow<StepState> get() = _state

    fun currentStep(): EditStep = steps[index]

    fun lastStep(): EditStep? = if (steps.size > 1) steps.last() else null

    fun hasSteps(): Boolean = steps.size > 1

    fun isRawSource(): Boolean = rawSource

    fun canUndo(): Boolean = index > 0

    fun canRedo(): Boolean = index < steps.lastIndex

    fun addStep(step: EditStep) {
        while (steps.lastIndex > index) steps.removeAt(steps.lastIndex)
        steps.add(step)
        index = steps.lastIndex
        notifyChanged()
    }

    // Back to the opened photo alone.
    fun reset() {
        while (steps.size > 1) steps.removeAt(steps.lastIndex)
        index = 0
        notifyChanged()
    }

    fun notifyChanged() {
        _state.value = StepState(canUndo(), canRedo())
    }
}
