package stickercore

// Told when a sticker is pinched, so the screen can show the zoom frame.
interface OnZoomViewCallBack {
    fun onZoom(zooming: Boolean)
}
