package editscreen

// An adjust tool of the panel's list; oneSided for tools without a neutral middle.
class StepItem(val index: Int, val oneSided: Boolean)
