package photoedit

// What the undo / redo buttons show.
data class StepState(val canUndo: Boolean, val canRedo: Boolean)
