/*
 * Drives the text tool end to end: it types into the panel, sets style values, keeps the text and
 * checks the pixels of the step the editor records. setUp assembles a 200x120 blue PNG in the
 * cache, an edit view and an edit layout under one root, and a RealPhotoEditor over that file. A
 * TextEditPresenter is registered for TEXT mode and linked both ways to a TextEditPanel. Suspend
 * calls go through run, and asynchronous hand-offs are awaited with idleUntil; both pump the main
 * looper.
 */
package textedit

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import bitmaps.BitmapStore
import cache.LookupCache
import com.lanbetec.photoeditor.RealPhotoEditor
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import lib.editor.text.widget.ImageEditLayout
import lib.editor.widget.TouchInterceptCompositeEditView
import options.OptionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import palette.PaletteStore
import render.loadStepBitmap
import steps.EditMode
import steps.StepManager
import undo.UndoManager

// The editor screen itself cannot open here (its curve panel parses hidden, empty colour strings), so the
// text tool is joined to the editor as the screen joins it.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextEditPresenterTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var editor: RealPhotoEditor
    private lateinit var presenter: TextEditPresenter
    private lateinit var panel: TextEditPanel

    /**
     * runCatching keeps a failure of the block so that getOrThrow rethrows it to the test. If the
     * block has not finished when idleUntil gives up, result is still null and the !! throws.
     */
    private fun <T> run(block: suspend () -> T): T {
        var result: Result<T>? = null
        activity.lifecycleScope.launch { result = runCatching { block() } }
        idleUntil { result != null }
        return result!!.getOrThrow()
    }

    private fun idleUntil(done: () -> Boolean) {
        // The deadline is 20 s of wall time. The loop ends when done turns true or the time runs
        // out, without failing on its own, so callers check the outcome afterwards.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme has to be set before setup() creates the activity, since AppCompat views need
        // an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
        val bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLUE)
        val file = File(activity.cacheDir, "text.png")
        // The editor is given the file path rather than the bitmap, so the picture is written out
        // as a lossless PNG first.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val root = FrameLayout(activity)
        val view = TouchInterceptCompositeEditView(activity, null)
        val layout = ImageEditLayout(activity)
        root.addView(view)
        root.addView(layout)
        activity.setContentView(root)
        editor = RealPhotoEditor(view, StepManager(), OptionRepository(), UndoManager(), PaletteStore(), LookupCache(), BitmapStore(), listOf(file.absolutePath))
        presenter = TextEditPresenter()
        editor.registerTool(EditMode.TEXT, TextModule::class.java, presenter)
        panel = TextEditPanel(activity, layout, view, PresenterAction(presenter, {}, 0), {}, null, null)
        panel.onConfirm = PresenterListener(presenter, 2)
        val state = panel.styleController.state()
        // typeAndKeep depends on this chain: after it sets textColor and idles, it expects the
        // sticker's text to be red.
        state.textColor.observe(activity, LiveDataObserver(StyleObserver(panel.styleController, PanelStyleCallback(panel, 1), 0), 1))
        presenter.panel = panel
        run { editor.loadSourceBitmap {} }
    }

    /**
     * Enters TEXT mode and types "HI" in red with a green stroke of width 6, optionally with a
     * font file and letter spacing. It keeps the text through PanelAction with 3, waits until the
     * editor is back in NONE mode at step index 1, and returns that step's bitmap. Tests that call
     * it twice undo in between so the index is 1 again.
     */
    private fun typeAndKeep(font: String?, spacing: Float? = null): Bitmap {
        run { editor.enterEditMode(EditMode.TEXT, null) }
        assertTrue(panel.isOpen)
        panel.inputController.binding.stickerEditView.getBinding().textInput.setText("HI")
        val state = panel.styleController.state()
        state.textColor.value = Color.RED
        state.strokeColor.value = Color.GREEN
        state.strokeWidth.value = 6f
        if (font != null) state.fontPath.value = font
        if (spacing != null) state.letterSpacing.value = spacing
        // Runs any work the value changes posted before the sticker colour is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.RED, panel.sticker.getText()!!.color)
        PanelAction(panel, 3).invoke(null)
        // Keeping finishes asynchronously; index 1 means one step now follows the source step.
        idleUntil { editor.editMode == EditMode.NONE && editor.stepManager.index == 1 }
        assertEquals(EditMode.TEXT, editor.stepManager.currentStep().mode)
        return run { editor.loadStepBitmap(editor.stepManager.currentStep())!! }
    }

    @Test
    fun keptTextIsDrawnIntoThePictureWithItsColourAndStroke() {
        val out = typeAndKeep(null)
        var red = 0
        var green = 0
        for (y in 0 until out.height) for (x in 0 until out.width) {
            val p = out.getPixel(x, y)
            // Counts strongly red pixels as fill and strongly green ones as stroke. Anti-aliased
            // edge pixels mixed with blue fall outside both counts, hence the loose minimum of 20.
            if (Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60) red++
            if (Color.green(p) > 200 && Color.red(p) < 60 && Color.blue(p) < 60) green++
        }
        assertTrue("text fill", red > 20)
        assertTrue("text stroke", green > 20)
        // The corner must stay pure blue both in the stored step and in the bitmap the view shows,
        // so the text did not tint the whole picture.
        assertEquals(Color.BLUE, out.getPixel(2, 2))
        assertEquals(Color.BLUE, editor.photoEditorView.getImageView().getCurrentBitmap()!!.getPixel(2, 2))
    }

    @Test
    fun theChosenFontShapesTheText() {
        val plain = typeAndKeep(null)
        // Undo goes back to the source step, so the next typeAndKeep again ends at index 1.
        run { editor.undo() }
        // The font is read from a fixed path on the test machine; if it is absent, copyTo throws
        // and the test fails.
        val font = File("/usr/share/fonts/truetype/dejavu/DejaVuSerif-Bold.ttf")
        val copy = File(activity.cacheDir, "serif.ttf")
        font.copyTo(copy, overwrite = true)
        val serif = typeAndKeep(copy.absolutePath)
        var differ = 0
        for (y in 0 until plain.height) for (x in 0 until plain.width) if (plain.getPixel(x, y) != serif.getPixel(x, y)) differ++
        assertTrue(differ > 20)
    }

    /**
     * Gives the horizontal span of all non-blue pixels: ink from x=50 to x=90 gives 40. On an
     * all-blue 200-wide bitmap, right stays -1 and left stays 200, giving -201.
     */
    private fun inkWidth(out: Bitmap): Int {
        var left = out.width
        var right = -1
        for (y in 0 until out.height) for (x in 0 until out.width) {
            if (out.getPixel(x, y) != Color.BLUE) {
                left = minOf(left, x)
                right = maxOf(right, x)
            }
        }
        return right - left
    }

    @Test
    fun letterSpacingWidensTheText() {
        val plain = inkWidth(typeAndKeep(null))
        run { editor.undo() }
        val spaced = inkWidth(typeAndKeep(null, 0.5f))
        // A spacing of 0.5 must widen the ink by more than 5 pixels; the message shows both widths
        // on failure.
        assertTrue("$plain < $spaced", spaced > plain + 5)
    }

    @Test
    fun closedPanelLeavesThePictureAsItWas() {
        run { editor.enterEditMode(EditMode.TEXT, null) }
        panel.inputController.binding.stickerEditView.getBinding().textInput.setText("HI")
        // Unlike the 3 used in typeAndKeep, 4 is the path that drops the text. Only the source
        // step may remain, and a bitmap must still be on show.
        PanelAction(panel, 4).invoke(null)
        idleUntil { editor.editMode == EditMode.NONE }
        assertEquals(EditMode.NONE, editor.editMode)
        assertEquals(1, editor.stepManager.steps.size)
        assertNotEquals(null, editor.photoEditorView.getImageView().getCurrentBitmap())
    }
}
