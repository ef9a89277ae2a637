package editscreen

import android.view.View
import lib.editor.edit.EditorActivity
import stickercore.OnZoomViewCallBack

// While a sticker is pinched, the top bar is hidden.
class ZoomCallback(private val activity: EditorActivity) : OnZoomViewCallBack {
    override fun onZoom(zooming: Boolean) {
        activity.binding.topLayout.visibility = if (zooming) View.INVISIBLE else View.VISIBLE
    }
}
