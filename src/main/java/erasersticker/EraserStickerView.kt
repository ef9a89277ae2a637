package erasersticker

import android.content.Context
import android.graphics.Bitmap
import imagesticker.ImageStickerView

// An image sticker that can be partly erased; its bitmap is the erased result.
class EraserStickerView(context: Context) : ImageStickerView(context) {
    fun getEraserBitmap(): Bitmap? = getImgData()?.w
}
