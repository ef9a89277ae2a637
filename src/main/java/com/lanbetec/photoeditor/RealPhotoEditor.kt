/*
 * Coordinates a photo editing screen. It holds the decoded source bitmap, the step history in the
 * StepManager, and one session object per edit mode, and it switches the view between previews as
 * the mode changes. The usual order is enterEditMode to build a session and show its preview, then
 * either applyEditMode to commit it or cancelEditMode to discard it. Both return the editor to
 * NONE, or to COMPOSE when leaving COMPOSE_ADJUST or COMPOSE_LOOKUP. undo and redo move the step
 * index and redraw through applyStep, but only while no mode is open. The editor observes its
 * context's lifecycle so that onDestroy drops the bitmaps it holds.
 */
package com.lanbetec.photoeditor

import adjust.AdjustSession
import adjustment.AdjustFilterProperty
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import bitmaps.BitmapStore
import bitmaputil.isUsableBitmap
import blur.BlurSession
import cache.LookupCache
import com.lanbetec.photoeditor.lookup.LookupFilter
import config.DefaultConfig
import crop.CropSession
import decode.DecodeConfig
import app.device.DeviceInfo
import display.showBitmap
import events.HideBlurPreview
import events.HideCropPreview
import events.HideLookupPreview
import events.LoadFailure
import events.LoadResult
import events.LookupRequest
import events.ShowAdjustPreview
import events.ShowBlurPreview
import events.ShowCropPreview
import events.ShowCutoutPreview
import events.ShowLookupPreview
import events.ShowOverlayPreview
import filters.ColorRange
import filters.CurveModel
import filter.FilterProperty
import filters.HslColorModel
import helpers.renderLookupSession
import helpers.syncHslModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.editor.widget.TouchInterceptCompositeEditView
import lut.LookupSession
import options.FilterOption
import options.OptionRepository
import options.OptionType
import overlay.OverlaySession
import palette.PaletteStore
import params.EditArgs
import render.loadStepBitmap
import setup.EditorSetup
import state.EditorState
import steps.EditMode
import steps.EditStep
import steps.PendingStep
import steps.StepManager
import tools.EditTool
import undo.UndoManager
import widget.CenterAnimation
import widget.hueOf
import widget.lightnessOf
import widget.saturationOf
import widget.toHslItem
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min

/**
 * The view's context must be a LifecycleOwner: the init block casts it with a hard cast to
 * register this observer, and that cast throws for any other context.
 */
