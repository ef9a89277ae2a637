/*
 * Runs the photo editing screen. onCreate builds a RealPhotoEditor from the injected EditorConfig,
 * registers the text and cutout tools, builds the text editing panel once, and wires the click
 * handlers for the toolbar and for the adjust, filter, cutout, curve and HSL panels. Its helpers
 * build and cache their views and controllers lazily on first use. currentPanelView,
 * resultFragment, hasPendingResult and isProcessing are the state shared by hidePanel, showPanel,
 * saveEditResult and onBackPressed. onBackPressed acts on the first case that applies: an overlay,
 * the save result fragment, an open panel, text mode, then undoable edits, and only then does it
 * leave the screen. Observer tasks start through callOnResume, so they run only while the activity
 * is resumed.
 */
package lib.editor.edit

import actions.ActivityCallback
import adapters.ToolbarAdapter
import adjusttools.AdjustTools
import ads.AdManager
import ads.AdRegistry
import app.tracker.EventReporter.INSTANCE as Analytics
import android.app.ActivityManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import callbacks.DefaultProvider
import callbacks.ResultCallback
import app.device.ClickUtils
import com.ga.editor.basecommon.baseUtil.lifecycleScopeOf
import com.lanbetec.photoeditor.RealPhotoEditor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import config.RemoteConfig
import croptools.CropPanel
import croptools.StepPanel
import cutout.CutoutPresenter
import cutout.TabTitleStrategy
import cutouttools.CutoutController
import cutoutzoom.BrushZoomCancelTask
import cutoutzoom.EraseZoomCancelTask
import cutoutzoom.LassoZoomCancelTask
import cutoutzoom.MagicZoomCancelTask
import dialogs.ConfirmDialog
import editscreen.AdjustResetTask
import editscreen.ApplyClickTask
import editscreen.BadgeObserverTask
import editscreen.BaseEditorActivity
import editscreen.BottomBarController
import editscreen.CallbackAdapter
import editscreen.ClickAction
import editscreen.CloseClickTask
import editscreen.CurveCancelTask
import editscreen.CurveConfirmTask
import editscreen.CutoutFinishTask
import editscreen.EditPanel
import editscreen.EditorCallbacks
import editscreen.EditorHost
import editscreen.FourthMenuAction
import editscreen.ImageLoadTask
import editscreen.LazyInit
import editscreen.ModeObserverTask
import editscreen.PanelAnimator
import editscreen.PanelCancelTask
import editscreen.PanelConfirmTask
import editscreen.PanelObserverTask
import editscreen.RestoreResultTask
import editscreen.RestoreStateTask
import editscreen.ResultObserverTask
import editscreen.SaveClickTask
import editscreen.SaveResultFragment
import editscreen.StepItem
import editscreen.StepObserverTask
import editscreen.ThirdMenuAction
import editscreen.ZoomCallback
import host.EditorHostView
import keyboard.KeyboardWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lib.editor.text.widget.ImageEditLayout
import lib.editor.widget.TouchInterceptCompositeEditView
import lib.gallery.databinding.ActivityEditorBinding
import lib.gallery.databinding.EditorAdjustPanelBinding
import lib.gallery.databinding.EditorCurvePanelBinding
import lib.gallery.databinding.EditorCutoutBinding
import lib.gallery.databinding.EditorFilterPanelBinding
import lib.gallery.databinding.EditorHslPanelBinding
import lib.gallery.databinding.EditorMainLoadingBinding
import listeners.BoundListener
import menu.MenuItem
import photoedit.AdResultCallback
import steps.EditMode
import photoedit.StepState
import res.ResourceStrings
import saving.PathSaveResult
import saving.SaveResult
import saving.UriSaveResult
import scopes.ScopedTask
import setup.EditorConfig
import sheets.BottomDialog
import strings.StringCodec
import strokes.SplitEraseStrokePool
import lib.commons.utils.AppContext as AppContextHolder
import app.device.ConfigManager as Preferences
import system.ResultTracker
import system.SystemBars
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import textedit.LiveDataObserver
import textedit.PageChangeCallback
import textedit.PanelAction
import textedit.PanelStyleCallback
import textedit.PresenterAction
import textedit.PresenterFunctionRef
import textedit.PresenterListener
import textedit.SheetCallback
import textedit.StyleLoadTask
import textedit.StyleObserver
import textedit.StyleStateObserver
import textedit.TabPagerAdapter
import textedit.TabSelectedListener
import textedit.TextEditPanel
import textedit.TextEditPresenter
import textedit.TextInputAction
import textedit.TextInputLoadTask
import textedit.TextModule
import textedit.TextWatcherAdapter
import textedit.WrappedCallback
import textfragments.TextEffectFragment
import textfragments.TextStyleFragment
import touch.TouchHandler
import app.callbacks.LogHelper as EventTracker
import util.SizeUtils as Units
import views.ViewExt

