package undo

// Undo entries of an open panel; emptied whenever a panel closes.
class UndoManager {
    val entries: ArrayList<Any> = ArrayList()

    fun push(entry: Any) {
        entries.add(entry)
    }

    fun clear() {
        entries.clear()
    }
}
