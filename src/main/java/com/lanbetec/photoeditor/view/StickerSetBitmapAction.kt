/*
 * Hides the sticker at alpha 0, then swaps in the new bitmap; the sticker stays invisible until
 * its alpha is raised.
 */
package com.lanbetec.photoeditor.view

import android.graphics.Bitmap
import n8.ImageStickerView

class StickerSetBitmapAction(
    private val sticker: ImageStickerView,
    private val bitmap: Bitmap,
) : () -> Unit {
    override fun invoke() {
        sticker.setAlpha(0f)
        sticker.setImageBitmap(bitmap, false)
    }
}
