/*
 * Hosts a zoomable CompositeImageGroup, which holds the content image view and a sticker group,
 * and moves it between a preview layout and an edit layout. attachComposeView switches to
 * edit-mode margins, and detachComposeView switches back to preview-mode margins. Each one adds a
 * temporary compose view, suspends until layout has run, and animates that view from the old
 * bitmap matrix to the new one. Before a new animator is stored, any current animator is
 * cancelled. The sticker group's saved hierarchy state goes to a callback. Editor events and edit
 * actions are routed into these two transitions, and most other members delegate to the group or
 * to its focused sticker.
 */
package com.lanbetec.photo.component.edit.composite.view

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.descendants

import action.EditAction

import background.BackgroundGroupView

import com.lanbetec.photoeditor.EditorEvent

import composite.CompositeImageGroup

import editor.BaseEditView
import editor.ContentImageView

import erasersticker.EraserStickerView

import extensions.awaitLayout
import extensions.drawMask
import kotlin.coroutines.cancellation.CancellationException

import filter.FilterProperty

import gesture.GestureState

import imagesticker.ImageStickerView

import me.selnotec.imaging.view.IMGStickerTextView

import polarity.PolarityStickLayout

import stickercore.OnZoomViewCallBack

import stickergroup.StickerGroupView

import util.MatrixUtils

