/*
 * Detaches the given layer from the editor view, then returns the image sticker to full opacity,
 * so a sticker left at alpha 0 shows again.
 */
package com.lanbetec.photoeditor.view

import n8.ImageStickerView
import n8.StickerLayer

class RemoveLayerRestoreStickerAction(
    private val view: PhotoEditorView,
    private val layer: StickerLayer,
    private val sticker: ImageStickerView,
) : () -> Unit {
    override fun invoke() {
        view.removeView(layer)
        sticker.setAlpha(1f)
    }
}
