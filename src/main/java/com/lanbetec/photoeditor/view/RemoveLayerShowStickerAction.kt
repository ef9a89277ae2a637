/*
 * Removes the given layer from the editor view and sets the image sticker's alpha to 1, making it
 * fully visible again after the layer is gone.
 */
package com.lanbetec.photoeditor.view

import n8.ImageStickerView
import n8.StickerLayer

class RemoveLayerShowStickerAction(
    private val view: PhotoEditorView,
    private val layer: StickerLayer,
    private val sticker: ImageStickerView,
) : () -> Unit {
    override fun invoke() {
        view.removeView(layer)
        sticker.setAlpha(1f)
    }
}