open class CompositeEditView constructor(
    context: Context,
    attrs: AttributeSet?
) :
    BaseEditView(context, attrs, 0) {
    /**
     * Added in init as a MATCH_PARENT child. The image view, the sticker group and the gesture
     * controller are all reached through it.
     */
    val compositeImageGroup: CompositeImageGroup = CompositeImageGroup(context)
    private val attachedViews: ArrayList<View?> = ArrayList<View?>()
    /**
     * Replaced with a fresh array on each successful attach, filled from the sticker group and
     * handed to the caller's block.
     */
    private var savedHierarchyState: SparseArray<Parcelable?> = SparseArray<Parcelable?>()

    init {
        GestureState()
        addView(
            compositeImageGroup,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val controller = compositeImageGroup.getController()
        // Gestures may zoom from 0.25x to 8x, and a double tap zooms to 2x.
        controller.settings.maxZoom = 8f
        controller.settings.minZoom = 0.25f
        compositeImageGroup.setDoubleTapZoom(2f)
        compositeImageGroup.setAutoOverMovBounds(true)
        compositeImageGroup.getController().settings.centerOnLayout = true
        // Mode 2 is the same value that setAutoToCenterMode(2) applies later.
        compositeImageGroup.setAutoToCenter(2)
    }



    /**
     * Takes the image view's current matrix and shifts it down by the preview-mode top safe area,
     * which gives the bitmap-to-screen mapping in the preview layout. For example, with a safe
     * area of 80, bitmap point (0,0) lands 80 px lower. Returns null when the image view has no
     * matrix.
     */
    private fun getContentImageMatrix(): Matrix? {
        val matrix: Matrix? = getImageView().getCurrentMatrix()?.let { currentMatrix ->
            MatrixUtils.copy(currentMatrix).apply {
                postTranslate(0f, getPreviewModeTopSafeArea().toFloat())
            }
        }
        return matrix
    }

    /**
     * Because of postConcat, a point passes through the gesture state first, then the image
     * matrix, then the topOffset shift. Without an image matrix, only the state and the offset
     * apply.
     */
    override fun getPreviewMatrix(topOffset: Int): Matrix? {
        val matrix = Matrix()
        val controller = compositeImageGroup.getController()
        val state = controller.state
        state.get(matrix)
        getImageView().getCurrentMatrix()?.let { currentMatrix ->
            matrix.postConcat(currentMatrix)
        }
        matrix.postTranslate(0f, topOffset.toFloat())
        return matrix
    }

    override fun removeImageView(imageView: AppCompatImageView) {
        compositeImageGroup.getContentGroup().removeView(imageView)
    }

    override fun clearPreview() {

    }

    /**
     * Removing and re-adding puts the sticker group last among the content children, so it draws
     * above the image and gets touches first.
     */
    override fun bringIMGViewToFront() {
        compositeImageGroup.apply {
            getContentGroup().removeView(getIMGView())
            getContentGroup().addView(getIMGView())
        }
    }

    /**
     * Returns without changes if the image matrix is missing. The sticker group is hidden while
     * the compose view stands in at the preview matrix.
     */
    suspend fun attachComposeView(
        bitmap: Bitmap?, previewMask: Bitmap?, block: ((SparseArray<Parcelable?>) -> Unit)? = null
    ) {
        try {
            val contentImageMatrix = getContentImageMatrix() ?: return
            // Interaction stays off for the whole transition.
            compositeImageGroup.interactive = false
            getIMGView().skipItemDraw = true
            getIMGView().setVisibility(INVISIBLE)
            val composeView = addComposeView(contentImageMatrix, false)
            composeView.setAlpha(1f)
            composeView.setBitmap(bitmap)
            getImageView().setAlpha(0f)
            getIMGView().setAlpha(0f)

            compositeImageGroup.apply {
                val controller = getController()
                val zoomState = controller.zoomState
                val state = controller.state
                // Reset the gesture pivot and re-apply the current state
                if (!zoomState.isZooming) {
                    zoomState.isZooming = true
                    controller.pivotSet = false
                    controller.pivotX = Float.NaN
                    controller.pivotY = Float.NaN
                }
                // Animations are stopped before the state is forced, so a running animation cannot
                // overwrite it.
                controller.stopAllAnimations()
                val stepHolder = controller.stateController
                // resetRequired is set before updateState. Listeners are notified only when
                // updateState reports a change, but finishStateUpdate runs in both branches.
                stepHolder.resetRequired = true
                if (stepHolder.updateState(state)) {
                    controller.stateListeners.forEach {
                        it.onStateChanged(state)
                    }
                    controller.finishStateUpdate()
                } else {
                    controller.finishStateUpdate()
                }

                // Any layout-param type other than MarginLayoutParams throws here; the catch below
                // logs it and shows the views again.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.bottomMargin = getEditModeBottomSafeArea()
                params.topMargin = getEditModeTopSafeArea()
                layoutParams = params

                // Suspends until the new edit-mode margins are laid out, so getCurrentMatrix below
                // reflects the resized group.
                this@CompositeEditView.awaitLayout()

                setImage(previewMask)
                // This return leaves attachComposeView entirely, which also skips the state save
                // and the callback.
                val currentOutputMatrix: Matrix = getCurrentMatrix() ?: return
                // Undoes the scale that detachComposeView applied to the sticker group.
                getStickerGroup().setScaleX(1.0f)
                getStickerGroup().setScaleY(1.0f)
                // Cancelling first keeps two transitions from driving the same views.
                this@CompositeEditView.getCurrentAnimator()?.cancel()
                // The start block hides the image view. The end block restores alpha, visibility
                // and draw type 0, then removes the compose view.
                val animatorSet: Animator? =
                    composeView.animateTo(bitmap, currentOutputMatrix, {
                        getImageView().setAlpha(0f)
                    }, {
                        getStickerGroup().setDrawType(0)
                        getImageView().setAlpha(1f)
                        getIMGView().setAlpha(1f)
                        getIMGView().setVisibility(VISIBLE)
                        this@CompositeEditView.removeView(composeView)
                    })
                this@CompositeEditView.setCurrentAnimator(animatorSet)
            }
            // A fresh array keeps state from an earlier attach out of this one.
            savedHierarchyState = SparseArray()
            getIMGView().saveHierarchyState(savedHierarchyState)
            block?.invoke(savedHierarchyState)
        } catch (e: Exception) {
            e.printStackTrace()
            getImageView().setAlpha(1f)
            getIMGView().setAlpha(1f)
            getIMGView().setVisibility(VISIBLE)
            // a cancelled caller is told; other errors stay logged, with the picture shown again
            if (e is CancellationException) throw e
        }
    }

    /**
     * Copies the image's current bitmap into a new ARGB_8888 bitmap of the same size. When a
     * visible frame exists, it also draws the sticker group on top in bitmap pixels; without one,
     * only the plain copy is returned.
     */
    fun captureBitmap(): Bitmap? {
        val imageView = getImageView()
        val bitmap = imageView.getCurrentBitmap() ?: return null

        val canvasBitmap = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(canvasBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        val bitmapVisibleFrame = imageView.getBitmapVisibleFrame()
        if (bitmapVisibleFrame != null) {
            // Int divided by Float, so the ratio is fractional. For example, a bitmap 2000 tall
            // and a frame 1000 tall give 2.
            val rateNow = bitmap.height / bitmapVisibleFrame.height()
            val matrix = Matrix()
            // Scaling about the frame's own top-left keeps left and top fixed, so
            // (100,50,600,1050) becomes (100,50,1100,2050).
            matrix.setScale(rateNow, rateNow, bitmapVisibleFrame.left, bitmapVisibleFrame.top)
            matrix.mapRect(bitmapVisibleFrame)

            // Together with the scale, screen point (100,50) maps to (0,0) and (600,1050) maps to
            // (1000,2000), so the frame fills the bitmap.
            canvas.translate(-bitmapVisibleFrame.left, -bitmapVisibleFrame.top)
            canvas.scale(
                rateNow, rateNow, bitmapVisibleFrame.left, bitmapVisibleFrame.top
            )

            val imgView = getIMGView()
            // The flag is set only around this one draw call.
            imgView.isCapturing = true
            // View.draw does not apply the view's own scale properties, so they are applied here
            // about its pivot.
            canvas.scale(
                imgView.getScaleX(),
                imgView.getScaleY(),
                imgView.getPivotX(),
                imgView.getPivotY()
            )
            imgView.draw(canvas)
            imgView.isCapturing = false

            // invalidate is only allowed on the main thread; other threads must post it.
            val isMain = Looper.myLooper() == Looper.getMainLooper()
            if (isMain) imgView.invalidate() else imgView.postInvalidate()
        }
        return canvasBitmap
    }

    suspend fun detachComposeView(
        bitmap: Bitmap?, previewMask: Bitmap?, block: (SparseArray<Parcelable?>) -> Unit
    ) {
        // Cancel and Close pass a null bitmap, so for them the method ends here after gestures are
        // locked.
        bitmap ?: return
        compositeImageGroup.apply {
            // return@apply leaves only this block, after which the method ends.
            val outputMatrix: Matrix = getCurrentMatrix() ?: return@apply
            val composeView = addComposeView(outputMatrix, false).also {
                it.setBitmap(bitmap)
            }

            // attachComposeView's end block sets the draw type back to 0.
            getStickerGroup().setDrawType(1)

            // Preview layout: no bottom margin, and a top margin of the preview safe area.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.bottomMargin = 0
            params.topMargin = getPreviewModeTopSafeArea()
            layoutParams = params

            getImageView().setAlpha(0f)
            composeView.awaitLayout()
            (previewMask ?: bitmap).also {
                getImageView().setImage(it)
            }

            // Read after the layout change, so it uses the preview geometry.
            val contentImageMatrix = getContentImageMatrix() ?: return@apply
            val bitmapRectF = RectF(
                0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()
            )
            val outputRectF = RectF()
            outputMatrix.mapRect(outputRectF, bitmapRectF)

            val endRect = RectF()
            contentImageMatrix.mapRect(endRect, bitmapRectF)
            // Keep the stickers at the same on-screen size after the layout change
            val scale = (endRect.width() / outputRectF.width())
            // For example, a bitmap shown 1000 px wide in the edit layout and 500 px wide in
            // preview gives a scale of 0.5.
            getStickerGroup().setScaleX(scale)
            getStickerGroup().setScaleY(scale)

            // Saved after the rescale and before the animation, and delivered synchronously to the
            // caller.
            val array = SparseArray<Parcelable?>().also {
                getIMGView().saveHierarchyState(it)
            }
            block.invoke(array)
            this@CompositeEditView.getCurrentAnimator()?.cancel()
            // The animation starts inside drawMask's callback and uses the bitmap it supplies. The
            // end block shows the image view and removes the compose view.
            bitmap.drawMask {
                val mCurrentAnimatorSet = composeView.animateTo(
                    bitmap = it,
                    endMatrix = contentImageMatrix,
                    startBlock = {},
                    endBlock = {
                        getImageView().setAlpha(1f)
                        this@CompositeEditView.removeView(composeView)
                    },
                )
                this@CompositeEditView.setCurrentAnimator(mCurrentAnimatorSet)
            }
        }
    }

    /**
     * The key is ignored. Returns the focused eraser sticker's bitmap, or null if the focus is not
     * an eraser sticker.
     */
    override fun getBitmapByKey(bitmapKey: String): Bitmap? {
        return (getCurrentFocusSticker() as? EraserStickerView)?.getEraserBitmap()
    }

    override fun addImageView(imageView: AppCompatImageView?) {
        compositeImageGroup.getContentGroup().addView(imageView)
    }

    /**
     * Start and Resume attach without a bitmap. StartWithImage disables the content view before
     * attaching.
     */
    override suspend fun dispatchEditorEvent(event: EditorEvent) {
        when (event) {
            is EditorEvent.Start -> {
                attachComposeView(null, null, null)
            }

            is EditorEvent.StartWithImage -> {
                setContentViewEnable(false)
                attachComposeView(event.bitmap, event.mask, event.onSaveState)
            }

            is EditorEvent.Resume -> {
                attachComposeView(null, null, null)
            }

            else -> super.dispatchEditorEvent(event)
        }
    }

    override fun getBackgroundGroup(): BackgroundGroupView? {
        return null
    }

    fun getBitmapVisibleRectF(): RectF? {
        return compositeImageGroup.getBitmapVisibleRectF()
    }

    /**
     * The descendant walk is skipped when stickerCount is 0, and nested ImageStickerViews are
     * counted too.
     */
    fun getComposeImageStickerCount(): Int {
        var count = 0
        if (getIMGView().stickerCount() != 0) {
            count = getIMGView().descendants
                .filter { view -> view is ImageStickerView }
                .count()
        }
        return count
    }

    override val contentView: View?
        get() = compositeImageGroup

    /**
     * Same walk as above, counting eraser and text sticker views.
     */
    fun getCompositeAllStickerCount(): Int {
        var count = 0
        if (getIMGView().stickerCount() != 0) {
            count = getIMGView().descendants
                .filter { view ->
                    view is EraserStickerView || view is IMGStickerTextView
                }
                .count()
        }
        return count
    }

    override fun getCurrentBitmapKey(): String? {
        // toString on a null receiver yields the text "null", so the result is never null.
        return getCurrentFocusSticker()?.getImgData()?.s.toString()
    }

    override fun getCurrentFilterProperty(): FilterProperty? {
        return super.getCurrentFilterProperty()
    }

    fun getCurrentFocusSticker(): ImageStickerView? {
        return getIMGView().stickerManager.focusSticker as? ImageStickerView
    }


    fun getCurrentMotionEvent(): MotionEvent? {
        return compositeImageGroup.getCurrentMotionEvent()
    }

    override fun getCurrentPhotoBitmap(): Bitmap? {
        // Null when the focused sticker is not an ImageStickerView.
        return getCurrentFocusSticker()?.getImgData()?.w
    }

    override fun getCurrentStepHashCodeKey(): Int {
        // 0 when no ImageStickerView has focus.
        return getCurrentFocusSticker()?.id ?: 0
    }

    fun getGroupMatrix(): Matrix? {
        return compositeImageGroup.getGroupMatrix()
    }

    fun getGroupScaleFactor(): Float {
        return compositeImageGroup.getGroupScaleFactor()
    }

    /**
     * The same object that getPolarityStickLayout returns, typed as a StickerGroupView.
     */
    override fun getIMGView(): StickerGroupView {
        return compositeImageGroup.getStickerGroup()
    }

    fun getLatestNonFocusSticker(): ImageStickerView? {
        return getIMGView().stickerManager.getLatestNonFocus() as? ImageStickerView
    }

    override fun getContentImageView(context: Context): ContentImageView {
        return compositeImageGroup.getContentImageView()
    }

    fun getPolarityStickLayout(): PolarityStickLayout {
        return compositeImageGroup.getStickerGroup()
    }

    /**
     * Each of the three handled actions locks gestures before detaching. Only Apply passes a
     * bitmap, and it stores the saved state in the state holder when one exists.
     */
    override suspend fun handleEditAction(editAction: EditAction) {
        when (editAction) {
            is EditAction.Cancel -> {
                compositeImageGroup.getController().settings.gesturesLocked = true
                detachComposeView(null, null) { }
            }

            is EditAction.Apply -> {
                compositeImageGroup.getController().settings.gesturesLocked = true
                detachComposeView(editAction.bitmap, editAction.mask) { result ->
                    editAction.stateHolder?.state = result
                }
            }

            is EditAction.Close -> {
                compositeImageGroup.getController().settings.gesturesLocked = true
                detachComposeView(null, null) { }
            }

            else -> {
                super.handleEditAction(editAction)
            }
        }
    }

    override fun onResetEdit() {
    }

    override fun restoreImageAlpha() {
        // Alpha is raised only when it is exactly 0; partial alpha is left alone.
        if (getIMGView().getAlpha() == 0f) {
            getIMGView().setAlpha(1f)
        }
    }

    fun setAutoToCenterMode(mode: Int) {
        compositeImageGroup.apply {
            // Mode 0 writes the controller field directly, while 1 and 2 go through the setter.
            // Any other value is ignored.
            when (mode) {
                0 -> getController().autoToCenter = 0
                1 -> setAutoToCenter(1)
                2 -> setAutoToCenter(2)
            }
        }
    }

    fun setChargeMultiFinger(enable: Boolean) {
        compositeImageGroup.setChargeMultiFinger(enable)
    }

    fun setContentViewEnable(enable: Boolean) {
        compositeImageGroup.setContentViewEnable(enable)
    }


    fun setImageStickerLimitCount(count: Int) {
        getIMGView().setStickerLimitCount(count)
    }

    fun setOnZoomViewCallBack(callBack: OnZoomViewCallBack) {
        getIMGView().setOnZoomViewCallBack(callBack)
    }

    fun setOutsideTouchHandle(handle: ((MotionEvent) -> Boolean)?) {
        compositeImageGroup.setAllowTouchOutsideHandle(handle)
    }

    fun setStickViewVisible(visible: Boolean) {
        // INVISIBLE keeps the sticker group's layout space.
        getIMGView().setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    }

    fun setStickerType(type: Int) {
        // The transitions also set this: detach sets 1, and attach's end block sets 0.
        compositeImageGroup.getStickerGroup().setDrawType(type)
    }
}
