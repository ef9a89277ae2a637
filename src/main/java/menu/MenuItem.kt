package menu

import steps.EditMode

// A tool of the editor's bottom menu.
class MenuItem(val mode: EditMode, val title: String, var hasBadge: Boolean = false)
