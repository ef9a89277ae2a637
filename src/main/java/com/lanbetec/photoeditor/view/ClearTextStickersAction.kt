/*
 * Function object that clears the editor view's text stickers whenever it is invoked.
 */
package com.lanbetec.photoeditor.view

class ClearTextStickersAction(
    private val view: PhotoEditorView,
) : () -> Unit {
    override fun invoke() {
        view.clearTextStickers()
    }
}
