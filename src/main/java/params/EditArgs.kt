package params

// What a tool is opened with (for example the sticker to edit).
class EditArgs(val value: Any? = null)
