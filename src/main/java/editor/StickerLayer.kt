package editor

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout

// The text sticker layer of the edit view and the picture its stickers sit on.
class StickerLayer(context: Context) : FrameLayout(context) {
    var bitmap: Bitmap? = null
        private set

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }
}
