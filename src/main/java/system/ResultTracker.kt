package system

import saving.SaveResult

// The last save result shown by the editor, cleared when the result page closes.
object ResultTracker {
    @JvmStatic
    var lastResult: SaveResult? = null

    @JvmStatic
    fun reset() {
        lastResult = null
    }
}