open class RealPhotoEditor(
    val photoEditorView: TouchInterceptCompositeEditView,
    val stepManager: StepManager,
    val optionRepository: OptionRepository,
    val undoManager: UndoManager,
    val historyStack: PaletteStore,
    val lookupCache: LookupCache,
    val bitmapLoader: BitmapStore,
    filePaths: List<String>,
) : DefaultLifecycleObserver {
    /**
     * Only the first path is used, and first() throws on an empty list, so callers must pass at
     * least one path.
     */
    val filePath: String = filePaths.first()
    /**
     * Filled on demand by loadSourceBitmap or obtainSourceBitmap, which also store it in
     * bitmapLoader under the first step. Cleared in onDestroy.
     */
    var sourceBitmap: Bitmap? = null
    /**
     * Assigned inside view.post by the compose and text restore methods, so it changes on a later
     * main-loop pass, not during the restore itself.
     */
    var cachedBitmap: Bitmap? = null
    /**
     * refreshPreview reuses this bitmap only while its step is the very same instance as the
     * current step. undo and redo clear it.
     */
    var pendingStep: PendingStep? = null
    /**
     * addHslColor inserts at index 1, so the list must already hold at least one entry; the entry
     * at index 0 stays first.
     */
    val hslModelList: ArrayList<Any> = ArrayList()
    /**
     * Null when the context is not a LifecycleOwner; the safe call in the cutout branch then skips
     * launching refreshPreview.
     */
    val lifecycleScope: LifecycleCoroutineScope? = (photoEditorView.context as? LifecycleOwner)?.lifecycleScope
    /**
     * NONE means no session is open. undo and redo return at once in any other mode.
     */
    var editMode: EditMode = EditMode.NONE
    /**
     * filterSession serves ordinals 4 and 14. Leaving ordinal 4 sets it to null, but leaving
     * ordinal 14 keeps it, because that mode reuses the session from an earlier ADJUST.
     */
    var filterSession: AdjustSession? = null
    /**
     * Each of these is set by enterEditMode for its mode and reset to null when that mode is
     * applied or cancelled. The exception is ordinal 15, which commits or hides lookupHolder but
     * keeps it.
     */
    var lookupHolder: LookupSession? = null
    var textHolder: OverlaySession? = null
    var stickerHolder: BlurSession? = null
    /**
     * Handed to each LookupSession when lookup mode opens; the editor itself only creates it.
     */
    val bitmapCache: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first read of editorState must come from a
     * single thread. Bare reads of editorState elsewhere only force its creation.
     */
    private val stateLazy: Lazy<EditorState> = lazy(LazyThreadSafetyMode.NONE) { EditorState() }
    /**
     * Three CropSession fields for ordinals 1, 2 and 3. They differ only in the last constructor
     * argument (0, 2 and 1), and each has its own field so that apply and cancel act on the right
     * one.
     */
    var cropPreview: CropSession? = null
    var retouchPreview: CropSession? = null
    var rotatePreview: CropSession? = null
    /**
     * Two-step lookup from mode to tool class to tool instance. findTool returns null if either
     * lookup misses. Both maps are filled only by registerTool.
     */
    val toolClassByMode = LinkedHashMap<EditMode, Class<*>>()
    val toolByClass = LinkedHashMap<Class<*>, EditTool>()
    /**
     * Same value as DecodeConfig.maxPixels, kept here so the editor can read the budget it set.
     */
    val maxPixelCount: Int

    val editorState: EditorState
        get() = stateLazy.value

    /**
     * Installs the config and sets the decode budget before any decode can run, then registers for
     * lifecycle callbacks.
     */
    init {
        EditorSetup.install(DefaultConfig())
        photoEditorView.context.resources.displayMetrics
        // Decoding budget: 70% of the device figure, capped at ten million pixels.
        val maxPixels = min((DeviceInfo.availableMemory() * 0.7).toInt(), 10000000)
        DecodeConfig.maxPixels = maxPixels
        maxPixelCount = maxPixels
        (getContext2() as LifecycleOwner).lifecycle.addObserver(this)
    }

    /**
     * Moves forward one step, if any is left, and redraws it. At the last index the index stays
     * put, but the listeners are still notified and the same step is drawn again.
     */
    open suspend fun redo() {
        if (editMode != EditMode.NONE) return
        val manager = stepManager
        val steps = manager.steps
        if (manager.index < steps.lastIndex) {
            manager.index++
        }
        manager.notifyChanged()
        val step = steps[manager.index]
        applyStep(step)
        // Cleared after the redraw so that a later refreshPreview reloads from the new step
        // instead of reusing a bitmap made for another step.
        pendingStep = null
    }

    /**
     * Loading and failure handling both run on the IO dispatcher. A failure is handed the editor
     * to handle, and it is still returned so the caller can see it.
     */
    open suspend fun loadImage(path: String, uri: Uri?, useOriginal: Boolean): LoadResult {
        val result = withContext(Dispatchers.IO) { LoadResult.load(getContext2(), path, uri, useOriginal) }
        if (result !is LoadFailure) return result
        withContext(Dispatchers.IO) { result.handle(this@RealPhotoEditor) }
        return result
    }

    // Edit modes are matched by their ordinal.
    open suspend fun enterEditMode(mode: EditMode, args: EditArgs?) {
        // Entering the mode that is already open does nothing, so its session is kept and not
        // rebuilt.
        if (editMode == mode) return
        editorState
        // The mode is set before any session is built. A branch that later returns early on a null
        // bitmap therefore leaves the editor in that mode, with its session field possibly set.
        editMode = mode
        val loader = bitmapLoader
        val manager = stepManager
        val view = photoEditorView
        when (mode.ordinal) {
            1 -> {
                // The crop branches do not stop on a null bitmap; ShowCropPreview receives
                // whatever loadStepBitmap returned.
                cropPreview = CropSession(manager, view, loader, 0)
                val bitmap = loadStepBitmap(manager.currentStep())
                view.enterPreview(ShowCropPreview(bitmap))
                view.adjustPreview?.setJumpReset(false)
            }
            2 -> {
                retouchPreview = CropSession(manager, view, loader, 2)
                val bitmap = loadStepBitmap(manager.currentStep())
                view.enterPreview(ShowCropPreview(bitmap))
                view.adjustPreview?.setJumpReset(false)
            }
            3 -> {
                rotatePreview = CropSession(manager, view, loader, 1)
                val bitmap = loadStepBitmap(manager.currentStep())
                view.enterPreview(ShowCropPreview(bitmap))
                view.adjustPreview?.setJumpReset(false)
            }
            4 -> {
                // The adjust session is wired by property assignment. observeChanges is started
                // with launchWhenCreated in the context's lifecycle scope, so it runs once the
                // owner is at least created. editorState gets the session before the bitmap check,
                // so it is set even when no preview is shown. Only this branch enables jump reset.
                val source = sourceBitmap
                val session = AdjustSession()
                session.filterProperty = AdjustFilterProperty()
                FilterProperty()
                session.stepManager = manager
                session.optionRepository = optionRepository
                session.view = view
                session.bitmapLoader = loader
                session.sourceBitmap = source
                (view.context as? LifecycleOwner)?.lifecycleScope?.launchWhenCreated { session.observeChanges() }
                filterSession = session
                editorState.adjustSession = filterSession
                val bitmap = loadStepBitmap(manager.currentStep()) ?: return
                view.enterPreview(ShowAdjustPreview(bitmap))
                view.adjustPreview?.setJumpReset(true)
            }
            5 -> {
                // The lookup session gets the original source bitmap as well as the shared
                // bitmapCache.
                lookupHolder = LookupSession(manager, view, loader, sourceBitmap, bitmapCache)
                val bitmap = loadStepBitmap(manager.currentStep()) ?: return
                view.enterPreview(ShowLookupPreview(bitmap))
                view.adjustPreview?.setJumpReset(false)
            }
            6 -> {
                // Text mode is handled only by the registered TEXT tool, which gets no bitmap.
                // With no tool registered, only editMode changes.
                findTool(EditMode.TEXT)?.enter(args, null)
            }
            7 -> {
                // Cutout shows its preview, turns off jump reset on both cutout views, hands the
                // step bitmap to the CUTOUT tool, and then refreshes the preview in the background
                // without restoring state.
                val bitmap = loadStepBitmap(manager.currentStep()) ?: return
                bitmap.width
                bitmap.height
                view.enterPreview(ShowCutoutPreview(bitmap))
                view.autoCutOutView?.setJumpReset(false)
                view.shapeCutOutView?.setJumpReset(false)
                findTool(EditMode.CUTOUT)?.enter(args, bitmap)
                lifecycleScope?.launch { refreshPreview(false) }
            }
            8 -> {
                // Returns silently if the step bitmap or the RETOUCH tool is missing; the mode
                // stays set.
                val bitmap = loadStepBitmap(manager.currentStep()) ?: return
                val tool = findTool(EditMode.RETOUCH) ?: return
                tool.enter(args, bitmap)
                View(tool.getContentView().context)
            }
            10 -> {
                // Wired like the adjust session, but without a filter property and without
                // touching editorState.
                val session = OverlaySession()
                session.stepManager = manager
                session.view = view
                session.bitmapLoader = loader
                session.sourceBitmap = sourceBitmap
                (view.context as? LifecycleOwner)?.lifecycleScope?.launchWhenCreated { session.observeChanges() }
                textHolder = session
                val bitmap = loadStepBitmap(manager.currentStep()) ?: return
                view.enterPreview(ShowOverlayPreview(bitmap))
                view.adjustPreview?.setJumpReset(false)
            }
            11 -> {
                val bitmap = loadStepBitmap(manager.currentStep())
                // The blur session is created even when the bitmap is null; only the preview is
                // skipped. The same bitmap fills all three preview slots.
                stickerHolder = BlurSession(stepManager, photoEditorView, bitmapLoader, bitmap)
                if (bitmap == null) return
                view.enterPreview(ShowBlurPreview(bitmap, bitmap, bitmap))
                view.blurEffectPreview?.setJumpReset(false)
            }
            14 -> {
                // Ordinal 14 builds nothing and reuses the current filterSession. If there is
                // none, adjustSession becomes null. Ordinals 9, 12, 13 and 15 only change
                // editMode.
                editorState.adjustSession = filterSession
            }
        }
    }

    /**
     * Chooses a bitmap for the current step and shows it in the view that fits editMode: the
     * adjust view for ordinal 4, the lookup view for ordinal 5, and the main image otherwise. When
     * no usable bitmap comes out, it falls back to a full applyStep.
     */
    open suspend fun refreshPreview(restoreState: Boolean) {
        val manager = stepManager
        val pending = pendingStep
        val bitmap: Bitmap? =
            if (pending != null && manager.currentStep() === pending.step && isUsableBitmap(pendingStep?.bitmap)) {
                // Even with a valid pending bitmap, steps of ordinal 6 and 12 are reloaded from
                // the step. Only other modes reuse the pending bitmap directly.
                when (manager.currentStep().mode.ordinal) {
                    6 -> {
                        val loaded = loadStepBitmap(manager.currentStep(), restoreState)
                        // Text-step state is restored only when the caller asked for it, the
                        // loaded bitmap is usable, and the step's extras carry a saved state.
                        if (restoreState && isUsableBitmap(loaded)) {
                            val stepState = manager.currentStep().extras?.state
                            if (stepState != null) {
                                restoreTextStep(manager.currentStep(), loaded!!, stepState)
                            }
                        }
                        loaded
                    }
                    12 -> {
                        val loaded = loadStepBitmap(manager.currentStep(), true)
                        if (isUsableBitmap(loaded)) {
                            manager.currentStep()
                        }
                        loaded
                    }
                    else -> pendingStep?.bitmap
                }
            } else if (editMode == EditMode.ADJUST) {
                loadStepBitmap(manager.currentStep(), false)
            } else {
                when (manager.currentStep().mode.ordinal) {
                    6 -> {
                        val loaded = loadStepBitmap(manager.currentStep(), restoreState)
                        if (restoreState && isUsableBitmap(loaded)) {
                            val stepState = manager.currentStep().extras?.state
                            if (stepState != null) {
                                restoreTextStep(manager.currentStep(), loaded!!, stepState)
                            }
                        }
                        loaded
                    }
                    12 -> {
                        val loaded = loadStepBitmap(manager.currentStep(), true)
                        if (isUsableBitmap(loaded)) {
                            manager.currentStep()
                        }
                        loaded
                    }
                    else -> loadStepBitmap(manager.currentStep(), true)
                }
            }
        if (isUsableBitmap(bitmap)) {
            when (editMode.ordinal) {
                4 -> photoEditorView.setAdjustBitmap(bitmap)
                5 -> photoEditorView.setLookupBitmap(bitmap)
                else -> showBitmap(photoEditorView, bitmap)
            }
            return
        }
        // Reached only when no usable bitmap was found. applyStep loads again with no saved view
        // state.
        applyStep(stepManager.currentStep(), null, restoreState)
    }

    /**
     * Shows the source bitmap, decoding it first if needed, and then hides both the text sticker
     * view and the image view.
     */
    open suspend fun preShowTextStickerView() {
        val bitmap = obtainSourceBitmap()
        if (bitmap != null) {
            showBitmap(photoEditorView, bitmap)
        }
        photoEditorView.getTextStickerView().visibility = View.INVISIBLE
        photoEditorView.getIMGView().visibility = View.INVISIBLE
    }

    /**
     * Mirror of redo: at index 0 the index stays, and step 0 is notified and redrawn again.
     */
    open suspend fun undo() {
        if (editMode != EditMode.NONE) return
        val manager = stepManager
        if (manager.index > 0) {
            manager.index--
        }
        manager.notifyChanged()
        val step = manager.steps[manager.index]
        applyStep(step)
        pendingStep = null
    }

    /**
     * True if the step manager reports a raw source, or if the path's extension maps to one of the
     * listed raw MIME types. For example, "photo.dng" counts when the platform maps dng to
     * image/x-adobe-dng. Otherwise the result is true only when steps exist and lastStep is not
     * null.
     */
    fun isRawFile(): Boolean {
        val step = stepManager
        val result = if (step.isRawSource()) {
            true
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            if (mimeType in listOf("image/x-sony-arw", "image/x-canon-cr2", "image/x-canon-crw", "image/x-kodak-dcr", "image/x-adobe-dng", "image/x-epson-erf", "image/x-kodak-k25", "image/x-kodak-kdc", "image/x-minolta-mrw", "image/x-nikon-nef", "image/x-olympus-orf", "image/x-pentax-pef", "image/x-fuji-raf", "image/x-panasonic-raw", "image/x-sony-sr2", "image/x-sony-srf", "image/x-sigma-x3f"))
                true else { if (step.hasSteps()) step.lastStep() != null else false }
        }
        filePath.endsWith(".gif", ignoreCase = true)
        return result
    }

    /**
     * The repository advances whether or not an adjust session is open. The filter is applied only
     * when the option has an item and a session exists, and the option is returned either way.
     */
    open suspend fun applyNextOption(): FilterOption {
        val option = optionRepository.nextOption()
        val item = option.item
        if (item != null) {
            val filter = item.getFilter()
            filterSession?.applyFilter(filter)
        }
        return option
    }

    /**
     * Same as applyNextOption, but it steps the repository backwards.
     */
    open suspend fun applyPreviousOption(): FilterOption {
        val option = optionRepository.previousOption()
        val item = option.item
        if (item != null) {
            val filter = item.getFilter()
            filterSession?.applyFilter(filter)
        }
        return option
    }

    /**
     * Commits the session of the current mode and reports whether the commit returned true. A
     * missing session or tool counts as false. Afterwards the editor goes back to NONE, or to
     * COMPOSE from the two compose sub-modes.
     */
    open suspend fun applyEditMode(): Boolean {
        val applied: Boolean = when (editMode.ordinal) {
            1 -> {
                val session = cropPreview
                // The three crop commits run on the IO dispatcher; the other sessions commit on
                // the caller's context.
                val result = if (session != null) withContext(Dispatchers.IO) { session.commit() } else null
                cropPreview = null
                result == true
            }
            2 -> {
                val session = retouchPreview
                val result = if (session != null) withContext(Dispatchers.IO) { session.commit() } else null
                retouchPreview = null
                result == true
            }
            3 -> {
                val session = rotatePreview
                val result = if (session != null) withContext(Dispatchers.IO) { session.commit() } else null
                rotatePreview = null
                result == true
            }
            4 -> {
                val result = filterSession?.commit()
                // After an adjust commit the undo history, the lookup cache, the palette history
                // and the option repository are all reset, so the next adjust session starts
                // empty. A position of -1 marks no current entry in the now empty history.
                undoManager.clear()
                lookupCache.clear()
                historyStack.entries.clear()
                historyStack.position = -1
                historyStack.notifyChanged()
                optionRepository.reset()
                filterSession = null
                result == true
            }
            5 -> {
                val result = lookupHolder?.commit()
                lookupHolder = null
                result == true
            }
            // Tool commits for cutout and retouch reset no shared history, and the tools stay
            // registered.
            7 -> findTool(EditMode.CUTOUT)?.commit() == true
            8 -> findTool(EditMode.RETOUCH)?.commit() == true
            10 -> {
                val result = textHolder?.commit()
                textHolder = null
                result == true
            }
            11 -> {
                val result = stickerHolder?.commit()
                stickerHolder = null
                result == true
            }
            14 -> {
                // Same reset as ordinal 4, but filterSession is kept for later use.
                val result = filterSession?.commit()
                undoManager.clear()
                lookupCache.clear()
                historyStack.entries.clear()
                historyStack.position = -1
                historyStack.notifyChanged()
                optionRepository.reset()
                result == true
            }
            15 -> lookupHolder?.commit() == true
            else -> false
        }
        // Touching editorState creates it if it does not exist yet.
        editorState
        val mode = editMode
        // The compose sub-modes return to COMPOSE without resetting the preview or notifying. TEXT
        // and COMPOSE notify and go to NONE but keep their preview. All other modes reset the
        // preview as well.
        if (mode != EditMode.COMPOSE_ADJUST && mode != EditMode.COMPOSE_LOOKUP) {
            if (mode != EditMode.TEXT && mode != EditMode.COMPOSE) {
                photoEditorView.resetPreview()
            }
            stepManager.notifyChanged()
            editMode = EditMode.NONE
        } else {
            editMode = EditMode.COMPOSE
        }
        return applied
    }

    /**
     * A non-null request is required; null throws NoWhenBranchMatchedException. The request's
     * filter is stored on the lookup session and then rendered on the main dispatcher. The result
     * is false when no lookup session is open or the render does not return true.
     */
    open suspend fun applyLookup(request: LookupRequest?): Boolean {
        if (request == null) throw NoWhenBranchMatchedException()
        val session = lookupHolder
        val result: Boolean? = if (session == null) {
            null
        } else {
            session.lookupFilter = request.filter
            val filter: LookupFilter = session.lookupFilter!!
            withContext(Dispatchers.Main) { session.renderLookup(request.source, request.strength, false, filter) }
        }
        return result == true
    }

    open suspend fun cancelEditMode() {
        val mode = editMode
        if (mode != EditMode.COMPOSE_ADJUST && mode != EditMode.COMPOSE_LOOKUP) {
            // Redraws the committed current step first, so the preview drops unapplied edits. The
            // compose sub-modes skip this and keep their preview.
            applyStep(stepManager.currentStep())
        }
        when (editMode.ordinal) {
            // These ordinals have no session to tear down. Any ordinal not listed in this when
            // throws.
            0, 6, 9, 12, 13 -> Unit
            1 -> {
                cropPreview?.let { it.view.exitPreview(HideCropPreview(null)) }
                cropPreview = null
            }
            2 -> {
                retouchPreview?.let { it.view.exitPreview(HideCropPreview(null)) }
                retouchPreview = null
            }
            3 -> {
                rotatePreview?.let { it.view.exitPreview(HideCropPreview(null)) }
                rotatePreview = null
            }
            4 -> {
                filterSession?.cancel()
                filterSession = null
            }
            5 -> {
                lookupHolder?.let { it.view.exitPreview(HideLookupPreview) }
                lookupHolder = null
            }
            7 -> findTool(EditMode.CUTOUT)?.cancel()
            8 -> findTool(EditMode.RETOUCH)?.cancel()
            10 -> {
                textHolder?.cancel()
                textHolder = null
            }
            11 -> {
                // The blur preview is hidden with its own bitmap handed back to the view.
                stickerHolder?.let { it.view.exitPreview(HideBlurPreview(it.bitmap)) }
                stickerHolder = null
            }
            // Ordinals 14 and 15 cancel or hide their session but keep the field, as applyEditMode
            // does for them.
            14 -> filterSession?.cancel()
            15 -> lookupHolder?.let { it.view.exitPreview(HideLookupPreview) }
            else -> throw NoWhenBranchMatchedException()
        }
        val current = editMode
        if (current != EditMode.COMPOSE_ADJUST && current != EditMode.COMPOSE_LOOKUP) {
            stepManager.notifyChanged()
            editMode = EditMode.NONE
        } else {
            editMode = EditMode.COMPOSE
        }
        // Unlike applyEditMode, which resets shared history only for ordinals 4 and 14, cancelling
        // always clears the undo history, the palette history, the lookup cache and the options,
        // whatever the mode.
        undoManager.clear()
        historyStack.entries.clear()
        historyStack.position = -1
        historyStack.notifyChanged()
        lookupCache.clear()
        optionRepository.reset()
        editorState
    }

    /**
     * Decodes the full-size source (preview false) and reports success to the callback before it
     * caches and shows the bitmap. steps.first() throws if the step list is empty.
     */
    open suspend fun loadSourceBitmap(onLoaded: (Boolean) -> Unit) {
        sourceBitmap = decodeSource(false)
        onLoaded(sourceBitmap != null)
        val source = sourceBitmap
        if (source != null) {
            bitmapLoader.put(stepManager.steps.first(), source)
        }
        showBitmap(photoEditorView, sourceBitmap)
    }

    /**
     * Redraws the current step with the saved view state, then forces the mode to NONE without any
     * session teardown; the session fields are left as they were.
     */
    suspend fun restoreCurrentStep(state: SparseArray<Parcelable>?) {
        applyStep(stepManager.currentStep(), state)
        if (editMode != EditMode.NONE) {
            editMode = EditMode.NONE
            editorState
        }
    }

    /**
     * Acts only on a COMPOSE step with a usable bitmap. It sets the image, restores the view
     * hierarchy state, restores stickers, and then shows the view with draw type 1.
     */
    suspend fun restoreComposeStep(step: EditStep, bitmap: Bitmap, state: SparseArray<Parcelable>) {
        if (!isUsableBitmap(bitmap)) return
        if (step.mode != EditMode.COMPOSE) return
        val view = photoEditorView
        view.getIMGView().setImageBitmap(bitmap)
        view.getIMGView().restoreHierarchyState(state)
        restoreStickers(step)
        view.getIMGView().visibility = View.VISIBLE
        view.getIMGView().setDrawType(1)
        view.post { cachedBitmap = bitmap }
    }

    /**
     * animate only switches auto-centering off. The centering animation itself starts whenever the
     * image view exists with a non-zero scale, mapping the view's centre to image coordinates and
     * animating back to baseScale.
     */
    fun centerAdjustPreview(animate: Boolean) {
        val preview = photoEditorView.adjustPreview ?: return
        val imageView = preview.imageView
        imageView?.setNeedAutoToCenter(!animate)
        if (imageView != null && imageView.currentScale != 0.0f) {
            val center = imageView.viewToImage(PointF(imageView.width / 2.0f, imageView.height / 2.0f))!!
            CenterAnimation.start(CenterAnimation(imageView, center, imageView.baseScale))
        }
    }

    /**
     * Acts only on TEXT steps. It gives the bitmap to both the sticker view and the image view and
     * restores the saved hierarchy state. Stickers are restored from the COMPOSE step found by the
     * backward search.
     */
    suspend fun restoreTextStep(step: EditStep, bitmap: Bitmap, state: SparseArray<Parcelable>) {
        if (step.mode != EditMode.TEXT) return
        val view = photoEditorView
        view.getTextStickerView().setBitmap(bitmap)
        view.getIMGView().setImageBitmap(bitmap)
        view.getIMGView().restoreHierarchyState(state)
        val manager = stepManager
        var composeStep: EditStep? = null
        if (manager.hasSteps()) {
            // Walk back over consecutive text steps to the compose step they belong to.
            for (index in manager.index downTo 1) {
                val candidate = manager.steps[index]
                if (candidate.mode == EditMode.COMPOSE) {
                    composeStep = candidate
                    break
                }
                if (candidate.mode != EditMode.TEXT) break
            }
        }
        if (composeStep != null) {
            restoreStickers(composeStep)
        }
        view.getTextStickerView().visibility = View.VISIBLE
        view.getIMGView().visibility = View.VISIBLE
        view.getIMGView().setDrawType(1)
        view.post { cachedBitmap = bitmap }
    }

    /**
     * Only in ADJUST: it sets the adjust preview's own bitmap back into its image view. With no
     * preview or no bitmap, nothing happens.
     */
    open suspend fun restoreAdjustImage() {
        if (editMode == EditMode.ADJUST) {
            val preview = photoEditorView.adjustPreview
            val bitmap = preview?.bitmap
            if (bitmap != null) {
                preview.imageView?.setImage(bitmap)
            }
        }
    }

    open suspend fun processLookup() {
        lookupHolder?.process()
    }

    open suspend fun processLookupPreview() {
        lookupHolder?.processPreview()
    }

    /**
     * Replaces the filter list in place, keeping the same list object, and renders again. Does
     * nothing when no adjust session is open.
     */
    suspend fun updateFilterList(newList: ArrayList<Any>) {
        val session = filterSession ?: return
        session.filterProperty.filterList.clear()
        session.filterProperty.filterList.addAll(newList)
        session.render()
    }

    suspend fun updateCurve(curve: CurveModel) {
        val session = filterSession ?: return
        // Stores a copy, so later edits to the caller's curve do not reach the session. The flag
        // is cleared on the copy only.
        session.filterProperty.curveModel = curve.clone()
        session.filterProperty.curveModel.isActive = false
        session.render()
    }

    fun addHslColor(color: Int): HslColorModel {
        // Hue scaled to 0..1. In degrees: orange 15–45, yellow 45–75, green 75–150, cyan 150–222,
        // blue 222–262, purple 262–285, magenta 285–330. Anything else, 330–360 included, is RED.
        // Example: 30° gives 0.083, orange; 210° gives 0.583, cyan.
        val h = hueOf(color) / 360.0f
        // The first branch covers 0 to 15 degrees. The final else in the inner when catches 330
        // degrees and above, so both ends of the hue circle map to RED.
        val c = if (0.0f <= h && h < 0.04166667) {
            ColorRange.RED
        } else {
            val hue = h.toDouble()
            when {
                hue >= 0.04166667 && hue < 0.125 -> ColorRange.ORANGE
                hue >= 0.125 && hue < 0.20833333 -> ColorRange.YELLOW
                hue >= 0.20833333 && hue < 0.41666667 -> ColorRange.GREEN
                hue >= 0.41666667 && hue < 0.61666667 -> ColorRange.CYAN
                hue >= 0.61666667 && hue < 0.7277778 -> ColorRange.BLUE
                hue >= 0.7277778 && hue < 0.791666667 -> ColorRange.PURPLE
                hue >= 0.791666667 && hue < 0.9166667 -> ColorRange.MAGENTA
                else -> ColorRange.RED
            }
        }
        val sat = saturationOf(color)
        val lum = lightnessOf(color)
        // Passing the color through HSV and back gives an opaque colour, since HSVToColor always
        // sets full alpha.
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        val colorTint = Color.HSVToColor(hsv)
        val model = HslColorModel(1, c, sat, lum, colorTint, floatArrayOf(0.0f, 1.0f, 1.0f), true, color, System.currentTimeMillis())
        model.saturation = saturationOf(color)
        model.lightness = lightnessOf(color)
        // Inserted at position 1 both in hslModelList and in every history entry's colour list.
        // Each of those lists must already hold at least one item.
        hslModelList.add(1, toHslItem(model))
        historyStack.entries.forEach { it.colors.add(1, model) }
        return model
    }

    /**
     * With a non-default property and an empty repository, it returns the current option and
     * creates nothing. Otherwise, for non-HSL types, the selected option's HSL model (or null) is
     * copied into the caller's property, which changes that object. A new option is then built
     * from a clone of it.
     */
    open fun getOption(optionType: OptionType, filterProperty: FilterProperty, index: Int): FilterOption {
        if (!filterProperty.isDefault() && optionRepository.size <= 0) {
            return optionRepository.currentOption()
        }
        if (optionType != OptionType.HSL) {
            filterProperty.hslModel = optionRepository.selectedOption()?.item?.getFilter()?.hslModel?.clone()
        }
        return optionRepository.createOption(optionType, filterProperty.clone(), index, 0)
    }

    open fun getFilterProperty(): FilterProperty {
        // Returns a copy, so callers cannot change the live session's property. With no adjust
        // session, a fresh default property is returned.
        return filterSession?.filterProperty?.clone() ?: AdjustFilterProperty()
    }

    fun getContext2(): Context = photoEditorView.context

    open fun getCurrentFilterOption(): FilterOption {
        return optionRepository.currentOption()
    }

    /**
     * Drops the editor's bitmap references and empties bitmapLoader. The session fields and tools
     * are left alone.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        sourceBitmap = null
        pendingStep = null
        bitmapLoader.clear()
        cachedBitmap = null
    }

    suspend fun obtainSourceBitmap(): Bitmap? {
        // Reuses the held source bitmap while it is usable. Otherwise it decodes the full-size
        // image again and stores it under the first step, as loadSourceBitmap does.
        if (isUsableBitmap(sourceBitmap)) return sourceBitmap
        sourceBitmap = decodeSource(false)
        val source = sourceBitmap
        if (source != null) {
            bitmapLoader.put(stepManager.steps.first(), source)
        }
        return sourceBitmap
    }

    fun findTool(mode: EditMode): EditTool? {
        // The elvis return inside the index expression leaves with null when the mode has no
        // registered class.
        return toolByClass[toolClassByMode[mode] ?: return null]
    }

    suspend fun renderLookup(): Any? {
        return lookupHolder?.let { renderLookupSession(it) }
    }

    /**
     * hslSelection must be non-null here. The list is first synced from the selection; if the
     * selected option's filter has a non-empty HSL colour list, that list then replaces
     * everything.
     */
    open fun updateHslModels() {
        val selection = getFilterProperty().hslSelection
        syncHslModels(hslModelList, selection!!)
        val filter = optionRepository.selectedOption()?.item?.getFilter()
        val hslModel = filter?.hslModel
        if (hslModel != null) {
            val colors = hslModel.hSlModelList
            if (colors.isNotEmpty()) {
                hslModelList.clear()
                hslModelList.addAll(colors.map { toHslItem(it) })
            }
        }
    }

    /**
     * Registering a mode again overwrites its class, and the tool gets references back to this
     * editor and the view before it is used.
     */
    fun registerTool(mode: EditMode, toolClass: Class<*>, tool: EditTool) {
        toolClassByMode[mode] = toolClass
        toolByClass[toolClass] = tool
        tool.editor = this
        tool.view = photoEditorView
    }

    fun hasPendingChanges(): Boolean {
        return when (editMode.ordinal) {
            // Only ordinal 1 checks the crop view. A missing crop view counts as changed, because
            // null is not equal to true. Ordinals 2 and 3 fall to the else branch and report
            // false.
            1 -> {
                var changed: Boolean? = null
                val session = cropPreview
                if (session != null) {
                    changed = session.view.cropView?.isUnchanged() != true
                }
                changed == true
            }
            4 -> filterSession?.let { !it.filterProperty.isDefault() } == true
            5 -> lookupHolder?.hasChanges() == true
            // Overlay and blur count as changed when their step manager's last step has a result.
            10 -> textHolder?.let {
                val step = it.stepManager.lastStep()
                step != null && step.result() != null
            } == true
            11 -> stickerHolder?.let {
                val step = it.stepManager.lastStep()
                step != null && step.result() != null
            } == true
            else -> false
        }
    }

    /**
     * Rotation counts only when it is not a multiple of 360. For example, 720 degrees counts as
     * untransformed, while 90 degrees, any tilt, or either flip counts as transformed.
     */
    fun isCropTransformed(): Boolean {
        val cropView = photoEditorView.cropView ?: return false
        val rotation = cropView.rotationDegrees
        return (rotation != 0.0f && rotation % 360.0f != 0.0f) || cropView.tiltDegrees != 0.0f ||
            cropView.flippedHorizontally || cropView.flippedVertically
    }

    suspend fun restoreStickers(step: EditStep) {
    }

    /**
     * Runs the loader on the main dispatcher, starting at once without a re-dispatch when the
     * caller is already on the main thread.
     */
    suspend fun decodeSource(preview: Boolean): Bitmap? {
        return withContext(Dispatchers.Main.immediate) { bitmapLoader.load(filePath, preview) }
    }

    /**
     * Loads and shows the step bitmap on the main dispatcher, passing it on even when null. With a
     * saved state and a bitmap, both restore methods are called; each checks the step mode
     * (COMPOSE or TEXT), so at most one of them acts.
     */
    suspend fun applyStep(step: EditStep, state: SparseArray<Parcelable>? = null, restoreState: Boolean = true) {
        withContext(Dispatchers.Main.immediate) {
            val bitmap = loadStepBitmap(step, restoreState)
            showBitmap(photoEditorView, bitmap)
            if (bitmap != null && state != null) {
                restoreComposeStep(step, bitmap, state)
                restoreTextStep(step, bitmap, state)
            }
        }
    }
}
