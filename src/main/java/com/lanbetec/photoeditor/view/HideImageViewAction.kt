/*
 * Sets the editor's image view to alpha 0, hiding it without removing it from layout.
 */
package com.lanbetec.photoeditor.view

class HideImageViewAction(
    private val view: PhotoEditorView,
) : () -> Unit {
    override fun invoke() {
        view.imageView.setAlpha(0f)
    }
}
