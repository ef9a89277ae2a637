package state

import adjust.AdjustSession

// State shared by the editor's panels.
class EditorState {
    var adjustSession: AdjustSession? = null
}
