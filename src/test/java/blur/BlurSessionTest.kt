/*
 * Runs the photo editor's blur mode on a 40x40 bitmap of one-pixel black and white stripes. setUp
 * loads the bitmap through newEditor and loadSourceBitmap. Suspending editor calls go through run,
 * which hands them to runOnMain on the activity. One test paints a single dab and compares the
 * current step's bitmap with the photo pixel by pixel; the other applies with nothing painted and
 * expects no step.
 */
package blur

import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.ComponentActivity
import com.lanbetec.photoeditor.RealPhotoEditor
import com.lanbetec.photoeditor.newEditor
import com.lanbetec.photoeditor.runOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
class BlurSessionTest {
    private lateinit var activity: ComponentActivity
    private lateinit var editor: RealPhotoEditor
    private lateinit var photo: Bitmap

    /**
     * Each suspending editor call goes through here, so the test waits for it by turning the main
     * looper.
     */
    private fun <T> run(block: suspend () -> T): T = runOnMain(activity, block)

    // Black and white stripes, one pixel wide.
    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // Even columns are black and odd ones white, so any blur mixes neighbours and a blurred
        // pixel is neither pure colour.
        for (y in 0 until 40) for (x in 0 until 40) photo.setPixel(x, y, if (x % 2 == 0) Color.BLACK else Color.WHITE)
        editor = newEditor(activity, photo, "blur.png")
        run { editor.loadSourceBitmap {} }
    }

    /**
     * Renders the step the step manager marks as current; the !! makes a null bitmap fail the
     * test.
     */
    private fun current(): Bitmap = run { editor.loadStepBitmap(editor.stepManager.currentStep())!! }

    @Test
    fun theBrushBlursOnlyTheTouchedArea() {
        run { editor.enterEditMode(EditMode.BLUR, null) }
        // A dab centred at (10,10); the loop below treats 5 as its radius.
        editor.stickerHolder!!.paint(10f, 10f, 5f, 1)
        assertTrue(run { editor.applyEditMode() })
        val out = current()
        assertEquals(EditMode.BLUR, editor.stepManager.currentStep().mode)
        val touched = out.getPixel(10, 10)
        assertNotEquals(Color.BLACK, touched)
        assertNotEquals(Color.WHITE, touched)
        for (y in 0 until 40) for (x in 0 until 40) {
            // A squared distance above 25 puts a pixel outside radius 5, so it must match the
            // source. For example, (16,10) gives 36 and must be unchanged, while points on or
            // inside the circle are not checked.
            if ((x - 10) * (x - 10) + (y - 10) * (y - 10) > 25) assertEquals(photo.getPixel(x, y), out.getPixel(x, y))
        }
    }

    @Test
    fun anUntouchedBlurAddsNoStep() {
        run { editor.enterEditMode(EditMode.BLUR, null) }
        // With nothing painted, applyEditMode returns false, and no undo step may be recorded.
        assertFalse(run { editor.applyEditMode() })
        assertFalse(editor.stepManager.canUndo())
    }
}
