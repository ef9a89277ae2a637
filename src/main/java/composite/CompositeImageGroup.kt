/*
 * A FrameLayout holding one inner FrameLayout, which stacks the image view under the sticker layer
 * with both filling it, so the two share one frame. The group's matrix and zoom come from a
 * GestureController's state. Several setters pass settings on to the controller or to the image
 * view. Touch dispatch records each event and refuses them all while interactive is false. An
 * optional handler can claim an event before any child sees it.
 */
package composite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.widget.FrameLayout
import editor.ContentImageView
import gesture.GestureController
import stickergroup.StickerGroupView

// The composite picture: the main image with its sticker layer in one zoomable group.
class CompositeImageGroup(context: Context) : FrameLayout(context) {
    private val controller = GestureController()
    private val contentGroup = FrameLayout(context)
    private val contentImageView = ContentImageView(context)
    private val stickerGroup = StickerGroupView(context)
    private var currentEvent: MotionEvent? = null
    private var touchOutsideHandle: ((MotionEvent) -> Boolean)? = null
    /**
     * When this is false, dispatchTouchEvent returns false for every event, so no child gets
     * touches.
     */
    var interactive = true
    var chargeMultiFinger = false
        /**
         * Readable from outside but set only through setChargeMultiFinger; this class never reads
         * it.
         */
        private set
    var autoOverMovBounds = false
        private set

    init {
        contentGroup.addView(contentImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The sticker layer is added after the image view, so stickers draw on top and are offered
        // touches first.
        contentGroup.addView(stickerGroup, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(contentGroup, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getController(): GestureController = controller

    fun getContentGroup(): FrameLayout = contentGroup

    fun getContentImageView(): ContentImageView = contentImageView

    fun getStickerGroup(): StickerGroupView = stickerGroup

    fun setDoubleTapZoom(zoom: Float) {
        controller.settings.doubleTapZoom = zoom
    }

    fun setAutoOverMovBounds(enable: Boolean) {
        autoOverMovBounds = enable
    }

    fun setAutoToCenter(mode: Int) {
        controller.autoToCenter = mode
    }

    fun setImage(bitmap: Bitmap?) {
        contentImageView.setImage(bitmap)
    }

    fun getCurrentMatrix(): Matrix? = contentImageView.getCurrentMatrix()

    fun getBitmapVisibleRectF(): RectF? = contentImageView.getBitmapVisibleFrame()

    fun getCurrentMotionEvent(): MotionEvent? = currentEvent

    /**
     * Returns a new Matrix on each call, filled by controller.state.get.
     */
    fun getGroupMatrix(): Matrix = Matrix().also { controller.state.get(it) }

    fun getGroupScaleFactor(): Float = controller.state.zoom

    fun setChargeMultiFinger(enable: Boolean) {
        chargeMultiFinger = enable
    }

    fun setContentViewEnable(enable: Boolean) {
        contentImageView.isEnabled = enable
    }

    fun setAllowTouchOutsideHandle(handle: ((MotionEvent) -> Boolean)?) {
        touchOutsideHandle = handle
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The event is stored before the interactive check, so getCurrentMotionEvent returns the
        // latest event even when it was refused.
        currentEvent = ev
        if (!interactive) return false
        // When the handler returns true, the event counts as handled and no child sees it. If it
        // returns false, or there is no handler, the event is passed on.
        if (touchOutsideHandle?.invoke(ev) == true) return true
        return super.dispatchTouchEvent(ev)
    }
}
