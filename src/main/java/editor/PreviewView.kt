package editor

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout

// A mode's preview over the main image: the bitmap before the edit and the one shown.
class PreviewView(context: Context) : FrameLayout(context) {
    val imageView: PhotoImageView? = PhotoImageView(context)
    var beforeBitmap: Bitmap? = null
        private set
    var bitmap: Bitmap? = null
        private set
    var jumpReset = false
        private set

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setJumpReset(jump: Boolean) {
        jumpReset = jump
    }

    fun setBeforeImage(bitmap: Bitmap) {
        if (beforeBitmap == null) beforeBitmap = bitmap
        show(bitmap)
    }

    fun show(bitmap: Bitmap) {
        this.bitmap = bitmap
        imageView?.setImage(bitmap)
    }

    // Shows the bitmap before the edit while pressed, the edited one otherwise.
    fun showBefore(before: Boolean) {
        val shown = if (before) beforeBitmap else bitmap
        imageView?.setImage(shown)
    }
}
