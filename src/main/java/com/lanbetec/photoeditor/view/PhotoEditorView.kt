package com.lanbetec.photoeditor.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.drawToBitmap
import androidx.core.view.updateLayoutParams
import aspect.AspectRatio
import aspect.AspectRatioPresets
import com.lanbetec.photoeditor.EditAction
import com.lanbetec.photoeditor.EditEvent
import command.DetachCommand
import crop.CropState
import crop.CropView
import cropresult.CropData
import cutout.CutOutViewGroup
import editor.ImageStickerView
import editor.PhotoEditorHost
import editor.PhotoImageView
import editor.StickerLayer
import graphics.copyMatrix
import hsl.HslConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import perspective.PerspectiveController
import preview.TextSticker
import retouch.RetouchViewGroup
import util.awaitLayout
import util.configurePreview
import util.createHslFilter
import util.doOnBitmap

/**
 * 图片编辑预览 View：管理各编辑模式下挂载的子 View，以及切换时的过渡动画
 */
class PhotoEditorView(context: Context, attrs: AttributeSet?) :
    PhotoEditorHost(context, attrs, 0) {

    /**
     * Bottom margin given to each mode view (filter, HSL, LUT, text, retouch, crop) so it ends
     * above the bottom controls; the cutout view gets this value minus backRadius.
     * setEditModeBottomSafeArea re-applies it only to a crop view that is already attached.
     */
    private var editModeBottomSafeArea = 0

    /**
     * Top offset applied as topMargin to imageView only. Mode views and animation layers use
     * topMargin 0, so previewMatrix and previewRectF add this offset themselves to reach the
     * photo's real on-screen position.
     */
    private var previewModeTopSafeArea = 0

    /**
     * These three crop results are read from the attached crop view and are null whenever cropView
     * is null, for example before attachRotateView finishes or after a crop detach.
     */
    override val croppedData: CropData?
        get() = cropView?.croppedDataNew
    override val cropData: CropData?
        get() = cropView?.cropData

    override val perspectiveCropData: CropData?
        get() = cropView?.cropDataAfterPerspective

    /**
     * Slot for the one running transition. Each new transition cancels the previous one before
     * storing its own, so two transitions never change the same views' alpha at the same time.
     */
    private var currentAnimator: Animator? = null

    /**
     * Adds imageView first and textStickerView second, so the sticker layer draws over the photo
     * and every mode view added later stacks above both.
     */
    init {
        val photoImageView = PhotoImageView(context)
        photoImageView.setCutout(false)
        configurePreview(photoImageView)
        photoImageView.reseff = true
        photoImageView.enableClickFling = true
        imageView = photoImageView
        // Fixes the direction to LTR so that RTL locales do not mirror the layout that the
        // left/top based rect and matrix math here relies on.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        addView(imageView)
        val params = imageView.layoutParams
        params as FrameLayout.LayoutParams
        // Both dimensions use -1, the same value as MATCH_PARENT, so the photo view fills this
        // container.
        params.width = -1
        params.height = -1
        imageView.layoutParams = params

        addView(textStickerView)
    }

    /**
     * Sets the decoded bitmap as the adjust preview's before image through doOnBitmap; nothing is
     * set while adjustPreview is null.
     */
    override fun setAdjustBitmap(bitmap: Bitmap?) {
        doOnBitmap(bitmap) {
            adjustPreview?.setBeforeImage(it)
        }
    }

    /**
     * 生成带有文字贴图的bitmap
     * **/
    override suspend fun saveBitmapWithText(): Bitmap? {
        withContext(Dispatchers.Main) {
            val imgView = textStickerView.imgView
            val stickerManager = imgView.stickerManager
            stickerManager.currentSticker?.finishEditing()
            val stickers = stickerManager.stickers
            // Ends editing on the current sticker and on any other unfinished sticker, then
            // reselects the current one and notifies the listener so that the state changes are
            // reported before drawing.
            if (stickers.isNotEmpty()) {
                for (sticker in stickers) {
                    if (!sticker.isEditingFinished()) {
                        sticker.finishEditing()
                    }
                }
            }
            val manager = imgView.stickerManager
            manager.select(manager.currentSticker)
            imgView.stickerListener?.onChanged()
        }
        // Falls back to imageView when no text preview is attached.
        val view = textPreview ?: imageView
        val outBitmap = view.currentBitmap ?: return null
        val bitmap = Bitmap.createBitmap(
            outBitmap.width, outBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(outBitmap, 0f, 0f, null)
        val outBitmapRect = view.bitmapVisibleFrame
        if (outBitmapRect != null) {
            // Output pixels per screen pixel, taken from the heights. Example: a 3000 px tall
            // bitmap shown in a frame 1000 px tall gives 3. The same factor is used for both axes.
            val scale = outBitmap.height / outBitmapRect.height() //算出实际输出图片大小的比值
            val matrix = Matrix()
            // Scaling about the frame's own top-left leaves left and top unchanged. Example: frame
            // (100, 200, 500, 1200) at scale 3 becomes (100, 200, 1300, 3200), so the translate
            // below still uses screen coordinates.
            matrix.setScale(scale, scale, outBitmapRect.left, outBitmapRect.top)
            matrix.mapRect(outBitmapRect)
            // The translate and the scale together map a screen point p to scale × (p − frame
            // top-left). With left 100, top 200 and scale 3, the frame corner (500, 1200) lands at
            // (1200, 3000), which is the full bitmap size.
            canvas.translate(-outBitmapRect.left, -outBitmapRect.top)
            canvas.scale(
                scale,
                scale,
                outBitmapRect.left,
                outBitmapRect.top
            )
            // The sticker layer draws in screen coordinates, and the transform above places those
            // coordinates onto the output pixels.
            textStickerView.draw(canvas)
        }
        return bitmap
    }

    /**
     * Reapplies the adjust preview's cached current image as its before image; does nothing when
     * there is no adjust preview or no cached image.
     */
    override fun refreshAdjustPreview() {
        adjustPreview?.apply {
            cacheCurrentImage?.let { bitmap ->
                beforeImageView?.setImage(bitmap)
            }
        }
    }

    override fun setLookupPreviewBitmap(lookupBitmap: Bitmap?, lutDuration: Long) {
        doOnBitmap(lookupBitmap) { bitmap ->
            lookupPreview?.apply {
                // A positive lutDuration creates a LutTask for this bitmap. Zero or a negative
                // value leaves the task null, which clears any pending task.
                val task = if (lutDuration > 0L)
                    LutTask(rootDir, bitmap, lutDuration, false) else null
                // Called before pendingTask is replaced, so it acts on the preview's state from
                // before the new task.
                cvtTask(true)
                pendingTask = task
                updateImage(bitmap, 0)
            }
        }

    }

    /**
     * Replaces the adjust preview with a new ImageStickerView that renders afterBitmap through an
     * HSL filter. The new view stays hidden while an animation layer shows beforeBitmap moving
     * from the old view's matrix to the new view's matrix. The new view is revealed when that
     * transition ends.
     */
    override suspend fun updateGPUImageByHsl(
        beforeBitmap: Bitmap?,
        afterBitmap: Bitmap?,
        hsl: HslConfig?
    ) {
        // Captured before the old view is removed below, so the transition can start from where
        // the image was displayed.
        val matrix = adjustPreview?.currentMatrix?.let { copyMatrix(it) }
        val oldView = adjustPreview
        // 先创建新View
        val newView = ImageStickerView(context)

        newView.alpha = 0f
        addView(newView)

        // Created after newView has been added, so the animation layer stacks above it.
        val imageAdjustAnimationView = createAnimationView(matrix)
        imageAdjustAnimationView.setBitmap(beforeBitmap)

        (newView.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            params.bottomMargin = editModeBottomSafeArea
            params.topMargin = 0
            newView.layoutParams = params
        }

        // Waits for layout so newView has a size before loadBitmap, and so its currentMatrix is
        // meaningful when read below.
        awaitLayout(this)

        // GPUImageView绘制bitmap
        newView.loadBitmap(afterBitmap, true)

        val gpuImage = createHslFilter(context, hsl)
        val gpuImageView = newView.gpuImageView
        gpuImageView?.setFilter(gpuImage)
        gpuImageView?.requestRender()

        // The host's currentBitmap records the unfiltered beforeBitmap, not the filtered result.
        currentBitmap = beforeBitmap

        // The transition's target: where the new view displays the bitmap after layout.
        val afterMatrix = newView.currentMatrix?.let { copyMatrix(it) }

        // The old view is removed at once; the animation layer covers the gap until the new view
        // is revealed.
        oldView?.setAlpha(0f)
        removeView(oldView)

        // 加入动画
        currentAnimator?.cancel()
        // onStart keeps newView hidden; onEnd removes the layer and shows newView, so the two
        // never appear at the same time.
        currentAnimator = imageAdjustAnimationView.playTransition(
            beforeBitmap, afterMatrix,
            { newView.alpha = 0f },
            {
                removeView(imageAdjustAnimationView)
                newView.alpha = 1f
            },
        )

        // 绑定View对象
        adjustPreview = newView
    }

    /**
     * Flips are applied to both the perspective item (when present) and the crop view, which keeps
     * them in step. Rotate only sets the crop view's degree. Every case does nothing without a
     * crop view, and all other actions are ignored.
     */
    fun handleEditAction(action: EditAction) {
        when (action) {
            is EditAction.FlipHorizontal -> {
                cropView?.also { cropView ->
                    cropView.item?.also { imgData ->
                        imgData.flipHorizontal()
                    }
                    cropView.flipHorizontal()
                }

            }
            is EditAction.FlipVertical -> {
                cropView?.also { cropView ->
                    cropView.item?.also { imgData ->
                        imgData.flipVertical()
                    }
                    cropView.flipVertical()
                }
            }
            is EditAction.Rotate -> {
                cropView?.setDegree(action.degree)
            }
            else -> {}
        }
    }

    /**
     * Routes each event to its attach method. Filter and Lookup share the LUT preview path.
     * Retouch passes no view with refresh false, so attachRetouchView adds nothing and only clears
     * an existing retouch group.
     */
    override suspend fun handleEvent(event: EditEvent?) {
        when (event) {
            is EditEvent.GPUImage -> attachGPUImage(event.bitmap)
            is EditEvent.TextPreview -> attachTextPreview(event.bitmap, event.textBitmap)
            is EditEvent.Retouch -> attachRetouchView(null, false, null)
            is EditEvent.Lookup -> attachLookupPreview(event.bitmap)
            is EditEvent.CutOut -> attachCutOutView(event.bitmap)
            is EditEvent.Rotate -> attachRotateView(event.bitmap, event.withPerspective)
            is EditEvent.Filter -> attachLookupPreview(event.bitmap)
            else -> {}
        }
    }

    override suspend fun handleCommand(command: DetachCommand?) {
        when (command) {
            is DetachCommand.GPUImage -> detachGPUImage(command.bitmap)
            is DetachCommand.TextPreview -> {
                val bitmap = command.bitmap
                if (bitmap == null) {
                    removeView(textPreview)
                    textPreview = null
                } else {
                    val animView = EditorSaveAnimatorView(context)
                    addView(animView)
                    animView.updateLayoutParams {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    currentAnimator?.cancel()
                    // Already shifted by the top safe area, matching where imageView sits on
                    // screen.
                    val targetRect = previewRectF
                    val startFrame = textPreview?.bitmapVisibleFrame
                    animView.offsetX = 0f
                    animView.offsetY = 0f
                    animView.bitmapRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    val startRect = animView.startRect
                    // When the text preview has no visible frame, startRect and currentRect keep
                    // whatever values the animator view already holds.
                    if (startFrame != null) {
                        startRect.set(startFrame)
                    }
                    if (startFrame != null) {
                        animView.currentRect.set(startFrame)
                    }
                    animView.bitmap = bitmap
                    animView.drawRect.set(
                        0f, 0f, bitmap.width.toFloat(),
                        animView.bitmap!!.height.toFloat()
                    )
                    animView.targetRect = targetRect
                    animView.invalidate()

                    // Each edge has its own animator writing into currentRect. Example: a start
                    // top of 0 and a target top of 120 move currentRect.top from 0 to 120 over the
                    // animation, while the other edges move independently.
                    val topAnimator = ValueAnimator.ofFloat(startRect.top, animView.targetRect!!.top)
                    topAnimator.addUpdateListener {
                        animView.currentRect.top = it.animatedValue as Float
                        animView.invalidate()
                    }
                    val bottomAnimator = ValueAnimator.ofFloat(startRect.bottom, animView.targetRect!!.bottom)
                    bottomAnimator.addUpdateListener {
                        animView.currentRect.bottom = it.animatedValue as Float
                        animView.invalidate()
                    }
                    val leftAnimator = ValueAnimator.ofFloat(startRect.left, animView.targetRect!!.left)
                    leftAnimator.addUpdateListener {
                        animView.currentRect.left = it.animatedValue as Float
                        animView.invalidate()
                    }
                    val rightAnimator = ValueAnimator.ofFloat(startRect.right, animView.targetRect!!.right)
                    rightAnimator.addUpdateListener {
                        animView.currentRect.right = it.animatedValue as Float
                        animView.invalidate()
                    }
                    val animatorSet = AnimatorSet()
                    animView.isAnimating = true
                    // Carries no value of its own; it only invalidates the view on every frame
                    // alongside the edge animators.
                    val progressAnimator = ValueAnimator.ofFloat(0f, 1f)
                    progressAnimator.duration = progressAnimator.duration
                    progressAnimator.addUpdateListener { animView.invalidate() }
                    animatorSet.playTogether(
                        topAnimator, bottomAnimator, leftAnimator, rightAnimator, progressAnimator
                    )
                    // The photo stays hidden while the animator view shows the image, and is
                    // revealed with the sticker layer when the set ends.
                    animatorSet.doOnStart {
                        imageView.alpha = 0f
                    }
                    animatorSet.doOnEnd {
                        removeView(animView)
                        imageView.alpha = 1f
                        textStickerView.alpha = 1f
                    }
                    animatorSet.start()
                    // Stored so the next transition cancels this set. AnimatorSet.cancel still
                    // runs the end listeners, so the animator view is removed and the alphas are
                    // restored.
                    currentAnimator = animatorSet
                    removeView(textPreview)
                    textPreview = null
                }
            }
            is DetachCommand.Retouch -> detachRetouchView()
            is DetachCommand.Lookup -> detachLookupPreview()
            is DetachCommand.CutOut -> {
                // The matrix is captured before the cutout group is removed below. The transition
                // goes from the cutout's placement back to the photo's preview placement, using
                // imageView's current bitmap.
                val matrix = cutOutViewGroup?.currentMatrix?.let { copyMatrix(it) }
                val animView = createAnimationView(matrix)
                currentAnimator?.cancel()
                doOnBitmap(imageView.currentBitmap) { bitmap ->
                    currentAnimator = animView.playTransition(
                        bitmap, previewMatrix,
                        {
                            imageView.alpha = 0f
                            textStickerView.alpha = 0f
                        },
                        {
                            removeView(animView)
                            imageView.alpha = 1f
                            textStickerView.alpha = 1f
                        },
                    )
                }
                removeView(cutOutViewGroup)
                cutOutViewGroup = null
            }
            is DetachCommand.Crop -> {
                // The crop view's bitmap matrix and perspective item are handed to the animation
                // layer before the crop view is removed. The layer then animates the crop bitmap
                // back to previewMatrix, with the photo and stickers hidden until it ends.
                val matrix = cropView?.bitmapMatrix?.let { copyMatrix(it) }
                val animView = createAnimationView(matrix)
                if (cropView?.item != null) {
                    animView.perspectiveController = cropView?.item
                }
                currentAnimator?.cancel()
                currentAnimator = animView.playTransition(
                    cropView?.bitmap, previewMatrix,
                    {
                        imageView.alpha = 0f
                        textStickerView.alpha = 0f
                    },
                    {
                        removeView(animView)
                        imageView.alpha = 1f
                        textStickerView.alpha = 1f
                    },
                )
                removeView(cropView)
                cropView = null
            }
            is DetachCommand.Filter -> detachLookupPreview()
            else -> {}
        }
    }

    /**
     * The new value is applied at once only to an existing crop view; other mode views pick it up
     * the next time they are attached.
     */
    override fun setEditModeBottomSafeArea(bottomSafeArea: Int) {
        editModeBottomSafeArea = bottomSafeArea
        cropView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.bottomMargin = bottomSafeArea
        }
    }


    /**
    * @description 获取图片预览View的可视矩阵
    * @return android.graphics.Matrix
    */
    private val previewMatrix: Matrix?
        get() = imageView.currentMatrix?.let { copyMatrix(it) }
            ?.apply {
                postTranslate(0f, previewModeTopSafeArea.toFloat())
            }

    /**
    * @description 图片预览View的可视矩形
    * @return android.graphics.RectF
    */
    private val previewRectF: RectF?
        get() {
            val rect = imageView.bitmapVisibleFrame
            rect?.offset(0f, previewModeTopSafeArea.toFloat())
            return rect
        }

    /**
    * 构造过渡动画 View
    */
    fun createAnimationView(matrix: Matrix?): StickerLayer {
        val stickerLayer = StickerLayer(context)
        stickerLayer.setAnimationBitmapMatrix(matrix)
        addView(stickerLayer)
        stickerLayer.updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return stickerLayer
    }


    /**
    * 抠图，呼出抠图界面
    */
    suspend fun attachCutOutView(origin: Bitmap?) {
        try {
            val cutoutView = CutOutViewGroup(context)
            addView(cutoutView)
            (cutoutView.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reduced by backRadius, so this view extends that much lower than the other mode
                // views. Example: a safe area of 200 with a radius of 24 gives 176.
                params.bottomMargin = editModeBottomSafeArea - backRadius
                params.topMargin = 0
                cutoutView.layoutParams = params
            }

            awaitLayout(this)

            val onStart = { imageView.alpha = 0f }
            // Set after layout so that currentMatrix, read as the transition target, fits the
            // laid-out size.
            cutoutView.setImage(origin)

            val imageAdjustAnimationView = createAnimationView(previewMatrix)

            currentAnimator?.cancel()
            currentAnimator = imageAdjustAnimationView.playTransition(
                origin,
                cutoutView.currentMatrix,
                { onStart() },
                {
                    removeView(imageAdjustAnimationView)
                    cutoutView.alpha = 1f
                }
            )
            // 绑定View对象
            cutOutViewGroup = cutoutView
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
    * 滤镜，呼出滤镜页面
    */
    suspend fun attachGPUImage(origin: Bitmap?) {
        val newView = ImageStickerView(context)
        newView.alpha = 0f
        // 添加 View
        addView(newView)

        val imageAdjustAnimationView = createAnimationView(previewMatrix)
        imageAdjustAnimationView.setBitmap(origin)


        (newView.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.bottomMargin = editModeBottomSafeArea
            params.topMargin = 0
            newView.layoutParams = params
        }

        awaitLayout(this)

        // Loaded only after layout so the view's matrix is computed for its final size before it
        // is read below.
        newView.loadBitmap(origin, true)

        val newMatrix = newView.currentMatrix?.let { copyMatrix(it) }

        // The host's currentBitmap records the bitmap being edited in this mode.
        currentBitmap = origin

        currentAnimator?.cancel()
        currentAnimator = imageAdjustAnimationView.playTransition(
            origin, newMatrix,
            { imageView.alpha = 0f },
            {
                removeView(imageAdjustAnimationView)
                newView.alpha = 1f
            },
        )

        // 绑定新的顶层View对象
        adjustPreview = newView
    }

    /**
     * 挂载 LUT 预览
     */
    suspend fun attachLookupPreview(origin: Bitmap?) {
        val preview = TextSticker(context, null)
        configurePreview(preview)
        preview.reseff = true
        preview.enableClickFling = true
        addView(preview)
        preview.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomMargin = editModeBottomSafeArea
            topMargin = 0
        }
        awaitLayout(this)
        attachPreview(preview, origin, onStart = { textStickerView.alpha = 0f })
        lookupPreview = preview
    }

    /**
     * 把图片设置到预览 View 上，并从当前预览位置过渡过去
     */
    private fun attachPreview(
        preview: TextSticker,
        bitmap: Bitmap?,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
    ) {
        preview.setImage(bitmap)
        val animView = createAnimationView(previewMatrix)
        currentAnimator?.cancel()
        currentAnimator = animView.playTransition(
            bitmap, preview.currentMatrix,
            {
                imageView.alpha = 0f
                onStart?.invoke()
            },
            {
                removeView(animView)
                preview.alpha = 1f
                onEnd?.invoke()
            },
        )
    }

    /**
     * 挂载修图 View；refresh 为 true 时只刷新已有的修图 View
     */
    suspend fun attachRetouchView(origin: Bitmap?, refresh: Boolean, retouchView: RetouchViewGroup?) {
        try {
            if (refresh) {
                retouchViewGroup?.refresh()
                return
            }
            val oldView = retouchViewGroup
            var newView: RetouchViewGroup? = null
            if (retouchView != null) {
                addView(retouchView)
                retouchView.alpha = 0f
                retouchView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomMargin = editModeBottomSafeArea
                    topMargin = 0
                }
                awaitLayout(this)

                val onStart = { imageView.alpha = 0f }
                // Refreshed after layout so that currentMatrix, read as the transition target, is
                // up to date.
                retouchView.refresh()
                val animView = createAnimationView(previewMatrix)
                currentAnimator?.cancel()
                currentAnimator = animView.playTransition(
                    origin, retouchView.currentMatrix,
                    { onStart() },
                    {
                        removeView(animView)
                        retouchView.alpha = 1f
                    },
                )
                newView = retouchView
            }
            // Assigned even when retouchView is null, which clears the field.
            retouchViewGroup = newView
            if (oldView != null) {
                oldView.alpha = 0f
                removeView(oldView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 挂载裁剪/旋转 View
     */
    suspend fun attachRotateView(origin: Bitmap?, withPerspective: Boolean) {
        try {
            val newCropView = CropView(context)
            newCropView.alpha = 0f
            addView(newCropView)
            newCropView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomMargin = editModeBottomSafeArea
                topMargin = 0
            }
            awaitLayout(this)

            if (withPerspective) {
                val controller = PerspectiveController(context, newCropView)
                controller.attachBitmap(origin)
                newCropView.item = controller
            }
            // Assigned before bitmapMatrix is read as the transition target in the next call.
            newCropView.bitmap = origin
            val animView = createAnimationView(previewMatrix)
            currentAnimator?.cancel()
            currentAnimator = animView.playTransition(
                origin, newCropView.bitmapMatrix,
                { imageView.alpha = 0f },
                {
                    removeView(animView)
                    newCropView.alpha = 1f
                },
            )
            // cropState receives its new value after the crop view has been given it.
            newCropView.setCropState(cropState)
            newCropView.setCropHistory(cropHistory)
            cropState.value = CropState(false, 2)
            imageView.alpha = 0f
            cropView = newCropView
        } catch (e: Exception) {
        }
    }

    /**
     * 挂载文字预览
     */
    suspend fun attachTextPreview(origin: Bitmap?, textBitmap: Bitmap?) {
        val preview = TextSticker(context, null)
        configurePreview(preview)
        preview.isEnabled = false
        addView(preview)
        textStickerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomMargin = editModeBottomSafeArea
            topMargin = 0
        }
        textStickerView.imgView.setDrawType(0)
        // Resets any scale left on the sticker view to 1 before it receives the new bitmap.
        textStickerView.imgView.scaleX = 1f
        textStickerView.imgView.scaleY = 1f
        textStickerView.alpha = 0f
        // Clears imageView's draw and click callbacks while the text preview is active.
        imageView.setOnDrawCallback(null)
        imageView.setPerformClickCallback(null)
        preview.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomMargin = editModeBottomSafeArea
            topMargin = 0
        }
        awaitLayout(this)
        textStickerView.setBitmap(origin)
        attachPreview(preview, origin, onEnd = { textStickerView.alpha = 1f })
        textPreview = preview
    }

    /**
     * Sets the decoded bitmap on the main photo view through doOnBitmap.
     */
    override fun updatePhotoBitmap(bitmap: Bitmap?) {
        doOnBitmap(bitmap) { imageView.setImage(it) }
    }

    /**
     * Every ACTION_DOWN first calls setAllStickViewClick(false) on the sticker view, before the
     * normal dispatch lets a child handle the touch. Other actions pass straight through.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            textStickerView.imgView.setAllStickViewClick(false)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 应用编辑后移除裁剪 View
     */
    override suspend fun detachCropViewByApplyEdit(bitmap: Bitmap?) {
        updatePhotoBitmap(bitmap)
        val tempCropView = CropView(context)
        // Index 0 places the temporary view under imageView and every other child, so it is not
        // seen during its layout pass.
        addView(tempCropView, 0)
        tempCropView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomMargin = editModeBottomSafeArea
            topMargin = 0
        }
        awaitLayout(this)
        tempCropView.bitmap = bitmap
        // Read after the bitmap is set and before the temporary view is removed.
        val matrix = copyMatrix(tempCropView.bitmapMatrix)
        removeView(tempCropView)
        val animView = createAnimationView(matrix)
        currentAnimator?.cancel()
        currentAnimator = animView.playTransition(
            bitmap, previewMatrix,
            {
                imageView.alpha = 0f
                textStickerView.alpha = 0f
            },
            {
                removeView(animView)
                imageView.alpha = 1f
                textStickerView.alpha = 1f
            },
        )
        removeView(cropView)
        cropView = null
    }

    override val adjustBitmapMatrix: Matrix?
        get() = adjustPreview?.currentMatrix?.let { copyMatrix(it) }

    /**
     * Falls back to the free ratio preset when no crop view is attached.
     */
    override val aspectRatio: AspectRatio
        get() = cropView?.aspectRatio ?: AspectRatioPresets.FREE

    override val bitmapVisibleFrame: RectF?
        get() = imageView.bitmapVisibleFrame

    override val currentPhotoBitmap: Bitmap?
        get() = imageView.currentBitmap

    /**
     * Takes a snapshot of this whole view, including any mode and animation views drawn at that
     * moment, and cuts out the photo's visible frame. It returns null when imageView reports no
     * frame.
     */
    override val mergeBitmap: Bitmap?
        get() {
            val photoView = imageView
            val frame = photoView.bitmapVisibleFrame ?: return null
            // Converts the frame from imageView coordinates to this view's snapshot by adding
            // imageView's padding and top margin and this view's padding.
            // Example: an imageView top margin of 120 with no padding shifts the frame down 120.
            val imageTop = photoView.paddingTop +
                ((photoView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            val top = paddingTop + imageTop
            frame.offset(
                0f,
                top.toFloat()
            )
            // The output size is truncated while the source rect is rounded outward. Example: a
            // frame from 10.4 to 410.6 gives an output width of 400 but a source span of 10 to
            // 411, so a slightly larger area is scaled in. A frame less than 1 px in either
            // dimension gives a size of 0, which makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(
                frame.width().toInt(), frame.height().toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // drawToBitmap requires this view to be laid out.
            val viewBitmap = drawToBitmap()
            val rect = Rect()
            frame.roundOut(rect)
            canvas.drawBitmap(
                viewBitmap, rect,
                Rect(0, 0, frame.width().toInt(), frame.height().toInt()), null
            )
            return bitmap
        }

    /**
     * The perspective, rotate and scroll values below all read 0 when no crop view is attached.
     */
    override val perspectiveHorizontal: Float
        get() = cropView?.perspectiveHorizontal ?: 0f

    override val perspectiveHorizontalReal: Float
        get() = cropView?.perspectiveHorizontalReal ?: 0f

    override val perspectiveVertical: Float
        get() = cropView?.perspectiveVertical ?: 0f

    override val perspectiveVerticalReal: Float
        get() = cropView?.perspectiveVerticalReal ?: 0f

    override val rotateDegree: Float
        get() = cropView?.rotateDegree ?: 0f

    override val scrollDegree: Float
        get() = cropView?.scrollDegree ?: 0f

    /**
     * Returns false when no crop view is attached.
     */
    override fun isCropModified(): Boolean {
        return cropView?.isModified() ?: false
    }

    /**
     * True when the crop view has a rotation that is not a multiple of 360, a nonzero scroll
     * angle, or either flip. Example: 360 and −720 count as untransformed, 90 counts as
     * transformed. Without a crop view it returns false.
     */
    override fun isTransformed(): Boolean {
        val crop = cropView
        var transformed = false
        if (crop != null) {
            val degree = crop.currentDegree
            if (degree != 0f && degree % 360f != 0f || crop.scrollAngle != 0f ||
                crop.isFlipHorizontal || crop.isFlipVertical
            ) {
                transformed = true
            }
        }
        return transformed
    }

    override fun clearTextStickers() {
        // Removes the sticker view's text view when it has one, then removes all of its child
        // views.
        val textView = textStickerView.imgView.textView
        if (textView != null) {
            textStickerView.imgView.removeSticker(textView)
        }
        textStickerView.imgView.removeAllViews()
    }

    /**
     * 重置裁剪：没有旋转、翻转和透视时只恢复自由比例，否则播放复原动画
     */
    override fun resetCrop() {
        cropState.value = CropState(false, 2)
        val crop = cropView
        if (crop == null || crop.canReset()) {
            val current = cropView
            if (current != null) {
                val degree = current.currentDegree
                if ((degree == 0f || degree % 360 == 0f) && current.scrollAngle == 0f &&
                    current.horizontalTransform == 0f && current.verticalTransform == 0f &&
                    !current.isFlipVertical && !current.isFlipHorizontal
                ) {
                    cropView?.aspectRatio = AspectRatioPresets.FREE
                    return
                }
            }
            // Returns when there is no crop view or no bitmap, so the branch without a crop view
            // ends here, after the cropState reset.
            val bitmap = cropView?.bitmap ?: return
            val showCorner = cropView?.showCorner ?: false
            val isCrop = cropView?.mIsCrop ?: false
            val hasPerspective = cropView?.item != null
            val matrix = cropView?.bitmapMatrix?.let { copyMatrix(it) }
            val animView = createAnimationView(matrix)
            if (cropView?.item != null) {
                animView.perspectiveController = cropView?.item
            }
            removeView(cropView)
            cropView = null
            currentAnimator?.cancel()
            // Launched in a new MainScope because attachRotateView suspends while onReset is a
            // plain callback. The saved corner and crop flags are restored on the new crop view,
            // then the animation layer is removed.
            val onReset: () -> Unit = {
                MainScope().launch {
                    attachRotateView(bitmap, hasPerspective)
                    cropView?.showCorner = showCorner
                    cropView?.setIsCrop(isCrop)
                    removeView(animView)
                }
            }
            var animatorSet: AnimatorSet? = null
            val controller = animView.perspectiveController
            // With a perspective controller, onReset is handed to the controller's reset animator,
            // which also redraws the layer on each update. Without one, onReset runs at once.
            if (controller != null) {
                animatorSet = controller.createResetAnimator(onReset) { animView.invalidate() }
                animatorSet?.start()
            } else {
                onReset()
            }
            // Null when there is no controller, so no cancelled animator stays referenced.
            currentAnimator = animatorSet
        }
    }

    override fun setCropAspectRatio(aspectRatio: AspectRatio) {
        cropView?.aspectRatio = aspectRatio
    }

    override fun setCropRectChangedListener(listener: (RectF) -> Unit) {
        cropView?.setObserveCropRectOnOriginalBitmapChanged(listener)
    }

    override fun setDegreeByScroll(degree: Float) {
        cropView?.setDegreeByScroll(degree)
    }

    /**
     * Crop mode and corner visibility are always set to the same value.
     */
    override fun setIsCrop(isCrop: Boolean) {
        cropView?.setIsCrop(isCrop)
        cropView?.showCorner = isCrop
    }

    override fun setLookupBitmap(bitmap: Bitmap?) {
        doOnBitmap(bitmap) {
            lookupPreview?.setImage(it)
        }
    }

    /**
     * Stores the offset and applies it as imageView's top margin. previewMatrix and previewRectF
     * read the same field, so transitions follow the new position.
     */
    override fun setPreviewModeTopSafeArea(topSafeArea: Int) {
        previewModeTopSafeArea = topSafeArea
        imageView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = topSafeArea
        }
    }

    override fun setShowCropCenterLine(show: Boolean) {
        cropView?.setShowCenterLine(show)
    }

    override fun setShowCropCenterLineInFreeAspect(show: Boolean) {
        cropView?.setShowCenterLineInFreeAspect(show)
    }

    override fun setShowGrid(show: Boolean) {
        cropView?.setShowGrid(show)
    }

    override fun setTransformH(value: Float) {
        cropView?.setTransformH(value)
    }

    override fun setTransformV(value: Float) {
        cropView?.setTransformV(value)
    }

    /**
     * 移除滤镜预览，过渡回原图
     */
    suspend fun detachGPUImage(origin: Bitmap?) {
        val matrix = adjustPreview?.currentMatrix?.let { copyMatrix(it) }
        val animView = createAnimationView(matrix)
        animView.setBitmap(origin)
        awaitLayout(this)
        removeView(adjustPreview)
        adjustPreview = null
        currentAnimator?.cancel()
        currentAnimator = animView.playTransition(
            origin, previewMatrix,
            {
                imageView.alpha = 0f
                textStickerView.alpha = 0f
            },
            {
                removeView(animView)
                imageView.alpha = 1f
                textStickerView.alpha = 1f
            },
        )
    }

    /**
     * 移除 LUT 预览，过渡回原图
     */
    fun detachLookupPreview() {
        // The current LUT preview's placement is captured as the transition's start.
        val matrix = lookupPreview?.currentMatrix?.let { copyMatrix(it) }
        val animView = createAnimationView(matrix)
        currentAnimator?.cancel()
        // When the LUT preview has no bitmap, the method stops after cancelling the running
        // transition, and the preview stays attached.
        if (lookupPreview?.currentBitmap == null) {
            return
        }
        currentAnimator = animView.playTransition(
            lookupPreview?.currentBitmap, previewMatrix,
            {
                imageView.alpha = 0f
                textStickerView.alpha = 0f
            },
            {
                removeView(animView)
                imageView.alpha = 1f
                textStickerView.alpha = 1f
            },
        )
        // Removed right after the transition starts; the animation layer shows its bitmap until
        // the photo is revealed.
        removeView(lookupPreview)
        lookupPreview = null
    }

    /**
     * 销毁并移除修图 View，过渡回原图
     */
    suspend fun detachRetouchView() {
        val animView = createAnimationView(retouchViewGroup?.currentMatrix)
        animView.setBitmap(null)
        awaitLayout(this)
        val group = retouchViewGroup
        if (group != null) {
            Log.d("EditorDebug", "start destroy retouch")
            group.destroy()
            Log.d("EditorDebug", "end destroy retouch")
        }
        Log.d("EditorDebug", "start removeView retouch")
        removeView(retouchViewGroup)
        retouchViewGroup = null
        currentAnimator?.cancel()
        currentAnimator = animView.playTransition(
            null, previewMatrix,
            {
                imageView.alpha = 0f
                textStickerView.alpha = 0f
            },
            {
                removeView(animView)
                imageView.alpha = 1f
                textStickerView.alpha = 1f
            },
        )
    }
}
