package host

// The edit view as the text panel sees it: callbacks it tells about layout changes.
interface EditorHostView {
    val callbacks: MutableList<() -> Unit>
}
