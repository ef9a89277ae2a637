/*
 * Removes the given layer, makes the text sticker view visible again, and returns both it and the
 * image view to full opacity.
 */
package com.lanbetec.photoeditor.view

import android.view.View
import n8.StickerLayer

class RestoreTextStickerViewAction(
    private val view: PhotoEditorView,
    private val layer: StickerLayer,
) : () -> Unit {
    override fun invoke() {
        view.removeView(layer)
        view.textStickerView.setVisibility(View.VISIBLE)
        view.imageView.setAlpha(1f)
        view.textStickerView.setAlpha(1f)
    }
}
