package display

import android.graphics.Bitmap
import editor.BaseEditView

// Puts bitmap into the edit view's main image; a null bitmap leaves it as it is.
fun showBitmap(view: BaseEditView, bitmap: Bitmap?) {
    if (bitmap == null) return
    view.getImageView().setImage(bitmap)
}
