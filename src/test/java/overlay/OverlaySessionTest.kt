/*
 * Checks, under Robolectric with native graphics, that an overlay kept in OVERLAY mode is blended
 * into the photo and recorded as the current step. setUp builds an activity, a 40x40 photo of
 * alternating black and white columns and an editor over that photo, then loads the source bitmap.
 * Each suspend call goes through run, which hands it to runOnMain with the activity.
 */
package overlay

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
class OverlaySessionTest {
    private lateinit var activity: ComponentActivity
    private lateinit var editor: RealPhotoEditor
    private lateinit var photo: Bitmap

    private fun <T> run(block: suspend () -> T): T = runOnMain(activity, block)

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        // Even columns are black, so pixel (0,0) starts black and any red found there later comes
        // from the overlay.
        for (y in 0 until 40) for (x in 0 until 40) photo.setPixel(x, y, if (x % 2 == 0) Color.BLACK else Color.WHITE)
        editor = newEditor(activity, photo, "overlay.png")
        run { editor.loadSourceBitmap {} }
    }

    /**
     * Reads back the bitmap of whatever step is current; the !! fails the test if none can be
     * loaded.
     */
    private fun current(): Bitmap = run { editor.loadStepBitmap(editor.stepManager.currentStep())!! }

    @Test
    fun anOverlayIsLaidOverThePicture() {
        run { editor.enterEditMode(EditMode.OVERLAY, null) }
        val red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        red.eraseColor(Color.RED)
        editor.textHolder!!.setOverlay(red, 0.5f)
        assertTrue(run { editor.applyEditMode() })
        val out = current()
        assertEquals(EditMode.OVERLAY, editor.stepManager.currentStep().mode)
        val p = out.getPixel(0, 0)
        // The 0.5 given with the red overlay is expected to halve its red over black: 255 × 0.5 ≈
        // 128, with 2 allowed for rounding. Green stays 0 because neither red nor black has any.
        assertTrue(Math.abs(Color.red(p) - 128) <= 2)
        assertEquals(0, Color.green(p))
    }
}