/**
 * editorConfig, presenter and cutoutPresenter are lateinit overrides of EditorHost. They must be
 * assigned before onCreate reads editorConfig and presenter, otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
class EditorActivity : BaseEditorActivity(), EditorHost {
    /**
     * Root view of the panel now hosted in panelFrame, or null. showPanel sets it and hidePanel
     * clears it. onBackPressed treats any non-null value as an open panel, and onPause/onResume
     * compare it with the cutout root.
     */
    var currentPanelView: View? = null
    /**
     * Guard flag for runThrottled. It is true from the start of an action until 500 ms after the
     * action returns.
     */
    var isProcessing = false
    /**
     * Registered in onCreate with StartActivityForResult and EditorCallbacks as the result
     * handler.
     */
    var activityResultLauncher: ActivityResultLauncher<*>? = null
    override lateinit var editorConfig: EditorConfig
    override lateinit var presenter: TextEditPresenter
    override lateinit var cutoutPresenter: CutoutPresenter
    lateinit var binding: ActivityEditorBinding
    /**
     * Built in onCreate. onDestroy checks isInitialized before touching it, because onDestroy may
     * run without this assignment having happened.
     */
    lateinit var photoEditor: RealPhotoEditor
    /**
     * Non-null while the save result fragment is on screen. onSaveInstanceState records it as a
     * flag, and onBackPressed removes the fragment and resets this to null.
     */
    var resultFragment: SaveResultFragment? = null
    /**
     * Set when a save starts or a result fragment is restored. While true, onBackPressed skips the
     * unsaved-changes confirmation.
     */
    var hasPendingResult = false
    var flagM = false
    var flagN = false
    var flagO = false

    /**
     * LazyThreadSafetyMode.NONE drops synchronization, so these holders must only be read from the
     * main thread. Each LazyInit index selects what the holder builds for this activity.
     */
    val auxiliaryController = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 21))
    var shouldAnimate = true
    /**
     * Toolbar entries. clearThirdBadge reads index 3 with no size check, so the list must hold at
     * least four items before it runs; clearFourthBadge checks the size first.
     */
    val menuItems = ArrayList<MenuItem>()
    /**
     * Uses the default synchronized lazy, unlike its neighbours. onCreate forces it early.
     */
    val toolbarAdapterLazy = lazy(LazyInit(this, 5))
    /**
     * One StepItem per tabConfigs entry, rebuilt in onCreate. The flag is true for tools whose
     * defaultValue is -2.0f.
     */
    val stepItems = ArrayList<StepItem>()
    /**
     * Ten adjust tools. A tool's position in this list is the index given to its StepItem, so
     * reordering the list renumbers the step items.
     */
    val tabConfigs = arrayListOf(
        AdjustTools.BRIGHTNESS,
        AdjustTools.CONTRAST,
        AdjustTools.SATURATION,
        AdjustTools.EXPOSURE,
        AdjustTools.HIGHLIGHTS,
        AdjustTools.SHADOWS,
        AdjustTools.WARMTH,
        AdjustTools.TINT,
        AdjustTools.SHARPEN,
        AdjustTools.VIGNETTE,
    )
    val mainLoadingBinding = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 6))
    val curvePanelBinding = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 7))
    val hslPanelBinding = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 8))
    val adjustPanel = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 9))
    val filterPanelBinding = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 10))
    val cutoutPanelBinding = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 11))
    val bottomBarController = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 12))
    val editPanel = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 13))
    val cropPanel = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 22))
    val stickerLazy = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 23))
    val toolController = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 0))
    /**
     * Not bound to this activity, unlike the LazyInit holders. panelAnimator() casts its value to
     * PanelAnimator.
     */
    val panelRouter = lazy(LazyThreadSafetyMode.NONE, DefaultProvider(22))
    val stepPanel = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 1))
    val dialogController = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 2))
    val dialogHelper = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 3))
    val sheetDialog = lazy(LazyThreadSafetyMode.NONE, LazyInit(this, 4))

    // Closes the open panel and leaves the current edit mode.
    suspend fun hidePanel(panelView: View) {
        // Branches on the EditMode ordinal, so reordering the EditMode constants changes which
        // branch runs. Ordinals other than 1, 7, 4 and 5 go straight to the shared exit below.
        when (photoEditor.editMode.ordinal) {
            1 -> {
                EventTracker.track("", "", Analytics, "edit_crop", "")
                // Crop exit: the overlay icon is hidden and deselected so it is not left active
                // for the next mode.
                binding.overlayIconOne.visibility = View.GONE
                binding.overlayIconOne.isSelected = false
            }
            7 -> {
                // While the cutout controller is busy, the call returns at once. The edit mode
                // stays active, the panel stays visible and currentPanelView is kept.
                if (cutoutController().isBusy()) {
                    return
                }
                cutoutController().finish()
            }
            4 -> {
                // A sub-tool frame is open inside the adjust panel. Only that frame is closed and
                // the edit panel goes back to mode 3; the adjust panel itself stays open because
                // of the early return.
                if (binding.toolFrameOne.visibility == View.VISIBLE) {
                    EventTracker.track("", "", Analytics, "edit_adjust", "")
                    stepController().close()
                    EditPanel.selectMode(editController(), 3)
                    editController().refresh()
                    return
                }
                // Same as above for the second frame, except that the crop panel is reset instead
                // of the step panel being closed.
                if (binding.toolFrameTwo.visibility == View.VISIBLE) {
                    EventTracker.track("", "", Analytics, "edit_adjust", "")
                    CropPanel.reset(cropController())
                    EditPanel.selectMode(editController(), 3)
                    editController().refresh()
                    return
                }
                EventTracker.track("", "", Analytics, "edit_adjust", "")
                // When the adjust panel itself is closing, every adjust change is discarded. The
                // options are reset, the dirty flags cleared, a reset task started, the HSL list
                // and both copies of the curve points emptied, the crop selections set back to 1,
                // and the value text, gradient bar and tip hidden.
                if (currentPanelView == adjustBinding().root) {
                    val editor = editController().photoEditor
                    editor.optionRepository.reset()
                    val panel = editController()
                    panel.adjustDirty = false
                    panel.curveDirty = false
                    panel.hslDirty = false
                    val resetTask = AdjustResetTask(panel, null)
                    // If the panel's activity is not a LifecycleOwner, owner is null and the reset
                    // task is never launched.
                    val owner = panel.activity as? LifecycleOwner
                    owner?.lifecycleScope?.launchWhenCreated(ScopedTask(resetTask, null))
                    val panelEditor = panel.photoEditor
                    panelEditor.hslModelList.clear()
                    // The curve points are cleared both in the filter session and in the curve
                    // layer, so neither keeps the old curve.
                    panelEditor.filterSession?.filterProperty?.curveModel?.points?.clear()
                    panel.curveLayer?.curve?.points?.clear()
                    val crop = panel.cropPanel
                    crop.selectedMode = 1
                    crop.selectedTab = 1
                    panel.valueText.visibility = View.GONE
                    val gradientBar = panel.gradientBar
                    gradientBar.visibility = View.GONE
                    gradientBar.setProgress(0)
                    ViewExt.makeInvisible(panel.tipView)
                }
            }
            5 -> {
                EventTracker.track("", "", Analytics, "edit_filter", "")
            }
        }
        // Shared exit for every branch that did not return: leave the edit mode, animate the panel
        // out with LazyInit 14 as the completion callback, then forget the panel.
        photoEditor.cancelEditMode()
        panelAnimator().hide(binding, false, panelView, LazyInit(this, 14))
        currentPanelView = null
    }

    /**
     * Reveals the image edit layout as a bottom panel. It hides the layout, waits for layout to
     * finish, sizes the editor's panel area from real measurements, then runs the animator with
     * DefaultProvider 21 and LazyInit 19 as callbacks.
     */
    suspend fun showLayoutEditor() {
        ViewExt.makeInvisible(binding.imageEditLayout)
        val layout: ImageEditLayout = binding.imageEditLayout
        ViewExt.awaitLayout(layout)
        // Panel height is 278 dp converted to pixels, minus the bottom bar's measured height. For
        // example, 834 px at 3x density minus a 150 px bar gives 684. The same 278 dp is the text
        // sheet's peek height in onCreate.
        val height = Units.dpToPx(278.0f) - binding.bottomLayout.measuredHeight
        binding.compositeEditView.setPanelHeight(height)
        panelAnimator().show(
            binding,
            true,
            false,
            binding.imageEditLayout,
            true,
            DefaultProvider(21),
            LazyInit(this, 19),
        )
    }

    /**
     * Casts the lazily built helper. A ClassCastException follows if LazyInit 3 produces another
     * type.
     */
    fun textDialog(): ConfirmDialog {
        return dialogHelper.value as ConfirmDialog
    }

    /**
     * Looks the text tool up by class in the editor's tool map. The result is null unless onCreate
     * registered TextModule.
     */
    fun textModule(): TextModule? {
        return photoEditor.toolByClass[TextModule::class.java] as TextModule?
    }

    /**
     * Shows the save result screen. It marks a result as pending, hides the top bar, shows the
     * fragment container and builds the fragment's arguments from the SaveResult subtype. It then
     * waits until at least minDuration has passed since startTime, and finally finishes either
     * directly or after an interstitial, as remote config decides.
     */
    suspend fun saveEditResult(saveResult: SaveResult, saveFlag: Boolean, minDuration: Long, startTime: Long) {
        hasPendingResult = true
        ViewExt.makeInvisible(binding.topLayout)
        binding.fragmentContainer.visibility = View.VISIBLE
        val fragment = SaveResultFragment()
        val bundle = Bundle()
        // A Uri result passes its uri and a path result passes its path; both pass the replaced
        // flag. Any other SaveResult type only gets the save flag.
        if (saveResult is UriSaveResult) {
            bundle.putParcelable(SaveResultFragment.KEY_URI, saveResult.uri)
            bundle.putBoolean(SaveResultFragment.KEY_REPLACED, saveResult.replaced)
        } else if (saveResult is PathSaveResult) {
            bundle.putString(SaveResultFragment.KEY_PATH, saveResult.path)
            bundle.putBoolean(SaveResultFragment.KEY_REPLACED, saveResult.replaced)
        }
        bundle.putBoolean(SaveResultFragment.KEY_SAVE_FLAG, saveFlag)
        fragment.arguments = bundle
        fragment.attachTo(this)
        // Waits out the rest of the minimum duration. With minDuration 1500 and 400 ms elapsed, it
        // delays 1100 ms; with 2000 ms elapsed, max clamps the delay to 0. Math.abs turns a
        // startTime later than now into a positive elapsed time.
        val remaining = Math.max(0L, minDuration - Math.abs(System.currentTimeMillis() - startTime))
        delay(remaining)
        val onFinished = ResultCallback(9, this, fragment)
        val configValue = RemoteConfig.getValue(RemoteConfig.SAVE_ACTION_KEY)
        StringCodec.decode("", "")
        // When the config value does not match, the result callback runs at once with false.
        // Otherwise the interstitial is shown and AdResultCallback forwards to the same callback.
        if (!RemoteConfig.matches(configValue, StringCodec.decode("", ""))) {
            StringCodec.decode("", "")
            StringCodec.decode("", "")
            onFinished.invoke(false)
        } else {
            StringCodec.decode("", "")
            StringCodec.decode("", "")
            AdManager.instance.interstitial().show(this, AdResultCallback(1, onFinished, this))
        }
    }

    /**
     * Runs block once the lifecycle is at least RESUMED, and suspends it whenever the lifecycle
     * drops below that. After destruction lifecycleScope is cancelled, so isActive is false and
     * nothing is launched.
     */
    fun callOnResume(block: suspend () -> Unit) {
        if (!lifecycleScope.isActive) {
            return
        }
        lifecycleScope.launchWhenResumed {
            block()
        }
    }

    fun updateStepViews(state: StepState) {
        // The left frame shows when undo or redo is possible; the right frame shows only when undo
        // is. With canUndo false and canRedo true, the left frame is visible and the right frame
        // is gone.
        binding.leftFrame.visibility = if (state.canUndo || state.canRedo) View.VISIBLE else View.GONE
        binding.rightFrame.visibility = if (!state.canUndo) View.GONE else View.VISIBLE
    }

    /**
     * Keeps the fragment in resultFragment so back presses and state saving can find it. It then
     * adds the fragment to the container and hides the overlay, both step frames and the footer.
     */
    fun showResultFragment(fragment: SaveResultFragment) {
        resultFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(2131362271, fragment)
        // commit() schedules the transaction, so the fragment is attached after this method
        // returns, not inside it.
        transaction.commit()
        binding.overlayLayout.visibility = View.GONE
        binding.leftFrame.visibility = View.GONE
        binding.rightFrame.visibility = View.GONE
        binding.closeImageView.isEnabled = true
        binding.footerFrame.visibility = View.GONE
    }

    /**
     * Hosts any panel binding, not only the adjust panel. It records the panel as current, hides
     * the undo and redo frames, swaps the panel into panelFrame, measures it, then animates it in.
     * runnable is wrapped by WrappedCallback and runnable2 by CallbackAdapter.
     */
    suspend fun showPanel(
        adjustPanelBinding: ViewBinding,
        animate: Boolean,
        runnable: () -> Unit,
        runnable2: () -> Unit,
    ) {
        currentPanelView = adjustPanelBinding.root
        binding.leftFrame.visibility = View.GONE
        binding.rightFrame.visibility = View.GONE
        val container = binding.panelFrame
        ViewExt.makeInvisible(container)
        // Removing the previous views first keeps exactly one panel in the container.
        container.removeAllViews()
        container.addView(adjustPanelBinding.root)
        ViewExt.awaitLayout(container)
        // Space given to the editor is the panel height minus the bottom bar. A 600 px panel over
        // a 150 px bar gives 450; a panel shorter than the bar gives a negative value.
        val height = adjustPanelBinding.root.measuredHeight - binding.bottomLayout.measuredHeight
        binding.compositeEditView.setPanelHeight(height)
        // Filter panels pass true to the animator's third argument, and every other binding passes
        // false.
        val isFilter = adjustPanelBinding is EditorFilterPanelBinding
        panelAnimator().show(
            binding,
            false,
            isFilter,
            adjustPanelBinding.root,
            animate,
            WrappedCallback(2, this, runnable),
            CallbackAdapter(runnable2, 0),
        )
    }

    fun showMainLoading() {
        // The lazy loading binding is one shared view. Clearing the footer first also detaches it
        // if it was added earlier, since addView throws for a view that already has a parent.
        binding.footerFrame.removeAllViews()
        binding.footerFrame.addView(
            (mainLoadingBinding.value as EditorMainLoadingBinding).root
        )
        binding.footerFrame.visibility = View.VISIBLE
    }

    /**
     * The text tool and the cutout controller see every touch before normal dispatch. Their
     * exceptions are printed and swallowed, and the return value is always the framework's.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            photoEditor.findTool(EditMode.TEXT)?.dispatchTouch(event)
            cutoutController().onTouchEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.dispatchTouchEvent(event)
    }

    suspend fun clearThirdBadge(enabled: Boolean) {
        StringCodec.decode("", "")
        // runThrottled suspends 500 ms after the action, so the badge is cleared about half a
        // second later. Badge clearing still runs when the throttle dropped the action because
        // another was in progress.
        runThrottled(ThirdMenuAction(this, enabled, null))
        if (!menuItems[3].hasBadge) {
            return
        }
        // The preference write marks the badge as seen, so it stays cleared in later sessions as
        // well as in the adapter.
        Preferences.getInstance(AppContextHolder.get()).putBoolean(StringCodec.decode("", ""), true, false)
        menuItems[3].hasBadge = false
        (toolbarAdapterLazy.value as ToolbarAdapter).notifyDataSetChanged()
    }

    suspend fun clearFourthBadge() {
        runThrottled(FourthMenuAction(this, null))
        // Checks the list size first, so a toolbar with four or fewer entries skips the badge
        // step.
        if (menuItems.size > 4 && menuItems[4].hasBadge) {
            Preferences.getInstance(AppContextHolder.get()).putBoolean(StringCodec.decode("", ""), true, false)
            menuItems[4].hasBadge = false
            (toolbarAdapterLazy.value as ToolbarAdapter).notifyDataSetChanged()
        }
    }

    // Ignores calls while a previous action is still running, then keeps the lock for 500 ms.
    suspend fun runThrottled(runnable: suspend () -> Unit) {
        // The check and set are plain field accesses, so this depends on every caller running on
        // the main thread.
        if (isProcessing) {
            return
        }
        isProcessing = true
        runnable()
        delay(500L)
        isProcessing = false
    }

    override fun onBackPressed() {
        StringCodec.decode("", "")
        // While the overlay is visible, back is swallowed completely.
        if (binding.overlayLayout.visibility == View.VISIBLE) {
            return
        }

        // With the result fragment on screen, back removes it and restores the top bar, the step
        // frames and the close button, instead of leaving the screen.
        if (resultFragment != null) {
            EventTracker.track("", "", Analytics, "edit_success", "")
            binding.fragmentContainer.visibility = View.GONE
            val fragment = resultFragment
            if (fragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setReorderingAllowed(true)
                transaction.remove(fragment)
                transaction.commit()
                StringCodec.decode("", "")
                StringCodec.decode("", "")
                ResultTracker.reset()
            }
            resultFragment = null
            binding.closeImageView.isEnabled = true
            binding.topLayout.visibility = View.VISIBLE
            binding.leftFrame.visibility = View.VISIBLE
            binding.rightFrame.visibility = View.VISIBLE
            return
        }
        StringCodec.decode("", "")
        StringCodec.decode("", "")

        // Every path in this block returns, so back never leaves the screen while any panel is
        // open. The cutout controller's zoom frame is checked whatever panel is current.
        if (currentPanelView != null) {
            val controller = cutoutController()
            if (controller.binding.zoomFrame.visibility == View.VISIBLE) {
                // Tool ordinals 1 to 4 cancel zoom on the brush, erase, lasso or magic tool in its
                // activity's lifecycle scope. Any other ordinal falls through to the busy check.
                when (controller.currentTool.ordinal) {
                    1 -> {
                        val tool = controller.brushTool
                        val task = BrushZoomCancelTask(tool, null)
                        tool.activity.lifecycleScope.launchWhenCreated(ScopedTask(task, null))
                        return
                    }
                    2 -> {
                        val tool = controller.eraseTool
                        val task = EraseZoomCancelTask(tool, null)
                        tool.activity.lifecycleScope.launchWhenCreated(ScopedTask(task, null))
                        return
                    }
                    3 -> {
                        val tool = controller.lassoTool
                        val task = LassoZoomCancelTask(tool, null)
                        tool.activity.lifecycleScope.launchWhenCreated(ScopedTask(task, null))
                        return
                    }
                    4 -> {
                        val tool = controller.magicTool
                        val task = MagicZoomCancelTask(tool, null)
                        tool.activity.lifecycleScope.launchWhenCreated(ScopedTask(task, null))
                        return
                    }
                }
            }
            // A busy controller makes back do nothing. A confirmed panel logs an event whose label
            // depends on whether any strokes exist, then finishes and queues CutoutFinishTask for
            // the next resume. An unconfirmed panel is closed with true.
            if (!controller.isBusy()) {
                if (controller.cutoutPanel().isConfirmed) {
                    if (controller.result().strokes.isEmpty()) {
                        val label = StringCodec.decode("", "")
                        Analytics.logEvent("edit_cutout", label, "")
                    } else {
                        val label = StringCodec.decode("", "")
                        Analytics.logEvent("edit_cutout", label, "")
                    }
                    controller.finish()
                    callOnResume(CutoutFinishTask(this, null))
                    return
                }
                controller.cutoutPanel().close(true)
            }
            return
        }

        // In text mode, when the input is not being edited, a panel with changes opens the
        // confirmation dialog unless it is already showing; otherwise the panel closes with false.
        // While editing, back only dismisses the input.
        if (photoEditor.editMode == EditMode.TEXT) {
            val textPresenter = textModule() as TextEditPresenter
            if (!TextEditPanel.isEditing) {
                val panel = (textModule() as TextEditPresenter).panel
                if (panel != null && panel.hasChanges()) {
                    val dialog = textDialog().dialog
                    if (dialog == null || !dialog.isShowing) {
                        textDialog().show()
                    }
                    return
                }
                val openPanel = (textModule() as TextEditPresenter).panel
                openPanel?.close(false)
                return
            }
            logging.Logger.debug(StringCodec.decode("", ""), "")
            textPresenter.panel?.inputController?.dismiss()
            return
        }
        // Leaving with undoable steps, no pending result and the save icon enabled asks for
        // confirmation first. Every other case logs the event and leaves.
        if (!hasPendingResult && binding.toolIconTwo.isEnabled && photoEditor.stepManager.canUndo()) {
            Analytics.logEvent("edit_home", StringCodec.decode("", ""), StringCodec.decode("", ""))
            (dialogController.value as ConfirmDialog).show()
            return
        }
        Analytics.logEvent("edit_home", StringCodec.decode("", ""), StringCodec.decode("", ""))
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding must be inflated and set before any later step reads binding or its views.
        binding = ActivityEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Analytics.logEvent("edit_home", StringCodec.decode("", ""), "")
        // The Activity Result API requires registration before the activity reaches STARTED, which
        // is why this happens in onCreate.
        activityResultLauncher = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            EditorCallbacks(this),
        )
        binding.compositeEditView.setImageStickerLimitCount(imageStickerLimit())
        binding.compositeEditView.setOnZoomViewCallBack(ZoomCallback(this))
        // The same top offset is applied to the editor view and as its content view's top margin,
        // so both start below the same line.
        val dimensionPixelSize = resources.getDimensionPixelSize(2131165889)
        val editorView = binding.compositeEditView
        editorView.topOffset = dimensionPixelSize
        val contentView = editorView.contentView
        if (contentView != null) {
            val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = dimensionPixelSize
            contentView.layoutParams = params
        }
        val config = editorConfig
        config.editorView = binding.compositeEditView
        // A missing extra is parsed as an empty string.
        val paths = ViewExt.parseList(intent.getStringExtra(StringCodec.decode("", "")) ?: "")
        config.paths = paths
        // The editor view must be a TouchInterceptCompositeEditView, or this cast throws.
        photoEditor = RealPhotoEditor(
            config.editorView as TouchInterceptCompositeEditView,
            config.stepManager,
            config.optionRepository,
            config.undoManager,
            config.paletteStore,
            config.lookupCache,
            config.bitmapStore,
            paths,
        )
        // These registrations are what findTool, toolByClass and textModule later rely on.
        photoEditor.registerTool(EditMode.TEXT, TextModule::class.java, presenter)
        photoEditor.registerTool(EditMode.CUTOUT, CutoutPresenter::class.java, cutoutPresenter)
        // The navigation bar is hidden again on every window focus change in onWindowFocusChanged.
        SystemBars.applyEdgeToEdge(window)
        SystemBars.hideNavigationBar(window)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, EditorCallbacks(this))
        val size = tabConfigs.size
        stepItems.clear()
        // For example, a tool at index 2 whose defaultValue is -2.0f yields StepItem(2, true); any
        // other value yields StepItem(2, false).
        for (index in 0 until size) {
            if (tabConfigs[index].defaultValue == -2.0f) {
                stepItems.add(StepItem(index, true))
                continue
            }
            stepItems.add(StepItem(index, false))
        }
        // Reading value forces the adapter's lazy initializer to run now rather than on first use.
        toolbarAdapterLazy.value

        val textPresenter = presenter
        textPresenter.callback = ActivityCallback(this, 28)
        val layout = binding.imageEditLayout
        val onOpen = LazyInit(this, 17)
        val onClose = LazyInit(this, 18)
        val onAction = ClickAction(this, 0)
        // The text panel is built only when the presenter has none yet. onDestroy sets it back to
        // null.
        if (textPresenter.panel == null) {
            // The host view's context must be an AppCompatActivity and the host view an
            // EditorHostView; otherwise these casts throw.
            val context = textPresenter.hostView().context
            val activity = context as AppCompatActivity
            val host = textPresenter.hostView() as EditorHostView
            val panel = TextEditPanel(
                activity,
                layout,
                host,
                PresenterAction(textPresenter, onOpen, 0),
                WrappedCallback(0, textPresenter, onClose),
                onAction,
                PresenterFunctionRef(
                    0,
                    textPresenter,
                    TextEditPresenter::class.java,
                    StringCodec.decode("", ""),
                    StringCodec.decode("", ""),
                    0,
                    0,
                ),
            )
            val styleController = panel.styleController
            styleController.onStyleChanged = PresenterListener(textPresenter, 0)
            styleController.onStyleApplied = PresenterListener(textPresenter, 1)
            panel.onOpen = PresenterAction(textPresenter, onOpen, 1)
            // The callback was assigned at the top of this block, so this branch is always taken
            // here.
            if (textPresenter.callback != null) {
                panel.onConfirm = PresenterListener(textPresenter, 2)
            }
            val inputController = panel.inputController
            val inputActivity = inputController.activity()
            // With no activity, the input controller gets neither its load task nor a keyboard
            // watcher. onDestroy unregisters the watcher with the same activity lookup.
            if (inputActivity != null) {
                val scope = inputActivity.lifecycleScopeOf()
                if (scope != null) {
                    scope.launch(Dispatchers.Main, block = TextInputLoadTask(inputController, null))
                }
                KeyboardWatcher.register(inputActivity, false, BoundListener(inputController, 5))
            }
            val editBinding = inputController.binding
            val textInput = editBinding.stickerEditView.getBinding().textInput
            // Two watchers are attached to the same text input, each with a different action
            // index.
            textInput.addTextChangedListener(TextWatcherAdapter(TextInputAction(inputController, 1), 1))
            val stickerEditView = editBinding.stickerEditView
            stickerEditView.getBinding().textInput.addTextChangedListener(TextWatcherAdapter(inputController, 0))
            ClickUtils.setThrottledClick(stickerEditView.getBinding().cancelButton, 600L, TextInputAction(inputController, 2))
            ClickUtils.setThrottledClick(stickerEditView.getBinding().doneButton, 600L, TextInputAction(inputController, 0))
            val owner = panel.activity
            // Observers are tied to the owner's lifecycle, so LiveData drops them when the
            // activity is destroyed.
            panel.styleViewModel.styleState.observe(owner, LiveDataObserver(PanelAction(panel, 1), 0))
            panel.styleViewModel.fontState.observe(owner, LiveDataObserver(PanelAction(panel, 2), 0))
            val styleCallback = PanelStyleCallback(panel, 1)
            // Each style property shares one callback and differs only by the index given to
            // StyleObserver. Bold, italic and underline use StyleStateObserver instead.
            styleController.state().textColor.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 0), 1))
            styleController.state().strokeColor.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 8), 1))
            styleController.state().strokeWidth.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 9), 1))
            styleController.state().shadowColor.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 10), 1))
            styleController.state().shadowRadius.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 11), 1))
            styleController.state().backgroundColor.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 1), 1))
            styleController.state().opacity.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 2), 1))
            styleController.state().letterSpacing.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 3), 1))
            styleController.state().lineSpacing.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 4), 1))
            styleController.state().alignment.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 5), 1))
            styleController.state().fontPath.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 6), 1))
            styleController.state().gradient.observe(owner, LiveDataObserver(StyleObserver(styleController, styleCallback, 7), 1))
            styleController.state().bold.observe(owner, LiveDataObserver(StyleStateObserver(styleController, 2), 1))
            styleController.state().italic.observe(owner, LiveDataObserver(StyleStateObserver(styleController, 3), 1))
            styleController.state().underline.observe(owner, LiveDataObserver(StyleStateObserver(styleController, 4), 1))
            val styleActivity = styleController.activityRef.get() as AppCompatActivity?
            if (styleActivity != null) {
                styleActivity.lifecycleScope.launchWhenCreated(StyleLoadTask(styleController, null))
            }
            panel.host.callbacks.add(panel.hostCallback)
            // The sheet cannot be hidden and starts at state 3,
            // BottomSheetBehavior.STATE_EXPANDED, with the same 278 dp peek height used by
            // showLayoutEditor.
            val behavior = BottomSheetBehavior<View>(owner, null)
            behavior.isHideable = false
            behavior.state = 3
            behavior.peekHeight = Units.dpToPx(278.0f)
            behavior.addBottomSheetCallback(SheetCallback(panel, 0))
            panel.sheetBehavior = behavior
            val titles = listOf(
                ResourceStrings.get(2131886435),
                ResourceStrings.get(2131886843),
                ResourceStrings.get(2131886345),
            )
            panel.styleFragment = TextStyleFragment()
            panel.effectFragment = TextEffectFragment()
            val pageCount = titles.size
            val pages = ArrayList<Fragment>(pageCount)
            // Page 1 is the style fragment, page 2 the effect fragment, and page 0 a plain empty
            // Fragment.
            for (index in 0 until pageCount) {
                val page: Fragment = if (index != 1) {
                    if (index != 2) {
                        Fragment()
                    } else {
                        panel.effectFragment
                    }
                } else {
                    panel.styleFragment
                }
                pages.add(page)
            }
            panel.panelBinding().sheetContainer.removeAllViews()
            panel.panelBinding().sheetContainer.addView(panel.tabsBinding().root)
            // Adjusts the ViewPager2's internal RecyclerView: nested scrolling off, and
            // overScrollMode 2, View.OVER_SCROLL_NEVER.
            for (index in 0 until panel.tabsBinding().viewPager.childCount) {
                val childAt = panel.tabsBinding().viewPager.getChildAt(index)
                if (childAt is RecyclerView) {
                    childAt.isNestedScrollingEnabled = false
                    childAt.overScrollMode = 2
                }
            }
            panel.tabsBinding().viewPager.adapter = TabPagerAdapter(titles, pages, owner, 0)
            // A limit of 3 keeps all three pages alive. Swiping is disabled, so pages change only
            // through the tabs.
            panel.tabsBinding().viewPager.offscreenPageLimit = 3
            panel.tabsBinding().viewPager.isUserInputEnabled = false
            panel.tabsBinding().viewPager.registerOnPageChangeCallback(PageChangeCallback(panel, 0))
            panel.tabsBinding().tabLayout.setSelectedTabIndicator(2131231299)
            panel.tabsBinding().tabLayout.addOnTabSelectedListener(TabSelectedListener(panel, 0))
            val tabLayout = panel.tabsBinding().tabLayout
            val viewPager = panel.tabsBinding().viewPager
            // The mediator is attached only after the adapter is set, because TabLayoutMediator
            // throws when the pager has no adapter.
            TabMediator(tabLayout, viewPager, TabTitleStrategy(3, panel, titles)).attach()
            ClickUtils.setThrottledClick(panel.panelBinding().doneButton, 600L, PanelAction(panel, 3))
            ClickUtils.setThrottledClick(panel.panelBinding().closeButton, 600L, PanelAction(panel, 4))
            textPresenter.panel = panel
        }

        // Observer and loader tasks start only through callOnResume, so they run only while the
        // activity is resumed.
        callOnResume(StepObserverTask(this, null))
        callOnResume(ModeObserverTask(this, null))
        callOnResume(ImageLoadTask(this, null))
        ClickUtils.setSuspendClick(binding.toolIconTwo, lifecycleScope, SaveClickTask(this, null))
        ClickUtils.setSuspendClick(binding.toolIconOne, lifecycleScope, ApplyClickTask(this, null))
        binding.rightFrame.setOnTouchListener(TouchHandler(this, 7))
        callOnResume(PanelObserverTask(this, null))
        callOnResume(BadgeObserverTask(this, null))
        bottomBar().setUp()
        // Order is adjust, filter, cutout. The cancel and confirm icon lists use the same order,
        // so each task's index selects the matching binding in panels.
        val panels = listOf<ViewBinding>(adjustBinding(), filterBinding(), cutoutBinding())
        listOf(
            adjustBinding().bottomPanelBinding.iconView,
            filterBinding().panelBottom.iconView,
            cutoutBinding().imageView1,
        ).forEachIndexed { index, view ->
            ClickUtils.setSuspendClick(view, lifecycleScope, PanelCancelTask(this, panels, index, null))
        }
        listOf(
            adjustBinding().bottomPanelBinding.actionIcon,
            filterBinding().panelBottom.actionIcon,
            cutoutBinding().imageView2,
        ).forEachIndexed { index, view ->
            ClickUtils.setSuspendClick(view, lifecycleScope, PanelConfirmTask(this, panels, index, null))
        }
        ClickUtils.setSuspendClick(
            (curvePanelBinding.value as EditorCurvePanelBinding).layoutBottom.iconView,
            lifecycleScope,
            CurveCancelTask(this, null),
        )
        ClickUtils.setSuspendClick(
            (curvePanelBinding.value as EditorCurvePanelBinding).layoutBottom.actionIcon,
            lifecycleScope,
            CurveConfirmTask(this, null),
        )
        ClickUtils.setThrottledClick((hslPanelBinding.value as EditorHslPanelBinding).panelBottom.iconView, 600L, ClickAction(this, 2))
        ClickUtils.setThrottledClick((hslPanelBinding.value as EditorHslPanelBinding).panelBottom.actionIcon, 600L, ClickAction(this, 3))
        ClickUtils.setThrottledClick(binding.toolIconThree, 600L, ClickAction(this, 4))
        ClickUtils.setSuspendClick(binding.closeImageView, lifecycleScope, CloseClickTask(this, null))
        ClickUtils.setThrottledClick(binding.overlayIconOne, 600L, ClickAction(this, 5))
        callOnResume(ResultObserverTask(this, null))
        // The flag is written by onSaveInstanceState only when a result fragment was showing. On
        // recreation the fragment restored by the FragmentManager is looked up again, and the
        // pending state is rebuilt if it is found.
        if (bundle != null && bundle.getBoolean(StringCodec.decode("", ""))) {
            AdRegistry.instance.manager().register(this)
            val fragment = supportFragmentManager.findFragmentById(2131362271)
            val restored = if (fragment is SaveResultFragment) fragment else null
            resultFragment = restored
            if (restored != null) {
                hasPendingResult = true
                binding.fragmentContainer.visibility = View.VISIBLE
                callOnResume(RestoreResultTask(this, null))
            }
        }
    }

    override fun onDestroy() {
        // Everything is inside try so that super.onDestroy still runs if any release step throws.
        try {
            if (::photoEditor.isInitialized) {
                val editor = photoEditor
                editor.findTool(EditMode.TEXT)?.release()
                editor.findTool(EditMode.RETOUCH)?.release()
                editor.findTool(EditMode.CUTOUT)?.release()
                editor.bitmapLoader.clear()
            }
            // Reading value here also creates the dialog holders if they were never used.
            val exitDialog = dialogController.value as ConfirmDialog
            exitDialog.dialog?.dismiss()
            exitDialog.dialog = null
            val textExitDialog = textDialog()
            textExitDialog.dialog?.dismiss()
            textExitDialog.dialog = null
            (sheetDialog.value as BottomDialog).dialog?.dismiss()
            val textPresenter = presenter
            val inputController = textPresenter.panel?.inputController
            if (inputController != null) {
                val activity = inputController.activity()
                if (activity != null) {
                    KeyboardWatcher.unregister(activity.window)
                    inputController.listeners.clear()
                }
            }
            textPresenter.panel = null
            cutoutController().release()
            // The shared stroke pool instance is cleared under its own lock.
            synchronized(SplitEraseStrokePool.lock) {
                SplitEraseStrokePool.instance = null
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The cutout controller is active only while the activity is resumed and the cutout panel
        // is the current one.
        if (currentPanelView == cutoutBinding().root) {
            cutoutController().setActive(false)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The restore task is deferred until the activity is resumed.
        lifecycleScope.launchWhenResumed(RestoreStateTask(this, null))
    }

    override fun onResume() {
        super.onResume()
        if (currentPanelView == cutoutBinding().root) {
            cutoutController().setActive(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (resultFragment != null) {
            outState.putBoolean(StringCodec.decode("", ""), true)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        SystemBars.hideNavigationBar(window)
    }

    fun adjustBinding(): EditorAdjustPanelBinding {
        return adjustPanel.value as EditorAdjustPanelBinding
    }

    fun editController(): EditPanel {
        return editPanel.value as EditPanel
    }

    fun stepController(): StepPanel {
        return stepPanel.value as StepPanel
    }

    fun cutoutController(): CutoutController {
        return toolController.value as CutoutController
    }

    fun cutoutBinding(): EditorCutoutBinding {
        return cutoutPanelBinding.value as EditorCutoutBinding
    }

    fun filterBinding(): EditorFilterPanelBinding {
        return filterPanelBinding.value as EditorFilterPanelBinding
    }

    fun cropController(): CropPanel {
        return cropPanel.value as CropPanel
    }

    // Devices with at least 5 GB of memory may hold more image stickers.
    fun imageStickerLimit(): Int {
        val activityManager = getSystemService(StringCodec.decode("", "")) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // 1073741824 bytes is 1 GiB, and integer division rounds down. A device with 5.8 GiB gives
        // 5 and a limit of 20; one with 4.9 GiB gives 4 and a limit of 10.
        return if (memoryInfo.totalMem / 1073741824 >= 5L) 20 else 10
    }

    fun bottomBar(): BottomBarController {
        return bottomBarController.value as BottomBarController
    }

    fun panelAnimator(): PanelAnimator {
        return panelRouter.value as PanelAnimator
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
