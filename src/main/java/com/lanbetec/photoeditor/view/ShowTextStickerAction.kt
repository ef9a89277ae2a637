/*
 * Puts the text sticker view back on top, shows it at full opacity, loads the bitmap into the text
 * sticker and resets the sticker's image view before enabling it.
 */
package com.lanbetec.photoeditor.view

import android.graphics.Bitmap
import y6.TextSticker

class ShowTextStickerAction(
    private val view: PhotoEditorView,
    private val textSticker: TextSticker,
    private val bitmap: Bitmap,
) : () -> Unit {
    override fun invoke() {
        // Removing and then re-adding the child appends it last, so it draws above the editor's
        // other children.
        view.removeView(view.textStickerView)
        view.addView(view.textStickerView)
        view.textStickerView.setAlpha(1f)
        textSticker.setImage(bitmap)
        view.textStickerView.getImgView().setDrawType(0)
        // Scale 1 and translation 0 clear any earlier scaling or offset on the image view.
        view.textStickerView.getImgView().setScaleX(1f)
        view.textStickerView.getImgView().setScaleY(1f)
        view.textStickerView.getImgView().setTranslationX(0f)
        view.textStickerView.getImgView().setTranslationY(0f)
        view.textStickerView.getImgView().setEnabled(true)
    }
}
