/*
 * Callback that, when invoked, asks the held editor view to clear its text stickers.
 */
package com.lanbetec.photoeditor.view

class ClearTextStickersCallback(
    private val view: PhotoEditorView,
) : () -> Unit {
    override fun invoke() {
        view.clearTextStickers()
    }
}
