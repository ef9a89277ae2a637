/*
 * A frame layout that stacks the main image at index 0, with the sticker layer and each mode's
 * preview above it; the image view and sticker layer are created on first request. enterPreview
 * replaces a mode's preview with a fresh one holding the event's bitmap and hides the main image.
 * exitPreview removes a preview, may put its bitmap into the main image, and shows the image again
 * once none of the checked previews remains. resetPreview drops them all. showBefore swaps in the
 * original picture while pressed and puts the current one back afterwards.
 */
package editor

import action.EditAction
import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import background.BackgroundGroupView
import com.lanbetec.photoeditor.EditorEvent
import crop.CropView
import events.HideAdjustPreview
import events.HideBlurPreview
import events.HideCropPreview
import events.HideLookupPreview
import events.PreviewEvent
import events.ShowAdjustPreview
import events.ShowBlurPreview
import events.ShowCropPreview
import events.ShowCutoutPreview
import events.ShowLookupPreview
import events.ShowOverlayPreview
import filter.FilterProperty
import host.EditorHostView
import stickergroup.StickerGroupView

// The edit view: the main image, the sticker layers and the preview each edit mode puts over them.
abstract class BaseEditView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), EditorHostView {

    override val callbacks: MutableList<() -> Unit> = ArrayList()

    /**
     * topOffset serves as both top safe areas, and panelHeight, set only through setPanelHeight,
     * serves as the bottom safe area.
     */
    var topOffset = 0
    var panelHeight = 0
        private set
    var adjustPreview: PreviewView? = null
        private set
    var lookupPreview: PreviewView? = null
        private set
    var autoCutOutView: PreviewView? = null
        private set
    var shapeCutOutView: PreviewView? = null
        private set
    var blurEffectPreview: PreviewView? = null
        private set
    var overlayPreview: PreviewView? = null
        private set
    var cropView: CropView? = null
        private set
    /**
     * Created by the first getContentImageView call and reused after that.
     */
    private var ownImageView: ContentImageView? = null
    private var textStickerView: StickerLayer? = null
    private var currentAnimator: Animator? = null
    /**
     * Holds the bitmap that was shown when showBefore first turned on, so it can be restored on
     * release; null when no before-view is in progress.
     */
    private var afterBitmap: Bitmap? = null

    open val contentView: View? get() = null

    abstract fun getIMGView(): StickerGroupView

    /**
     * The first call creates the view and inserts it through addImageView at child index 0,
     * beneath every other child. Later calls return the same view.
     */
    open fun getContentImageView(context: Context): ContentImageView {
        return ownImageView ?: ContentImageView(context).also {
            ownImageView = it
            addImageView(it)
        }
    }

    fun getImageView(): ContentImageView = getContentImageView(context)

