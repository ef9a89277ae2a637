package imagesticker

import android.content.Context
import android.graphics.Bitmap
import editor.PhotoImageView

// An image sticker of a composite picture; its data names the source (s) and holds the bitmap (w).
open class ImageStickerView(context: Context) : PhotoImageView(context) {
    class ImgData(val s: String?, val w: Bitmap?)

    private var imgData: ImgData? = null

    fun setImgData(data: ImgData?) {
        imgData = data
        setImage(data?.w)
    }

    fun getImgData(): ImgData? = imgData
}
