/*
 * Clears the text stickers, hides the image view and the sticker, then loads the bitmap into the
 * sticker, which stays transparent until something raises its alpha again.
 */
package com.lanbetec.photoeditor.view

import android.graphics.Bitmap
import n8.ImageStickerView

class ReplaceStickerBitmapAction(
    private val view: PhotoEditorView,
    private val sticker: ImageStickerView,
    private val bitmap: Bitmap,
) : () -> Unit {
    override fun invoke() {
        view.clearTextStickers()
        view.imageView.setAlpha(0f)
        sticker.setAlpha(0f)
        sticker.setImageBitmap(bitmap, false)
    }
}
