/*
 * Robolectric tests for the cutout tool on a 40 x 40 white picture with a red square covering 10
 * to 29 on both axes. setUp builds an editor with newEditor, registers a CutoutPresenter for
 * EditMode.CUTOUT and loads the picture. Tests then enter that mode, set a background colour or
 * brush, apply or cancel, and read the resulting step. Matting's static loaded flag is reached by
 * reflection: tests that need matting set it, and tearDown clears it for the next test.
 */
package cutout

import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.ComponentActivity
import com.lanbetec.photoeditor.RealPhotoEditor
import com.lanbetec.photoeditor.newEditor
import com.lanbetec.photoeditor.runOnMain
import lib.commons.utils.AppContext
import lib.editor.matting.ImageData
import lib.editor.matting.Matting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import render.loadStepBitmap
import steps.EditMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutPresenterTest {
    private lateinit var activity: ComponentActivity
    private lateinit var editor: RealPhotoEditor
    private lateinit var presenter: CutoutPresenter
    /**
     * The flag is static, so it is read and set with a null receiver.
     */
    private val loaded = Matting::class.java.getDeclaredField("loaded").apply { isAccessible = true }

    private fun <T> run(block: suspend () -> T): T = runOnMain(activity, block)

    // A red square on white.
    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppContext.init(activity.application)
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        for (y in 0 until 40) for (x in 0 until 40) bitmap.setPixel(x, y, if (x in 10..29 && y in 10..29) Color.RED else Color.WHITE)
        editor = newEditor(activity, bitmap, "cutout.png")
        presenter = CutoutPresenter()
        editor.registerTool(EditMode.CUTOUT, CutoutPresenter::class.java, presenter)
        run { editor.loadSourceBitmap {} }
    }

    @After
    fun tearDown() {
        loaded.setBoolean(null, false)
    }

    private fun current(): Bitmap = run { editor.loadStepBitmap(editor.stepManager.currentStep())!! }

    @Test
    fun theMattedSubjectIsPutOnTheChosenBackgroundColour() {
        // The library's name is a hidden (here empty) string, so it never loads on its own: mark it loaded.
        loaded.setBoolean(null, true)
        run { editor.enterEditMode(EditMode.CUTOUT, null) }
        presenter.setBackgroundColor(Color.BLUE)
        assertTrue(run { editor.applyEditMode() })
        val out = current()
        assertEquals(EditMode.CUTOUT, editor.stepManager.currentStep().mode)
        // (20, 20) is the square's middle and (11, 28) sits just inside its lower-left corner;
        // both stay red, while points outside the square take the blue.
        assertEquals(Color.RED, out.getPixel(20, 20))
        assertEquals(Color.RED, out.getPixel(11, 28))
        assertEquals(Color.BLUE, out.getPixel(2, 2))
        assertEquals(Color.BLUE, out.getPixel(35, 20))
    }

    @Test
    fun withoutMattingTheBrushedAreaIsKept() {
        run { editor.enterEditMode(EditMode.CUTOUT, null) }
        // A stroke of 6 at (20, 20) keeps a disc, then a stroke of 2 with true at the same point
        // clears its middle.
        run { presenter.brush(20f, 20f, 6f, false) }
        run { presenter.brush(20f, 20f, 2f, true) }
        presenter.setBackgroundColor(Color.GREEN)
        assertTrue(run { editor.applyEditMode() })
        val out = current()
        // (24, 20) is 4 from the centre, so it lies inside the first stroke and outside the second
        // and keeps red. (12, 12) is red in the source but about 11 from the centre, outside both
        // strokes, so without matting it gets the background.
        assertEquals(Color.RED, out.getPixel(24, 20))
        assertEquals(Color.GREEN, out.getPixel(20, 20))
        assertEquals(Color.GREEN, out.getPixel(12, 12))
        assertEquals(Color.GREEN, out.getPixel(2, 2))
    }

    // A mask whose rows lie further apart than its width (a padded stride) keeps each row in its place
    @Test
    fun aPaddedMaskKeepsItsRows() {
        // Width 2, height 2 and 4 bytes a row: row 0 is -1, 0 and row 1 is 0, -1, each followed by
        // two padding bytes of 9, and -1 is 255 as an unsigned byte. Reading the rows 2 bytes
        // apart would give row 1 the values 9, 9 instead.
        val mask = ImageData(2, 2, 4, byteArrayOf(-1, 0, 9, 9, 0, -1, 9, 9)).convertToBitmap()
        assertEquals(255, Color.alpha(mask.getPixel(0, 0)))
        assertEquals(0, Color.alpha(mask.getPixel(1, 0)))
        assertEquals(0, Color.alpha(mask.getPixel(0, 1)))
        assertEquals(255, Color.alpha(mask.getPixel(1, 1)))
    }

    @Test
    fun cancelledCutoutAddsNoStep() {
        loaded.setBoolean(null, true)
        run { editor.enterEditMode(EditMode.CUTOUT, null) }
        presenter.setBackgroundColor(Color.BLUE)
        run { editor.cancelEditMode() }
        // Cancelling adds no step, and the corner stays as it is in the source.
        assertFalse(editor.stepManager.canUndo())
        assertEquals(Color.WHITE, current().getPixel(2, 2))
    }
}
