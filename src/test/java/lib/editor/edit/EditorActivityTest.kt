/*
 * Robolectric tests that drive EditorActivity with native graphics. setUp writes a two-colour 40 x
 * 30 PNG, launches the screen on it and lets create fail at the curve panel, then carries the
 * half-built activity through start, resume and visible. Tests reach the photo editor, panels and
 * bottom bar directly, pass suspend editor calls through run, and call settle so background work
 * and delayed main-looper posts finish before asserting. Pixel checks compare channels against
 * margins (above 200, below 60) rather than exact colours, so small shifts from resampling or JPEG
 * encoding still pass.
 */
package lib.editor.edit

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import config.AppConstants
import cutouttools.CutoutController
import com.lanbetec.photoeditor.runOnMain
import editscreen.FilterList
import events.LookupRequest
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import lib.editor.edit.cutout.bgselect.BgPreviewActivity
import lib.editor.widget.GradientSeekBar
import model.ColorModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import render.loadStepBitmap
import steps.EditMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorActivityTest {
    private lateinit var activity: EditorActivity
    private lateinit var controller: ActivityController<EditorActivity>

    // Runs the main looper (and its delays) while background work finishes.
    private fun settle() {
        // Sixty rounds of a 10 ms real sleep and a 50 ms looper advance: background threads get
        // about 600 ms of wall time while the looper clock moves about 3 s, so delayed posts
        // within that span run.
        repeat(60) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Suspend editor calls go through this wrapper, which hands the block and the activity to
     * runOnMain and returns the block's result to the test.
     */
    private fun <T> run(block: suspend () -> T): T = runOnMain(activity, block)

    // The screen opens a 40 x 30 photo, left half red, right half blue.
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // the sticker limit asks for the ActivityManager by a hidden service name, empty here
        val context: ShadowContextImpl = Shadow.extract(app.baseContext)
        context.setSystemService("", app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // Columns 0 to 19 are red and 20 to 39 blue, so a rotation or filter can be checked by
        // sampling one pixel in each half.
        for (y in 0 until 30) for (x in 0 until 40) bitmap.setPixel(x, y, if (x < 20) Color.RED else Color.BLUE)
        val file = File(app.cacheDir, "photo.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // the photo path's extra name is a hidden string, empty here
        val intent = Intent(app, EditorActivity::class.java).putExtra("", file.absolutePath)
        controller = Robolectric.buildActivity(EditorActivity::class.java, intent)
        try {
            controller.create()
            // If create ever ran to the end, setUp fails here, because everything after relies on
            // the activity stopping at that known place.
            throw AssertionError("onCreate went past the curve panel")
        } catch (expected: Throwable) {
            // onCreate stops where it inflates the curve panel: its ToneCurveView's colours are hidden
            // strings (Color.parseColor("") here); the photo editor and the save button are set up before
            if (!expected.stackTraceToString().contains("ToneCurveView")) throw expected
        }
        // controller.get() still returns the activity built before the failure, with everything
        // set up before the curve panel in place.
        activity = controller.get()
        // The remaining lifecycle steps are driven by hand so the activity reaches resumed and
        // visible despite the failed create.
        controller.start().postCreate(null).resume().visible()
        settle()
    }

    private fun rotateQuarterTurn() {
        // Crop mode, then rotate90 on the crop view, then applyEditMode commits the turn as a
        // step; the assert requires that commit to report success.
        run { activity.photoEditor.enterEditMode(EditMode.CROP, null) }
        activity.photoEditor.photoEditorView.cropView!!.rotate90()
        assertTrue(run { activity.photoEditor.applyEditMode() })
    }

    @Test
    fun saveWritesTheEditedPhotoAndShowsTheResult() {
        rotateQuarterTurn()
        // The save work runs off the main thread and posts back, so settle runs before the result
        // fragment is read.
        activity.binding.toolIconTwo.performClick()
        settle()

        val result = activity.resultFragment!!
        assertTrue(result.isAdded)
        assertEquals(View.VISIBLE, activity.binding.fragmentContainer.visibility)
        val uri = result.uri!!
        // The saved image is read back through the content resolver: its display name must start
        // with photo_ and its stored type must be JPEG.
        activity.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertTrue(it.getString(0).startsWith("photo_"))
            assertEquals("image/jpeg", it.getString(1))
        }
        val saved = activity.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        // Width and height swap after the quarter turn: 40 x 30 becomes 30 x 40.
        assertEquals(30, saved.width)
        assertEquals(40, saved.height)
        // A quarter turn clockwise puts the left (red) half on top.
        assertTrue(Color.red(saved.getPixel(15, 5)) > 200 && Color.blue(saved.getPixel(15, 5)) < 60)
        // At (15, 35) the pixel lies in the lower half, which after the turn holds the blue right
        // half.
        assertTrue(Color.blue(saved.getPixel(15, 35)) > 200 && Color.red(saved.getPixel(15, 35)) < 60)
    }

    @Test
    fun exitWithChangesAsksFirst() {
        rotateQuarterTurn()
        // The committed rotation counts as an unsaved change, so back shows the confirm dialog
        // instead of finishing.
        activity.onBackPressed()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)

        // The positive button confirms leaving; after settle the activity is finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitWithoutChangesLeavesAtOnce() {
        // With no steps taken, back finishes at once and no dialog is ever created.
        activity.onBackPressed()
        settle()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFilterPanelListsTheShippedTablesAndAFilterKeepsThePhotoVaried() {
        // FilterList reads the shipped lookup tables; there must be at least two entries before
        // filters[1] is taken.
        val filters = FilterList(activity).filters()
        assertTrue(filters.size > 1)
        val editor = activity.photoEditor
        run { editor.enterEditMode(EditMode.LOOKUP, null) }
        // applyLookup at strength 1f must report success, and applyEditMode then commits the
        // lookup as the current step.
        assertTrue(run { editor.applyLookup(LookupRequest(filters[1], null, 1f)) })
        assertTrue(run { editor.applyEditMode() })
        // loadStepBitmap renders the committed current step, so the check covers the saved result
        // rather than a preview.
        val out = run { editor.loadStepBitmap(editor.stepManager.currentStep())!! }
        // One pixel from each half: they differ if the picture was not flattened to one colour,
        // and the right-hand pixel is no longer pure blue, so the filter changed it.
        assertNotEquals(out.getPixel(5, 5), out.getPixel(35, 5))
        assertNotEquals(Color.BLUE, out.getPixel(35, 5))
    }

    @Test
    fun theCutoutPanelSetsTheToolAndTheBackground() {
        // menuItems[4] opens the cutout panel through the bottom bar, as the next assert on
        // currentPanelView confirms.
        activity.bottomBar().open(activity.menuItems[4])
        settle()
        val panel = activity.cutoutBinding()
        assertEquals(panel.root, activity.currentPanelView)
        // textView2 switches the cutout controller to the erase tool.
        panel.textView2.performClick()
        assertEquals(CutoutController.Tool.ERASE, activity.cutoutController().currentTool)

        val colors = panel.exo.findViewById<RecyclerView>(lib.gallery.R.id.colorList)!!
        // The colour list binds view holders only after a measure and layout; a 2000 px width
        // leaves room for position 2.
        colors.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        colors.layout(0, 0, 2000, 200)
        // The model at position 2 is read first so its colour can be compared after the click.
        val swatch = (colors.adapter as recycler.ColorAdapter).getModel(2) as ColorModel
        colors.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(swatch.color, activity.cutoutPresenter.backgroundColor)

        // card_view1 launches BgPreviewActivity for a result, and the test then answers that
        // request itself.
        tap(panel.exo.findViewById(lib.gallery.R.id.card_view1)!!)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BgPreviewActivity::class.java.name, started.intent.component!!.className)
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.GREEN)
        val file = File(activity.cacheDir, "bg.png")
        FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answering RESULT_OK with a file URI for a 4 x 4 green PNG makes the presenter load that
        // picture as the background image.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(AppConstants.EXTRA_URI, Uri.fromFile(file)))
        settle()
        assertEquals(Color.GREEN, activity.cutoutPresenter.backgroundImage!!.getPixel(1, 1))

        // the cut-out tool rests while the screen is paused and works again when it comes back
        controller.pause()
        assertFalse(activity.cutoutController().active)
        controller.resume()
        assertTrue(activity.cutoutController().active)

        // back stays on the screen while the panel is open
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // imageView2 commits the cutout, which makes CUTOUT the mode of the current step.
        tap(panel.imageView2)
        settle()
        assertEquals(EditMode.CUTOUT, activity.photoEditor.stepManager.currentStep().mode)
    }

    // The HSL panel's bar shades its track from its start colour to its end colour across the width it is given
    @Test
    fun aGradientBarShadesItsTrackFromEndToEnd() {
        // Red as the start colour and blue as the end colour are passed as attributes, as
        // inflation from a layout would pass them.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(lib.gallery.R.attr.seek_r_startColor, "#ffff0000")
            .addAttribute(lib.gallery.R.attr.seek_k_endColor, "#ff0000ff")
            .build()
        val bar = GradientSeekBar(activity, attrs)
        // Measured and laid out at 400 x 40 so the track spans a real width before it is drawn.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 400, 40)
        val picture = Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888)
        bar.draw(Canvas(picture))
        // Points 10 px inside startX and endX at mid height 20 land on the track near each end of
        // its gradient.
        val start = picture.getPixel(bar.startX + 10, 20)
        val end = picture.getPixel(bar.endX - 10, 20)
        assertTrue(Color.red(start) > 200 && Color.blue(start) < 60)
        assertTrue(Color.blue(end) > 200 && Color.red(end) < 60)
    }

    // A finger on the middle of the view, which must lie inside the window with a size.
    private fun tap(view: View) {
        // getLocationInWindow gives the view's top-left in window coordinates, the same space
        // dispatchTouchEvent on the activity uses.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = activity.window.decorView
        // A view with no size or lying outside the decor view would never get the touch, so the
        // helper fails here instead of letting a missed tap show up later as a wrong state.
        assertTrue(view.width > 0 && view.height > 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // DOWN then UP at the same time and point form a tap; idling afterwards runs any click
        // work posted to the looper.
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFingerDropsOrKeepsTheText() {
        val editor = activity.photoEditor
        run { editor.enterEditMode(EditMode.TEXT, null) }
        val panel = activity.presenter.panel!!
        // Typed text followed by close is dropped: editing ends and the step list still holds a
        // single step.
        panel.inputController.binding.stickerEditView.getBinding().textInput.setText("HI")
        settle()
        tap(panel.panelBinding().closeButton)
        settle()
        assertEquals(EditMode.NONE, editor.editMode)
        assertEquals(1, editor.stepManager.steps.size)

        run { editor.enterEditMode(EditMode.TEXT, null) }
        panel.inputController.binding.stickerEditView.getBinding().textInput.setText("HI")
        settle()
        // The same text followed by done is kept, so the current step becomes a TEXT step.
        tap(panel.panelBinding().doneButton)
        settle()
        assertEquals(EditMode.TEXT, editor.stepManager.currentStep().mode)
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // Exact 2000 px width and at most 200 px height, so items at positions 1 to 3 are bound
        // before they are clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 2000, 200)
        return list
    }

    @Test
    fun textStyleAndEffectPicksShapeTheText() {
        run { activity.photoEditor.enterEditMode(EditMode.TEXT, null) }
        val panel = activity.presenter.panel!!
        panel.inputController.binding.stickerEditView.getBinding().textInput.setText("HI")
        // Page 1 of the tab pager holds the style fragment; settle lets the pager create it before
        // requireView is called.
        panel.tabsBinding().viewPager.currentItem = 1
        settle()
        val style = panel.styleFragment.requireView()
        val colors = laidOut(style.findViewById(lib.gallery.R.id.colorList)!!)
        val swatch = (colors.adapter as recycler.ColorAdapter).getModel(3) as ColorModel
        colors.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The font list has no id and is reached as the first child of the scroll view's first
        // LinearLayout.
        val fonts = laidOut(((style as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as RecyclerView)
        fonts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        panel.tabsBinding().viewPager.currentItem = 2
        settle()
        val effect = panel.effectFragment.requireView()
        // Progress 6 on seek_bar_one and 30 on seekBarOne must come out as strokeWidth 6f and
        // textSpacing 0.3f in the asserts below.
        effect.findViewById<SeekBar>(lib.gallery.R.id.seek_bar_one)!!.progress = 6
        effect.findViewById<SeekBar>(lib.gallery.R.id.seekBarOne)!!.progress = 30
        settle()

        val drawn = panel.sticker.getText()!!
        assertEquals(swatch.color, drawn.color)
        // The picked font resolves to a real file path on disk.
        assertTrue(File(drawn.typeFacePath!!).isFile)
        assertEquals(6f, drawn.strokeWidth, 0f)
        assertEquals(0.3f, drawn.textSpacing, 0.001f)
    }
}
