/*
 * Robolectric tests with native graphics that drive RealPhotoEditor on real pixels. Each test
 * writes a small PNG into the activity's cache directory and opens it in a fresh editor. It then
 * enters an edit mode, changes that mode's tools, applies or cancels, and checks the pixels and
 * the step history. Suspending editor calls go through run, and current renders the step the step
 * manager holds as current. open must come before any other editor call, because it builds the
 * editor and loads the first step.
 */
package com.lanbetec.photoeditor

import adjusttools.AdjustTools
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import androidx.activity.ComponentActivity
import bitmaps.BitmapStore
import cache.LookupCache
import com.lanbetec.photoeditor.lookup.LookupFilter
import events.LookupRequest
import filters.ColorRange
import filters.CurveModel
import filters.HslColorModel
import filters.HslModel
import java.io.File
import java.io.FileOutputStream
import lib.editor.widget.TouchInterceptCompositeEditView
import options.OptionRepository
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
import palette.PaletteStore
import render.loadStepBitmap
import steps.EditMode
import steps.StepManager
import undo.UndoManager

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RealPhotoEditorTest {
    private lateinit var activity: ComponentActivity
    private lateinit var editor: RealPhotoEditor
    private lateinit var dir: File

    /**
     * Lets a test call a suspending editor method in line and get its result back, by passing the
     * block to runOnMain with this activity.
     */
    private fun <T> run(block: suspend () -> T): T = runOnMain(activity, block)

    /**
     * Sets each pixel from color(x, y) and saves a lossless PNG so the tests can compare exact
     * colours after loading; every call writes the same photo.png, replacing the one before.
     */
    private fun writePhoto(width: Int, height: Int, color: (Int, Int) -> Int): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (y in 0 until height) for (x in 0 until width) bitmap.setPixel(x, y, color(x, y))
        val file = File(dir, "photo.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    private fun open(path: String) {
        val view = TouchInterceptCompositeEditView(activity, null)
        activity.setContentView(view)
        // Each editor gets new step, option, undo, palette, lookup-cache and bitmap-store objects,
        // so no history or cache carries over between tests; the one path is its only source.
        editor = RealPhotoEditor(view, StepManager(), OptionRepository(), UndoManager(), PaletteStore(), LookupCache(), BitmapStore(), listOf(path))
        // loadSourceBitmap runs to its end with an empty callback, so the first step exists once
        // open returns.
        run { editor.loadSourceBitmap {} }
    }

    /**
     * Renders the current step again from the step manager instead of reading the view, so the
     * assertions test what the history holds; the !! fails the test when nothing loads.
     */
    private fun current(): Bitmap = run { editor.loadStepBitmap(editor.stepManager.currentStep())!! }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        dir = activity.cacheDir
    }

    @Test
    fun openShowsThePhoto() {
        open(writePhoto(40, 30) { _, _ -> Color.rgb(200, 10, 10) })
        val shown = editor.photoEditorView.getImageView().getCurrentBitmap()!!
        assertEquals(40, shown.width)
        assertEquals(30, shown.height)
        assertEquals(Color.rgb(200, 10, 10), shown.getPixel(5, 5))
    }

    @Test
    fun cropAndRotateChangeTheOutputSize() {
        open(writePhoto(40, 30) { x, _ -> if (x < 20) Color.RED else Color.BLUE })
        run { editor.enterEditMode(EditMode.CROP, null) }
        val cropView = editor.photoEditorView.cropView!!
        cropView.rotate90()
        // The crop rectangle is in fractions of the turned picture: after rotate90 it is 30 wide
        // and 40 tall, so (0, 0, 1, 0.5) keeps 30 x 20.
        cropView.setCropRect(RectF(0f, 0f, 1f, 0.5f))
        assertTrue(run { editor.applyEditMode() })
        val out = current()
        assertEquals(30, out.width)
        assertEquals(20, out.height)
        // A quarter turn clockwise puts the left (red) half on top.
        assertEquals(Color.RED, out.getPixel(15, 10))
        assertEquals(EditMode.NONE, editor.editMode)
    }

    @Test
    fun adjustAndCurveChangePixels() {
        open(writePhoto(8, 8) { _, _ -> Color.rgb(100, 100, 100) })
        run { editor.enterEditMode(EditMode.ADJUST, null) }
        val session = editor.filterSession!!
        // The value is set on the session's filter property and render draws the preview; the test
        // expects 132 from a flat grey of 100.
        session.filterProperty.setValue(AdjustTools.BRIGHTNESS, 50f)
        run { session.render() }
        assertTrue(run { editor.applyEditMode() })
        val brighter = Color.red(current().getPixel(4, 4))
        assertEquals(132, brighter)

        run { editor.enterEditMode(EditMode.ADJUST, null) }
        // The curve runs from (0, 0) to (1, 0.5), halving every level, so the 132 of the first
        // step becomes 66: the second session starts from the brightened step, not from the
        // source.
        run { editor.updateCurve(CurveModel(arrayListOf(PointF(0f, 0f), PointF(1f, 0.5f)))) }
        assertTrue(run { editor.applyEditMode() })
        assertEquals(66, Color.red(current().getPixel(4, 4)))
    }

    @Test
    fun hslShiftsOnlyItsBand() {
        open(writePhoto(8, 8) { x, _ -> if (x < 4) Color.rgb(255, 0, 0) else Color.rgb(0, 0, 255) })
        run { editor.enterEditMode(EditMode.ADJUST, null) }
        // An entry for the red range whose colour array holds hue 120; the test expects pure red
        // to become pure green while blue, outside that band, is left as it was.
        val red = HslColorModel(1, ColorRange.RED, 1f, 0.5f, Color.RED, floatArrayOf(120f, 1f, 1f), true, Color.RED, 0L)
        // The model is set straight on the filter property with no render call, and applyEditMode
        // still uses it.
        editor.filterSession!!.filterProperty.hslModel = HslModel(arrayListOf(red))
        assertTrue(run { editor.applyEditMode() })
        val out = current()
        assertEquals(Color.rgb(0, 255, 0), out.getPixel(1, 1))
        assertEquals(Color.rgb(0, 0, 255), out.getPixel(6, 1))
    }

    @Test
    fun lookupFilterMapsColoursThroughItsTable() {
        open(writePhoto(8, 8) { _, _ -> Color.rgb(200, 50, 0) })
        // A table that swaps red and green.
        val lut = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        // The table is 512 x 512, eight by eight tiles of 64 x 64: blue level by picks tile column
        // by % 8 and row by / 8, red is x within the tile and green is y, and each cell stores
        // green and red swapped. Source (200, 50, 0) falls near cell red 49, green 12 of tile 0,
        // which holds about (48, 198, 0).
        for (by in 0 until 64) for (g in 0 until 64) for (r in 0 until 64) {
            lut.setPixel((by % 8) * 64 + r, (by / 8) * 64 + g, Color.rgb(g * 255 / 63, r * 255 / 63, by * 255 / 63))
        }
        val lutFile = File(dir, "swap.png")
        FileOutputStream(lutFile).use { lut.compress(Bitmap.CompressFormat.PNG, 100, it) }
        run { editor.enterEditMode(EditMode.LOOKUP, null) }
        val filter = LookupFilter("swap", lutFile.absolutePath, 1f, true)
        // The request carries the filter at full strength; applyLookup reports true when it was
        // taken.
        assertTrue(run { editor.applyLookup(LookupRequest(filter, null, 1f)) })
        assertTrue(run { editor.applyEditMode() })
        val pixel = current().getPixel(2, 2)
        // Four levels of slack cover the rounding from 256 levels down to the table's 64 and back.
        assertTrue(Math.abs(Color.red(pixel) - 50) <= 4)
        assertTrue(Math.abs(Color.green(pixel) - 200) <= 4)
    }

    @Test
    fun undoAndRedoStepBackAndForth() {
        open(writePhoto(40, 30) { _, _ -> Color.GRAY })
        run { editor.enterEditMode(EditMode.CROP, null) }
        editor.photoEditorView.cropView!!.rotate90()
        run { editor.applyEditMode() }
        assertTrue(editor.stepManager.canUndo())
        run { editor.undo() }
        // Undo puts the 40-wide source back in the view and leaves nothing more to undo.
        assertEquals(40, editor.photoEditorView.getImageView().getCurrentBitmap()!!.width)
        assertFalse(editor.stepManager.canUndo())
        run { editor.redo() }
        assertEquals(30, editor.photoEditorView.getImageView().getCurrentBitmap()!!.width)
    }

    @Test
    fun cancelKeepsThePicture() {
        open(writePhoto(8, 8) { _, _ -> Color.rgb(100, 100, 100) })
        run { editor.enterEditMode(EditMode.ADJUST, null) }
        editor.filterSession!!.filterProperty.setValue(AdjustTools.CONTRAST, 80f)
        assertTrue(editor.hasPendingChanges())
        run { editor.cancelEditMode() }
        // Cancelling keeps only the source step, and the view still shows a picture.
        assertEquals(1, editor.stepManager.steps.size)
        assertNotEquals(null, editor.photoEditorView.getImageView().getCurrentBitmap())
    }

    @Test
    fun neutralAdjustAddsNoStep() {
        open(writePhoto(8, 8) { _, _ -> Color.GRAY })
        run { editor.enterEditMode(EditMode.ADJUST, null) }
        editor.filterSession!!.filterProperty.setValue(AdjustTools.BRIGHTNESS, 0f)
        // Brightness 0 changes nothing, so apply returns false and adds no step, yet it still
        // leaves the mode.
        assertFalse(run { editor.applyEditMode() })
        assertEquals(1, editor.stepManager.steps.size)
        assertEquals(EditMode.NONE, editor.editMode)
    }

    @Test
    fun aNewEditAfterUndoDropsTheRedoSteps() {
        open(writePhoto(40, 30) { _, _ -> Color.GRAY })
        run { editor.enterEditMode(EditMode.CROP, null) }
        editor.photoEditorView.cropView!!.rotate90()
        run { editor.applyEditMode() }
        run { editor.undo() }
        assertTrue(editor.stepManager.canRedo())
        run { editor.enterEditMode(EditMode.CROP, null) }
        editor.photoEditorView.cropView!!.setCropRect(RectF(0f, 0f, 0.5f, 1f))
        run { editor.applyEditMode() }
        assertFalse(editor.stepManager.canRedo())
        // The new crop replaces the undone rotation: two steps, the source and its left half,
        // which is 20 of the unrotated 40 pixels wide.
        assertEquals(2, editor.stepManager.steps.size)
        assertEquals(20, current().width)
    }
}