    /**
     * Created on first use and appended as the last child, so its stacking against previews
     * depends on when it is first requested.
     */
    fun getTextStickerView(): StickerLayer {
        return textStickerView ?: StickerLayer(context).also {
            textStickerView = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Index 0 keeps the main image at the bottom of the drawing order.
     */
    open fun addImageView(imageView: AppCompatImageView?) {
        addView(imageView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    open fun removeImageView(imageView: AppCompatImageView) {
        removeView(imageView)
    }

    fun setPanelHeight(height: Int) {
        panelHeight = height
    }

    fun getPreviewModeTopSafeArea(): Int = topOffset

    fun getEditModeTopSafeArea(): Int = topOffset

    fun getEditModeBottomSafeArea(): Int = panelHeight

    fun getCurrentAnimator(): Animator? = currentAnimator

    fun setCurrentAnimator(animator: Animator?) {
        currentAnimator = animator
    }

    /**
     * Both branches add the view as the last child, so it draws above the current children. They
     * differ only in whether explicit match-parent layout params are passed.
     */
    fun addComposeView(matrix: Matrix, front: Boolean): ComposeView {
        val view = ComposeView(context, matrix)
        if (front) addView(view) else addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return view
    }

    /**
     * Every call appends a new full-size preview and hides the main image. INVISIBLE, unlike GONE,
     * keeps the image's size in the layout.
     */
    private fun newPreview(bitmap: Bitmap?): PreviewView {
        val preview = PreviewView(context)
        if (bitmap != null) preview.setBeforeImage(bitmap)
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        getImageView().visibility = View.INVISIBLE
        return preview
    }

    // Opens the preview of a mode over the main image.
    fun enterPreview(event: PreviewEvent) {
        // Each Show case first removes that mode's old preview, so only one preview per mode stays
        // attached. Any event that is not a Show type goes to exitPreview.
        when (event) {
            is ShowCropPreview -> {
                removePreview(cropView)
                cropView = CropView(context).also {
                    it.setSource(event.bitmap)
                    addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                }
                getImageView().visibility = View.INVISIBLE
            }
            is ShowAdjustPreview -> {
                removePreview(adjustPreview)
                adjustPreview = newPreview(event.bitmap)
            }
            is ShowLookupPreview -> {
                removePreview(lookupPreview)
                lookupPreview = newPreview(event.bitmap)
            }
            is ShowCutoutPreview -> {
                // Cut-out opens two previews of the same bitmap. The shape preview starts GONE, so
                // the auto preview is the one seen.
                removePreview(autoCutOutView)
                removePreview(shapeCutOutView)
                autoCutOutView = newPreview(event.bitmap)
                shapeCutOutView = newPreview(event.bitmap).also { it.visibility = View.GONE }
            }
            is ShowOverlayPreview -> {
                removePreview(overlayPreview)
                overlayPreview = newPreview(event.bitmap)
            }
            is ShowBlurPreview -> {
                removePreview(blurEffectPreview)
                // The blur preview keeps the event's bitmap as its before image and shows the
                // blurred one.
                blurEffectPreview = newPreview(event.bitmap).also { it.show(event.blurred) }
            }
            else -> exitPreview(event)
        }
    }

    // Closes a mode's preview; a bitmap given with it becomes the main image.
    fun exitPreview(event: PreviewEvent) {
        when (event) {
            is HideCropPreview -> {
                removePreview(cropView)
                cropView = null
                // For crop and adjust, a non-null bitmap in the hide event replaces the main
                // image, and setImage refits it. The lookup and blur cases leave the main image
                // unchanged.
                event.bitmap?.let { getImageView().setImage(it) }
            }
            is HideAdjustPreview -> {
                removePreview(adjustPreview)
                adjustPreview = null
                event.bitmap?.let { getImageView().setImage(it) }
            }
            is HideLookupPreview -> {
                removePreview(lookupPreview)
                lookupPreview = null
            }
            is HideBlurPreview -> {
                removePreview(blurEffectPreview)
                blurEffectPreview = null
            }
            else -> Unit
        }
        // The main image is shown only when none of these six previews remains. For example,
        // hiding adjust while a lookup preview is still open keeps the image hidden.
        if (cropView == null && adjustPreview == null && lookupPreview == null && blurEffectPreview == null &&
            autoCutOutView == null && overlayPreview == null
        ) {
            getImageView().visibility = View.VISIBLE
        }
    }

    // Removes every preview and shows the main image again.
    fun resetPreview() {
        // The views are removed first and the references cleared afterwards. clearPreview, the
        // subclass hook, runs last, once the image is visible again.
        listOf(cropView, adjustPreview, lookupPreview, autoCutOutView, shapeCutOutView, blurEffectPreview, overlayPreview)
            .forEach { removePreview(it) }
        cropView = null
        adjustPreview = null
        lookupPreview = null
        autoCutOutView = null
        shapeCutOutView = null
        blurEffectPreview = null
        overlayPreview = null
        getImageView().visibility = View.VISIBLE
        clearPreview()
    }

    private fun removePreview(view: View?) {
        if (view != null) removeView(view)
    }

    /**
     * A null bitmap or a missing adjust preview is ignored.
     */
    open fun setAdjustBitmap(bitmap: Bitmap?) {
        if (bitmap != null) adjustPreview?.show(bitmap)
    }

    open fun setLookupBitmap(bitmap: Bitmap?) {
        if (bitmap != null) lookupPreview?.show(bitmap)
    }

    // While pressed, shows the picture as it was before the open edit (or the opened photo).
    fun showBefore(before: Boolean, original: Bitmap?) {
        // If an adjust or lookup preview is open (adjust takes precedence), that preview toggles
        // itself. Otherwise the main image's bitmap is swapped.
        val preview = adjustPreview ?: lookupPreview
        if (preview != null) {
            preview.showBefore(before)
            return
        }
        val image = getImageView()
        if (before) {
            // The bitmap is saved only once, so a second before = true call does not overwrite it
            // with the original that is now on screen.
            if (afterBitmap == null) afterBitmap = image.getCurrentBitmap()
            image.setImage(original)
        } else {
            // Release restores the saved bitmap and clears it. With nothing saved, the image keeps
            // whatever it shows.
            afterBitmap?.let { image.setImage(it) }
            afterBitmap = null
        }
    }

    open fun clearPreview() {}

    open fun bringIMGViewToFront() {
        // Moves the sticker group to the end of the child list, so it draws above every child
        // present at the time of the call.
        bringChildToFront(getIMGView())
    }

    /**
     * topOffset is not used here; the result is a copy of the image matrix, or null when there is
     * no bitmap.
     */
    open fun getPreviewMatrix(topOffset: Int): Matrix? = getImageView().getCurrentMatrix()

    open suspend fun dispatchEditorEvent(event: EditorEvent) {}

    open suspend fun handleEditAction(editAction: EditAction) {}

    open fun getBackgroundGroup(): BackgroundGroupView? = null

    open fun getBitmapByKey(bitmapKey: String): Bitmap? = null

    open fun getCurrentBitmapKey(): String? = null

    open fun getCurrentFilterProperty(): FilterProperty? = null

    open fun getCurrentPhotoBitmap(): Bitmap? = getImageView().getCurrentBitmap()

    open fun getCurrentStepHashCodeKey(): Int = 0

    open fun onResetEdit() {}

    open fun restoreImageAlpha() {}
}
