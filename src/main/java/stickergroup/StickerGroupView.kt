/*
 * Draws a layer of child views over a picture. onDraw paints the set bitmap at the origin when
 * drawType is 1, then dispatchDraw draws the children unless skipItemDraw is set. The setters for
 * type and bitmap invalidate, so a change shows on the next frame. The sticker limit and zoom
 * callback are only stored here.
 */
package stickergroup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import polarity.PolarityStickLayout
import stickercore.OnZoomViewCallBack

// The sticker layer over the picture: its own bitmap (drawn when drawType is 1) and the stickers.
class StickerGroupView(context: Context) : PolarityStickLayout(context) {

    // Keeps the stickers in the order they were added, the focused one apart.
    inner class StickerManager {
        var focusSticker: View? = null

        /**
         * Walks the children from the last one added back to the first, returning the newest child
         * that is not focusSticker, or null if there is no other.
         */
        fun getLatestNonFocus(): View? {
            for (i in childCount - 1 downTo 0) {
                val child = getChildAt(i)
                if (child !== focusSticker) return child
            }
            return null
        }
    }

    val stickerManager = StickerManager()
    var skipItemDraw = false
    var isCapturing = false
    var drawType = 0
        private set
    var stickerLimit = Int.MAX_VALUE
        private set
    var zoomCallBack: OnZoomViewCallBack? = null
        private set
    private var bitmap: Bitmap? = null

    init {
        // A ViewGroup skips onDraw by default, which would leave the bitmap unpainted.
        setWillNotDraw(false)
    }

    fun setDrawType(type: Int) {
        drawType = type
        invalidate()
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        invalidate()
    }

    fun stickerCount(): Int = childCount

    fun setStickerLimitCount(count: Int) {
        stickerLimit = count
    }

    fun setOnZoomViewCallBack(callBack: OnZoomViewCallBack) {
        zoomCallBack = callBack
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val b = bitmap
        // A recycled bitmap cannot be drawn, so it is skipped.
        if (drawType == 1 && b != null && !b.isRecycled) canvas.drawBitmap(b, 0f, 0f, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!skipItemDraw) super.dispatchDraw(canvas)
    }
}
