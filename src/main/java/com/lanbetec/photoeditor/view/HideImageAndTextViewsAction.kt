/*
 * Makes both the image view and the text sticker view fully transparent, leaving their visibility
 * and layout untouched.
 */
package com.lanbetec.photoeditor.view

class HideImageAndTextViewsAction(
    private val view: PhotoEditorView,
) : () -> Unit {
    override fun invoke() {
        view.imageView.setAlpha(0f)
        view.textStickerView.setAlpha(0f)
    }
}
