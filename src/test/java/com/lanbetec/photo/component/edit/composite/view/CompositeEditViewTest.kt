/*
 * Loads an 80x60 all-blue photo into the editor made by newEditor and reads the on-screen
 * rectangle of the bitmap. It adds an 8x8 red ImageStickerView to the edit view at that
 * rectangle's top-left, sized to a quarter of its width on each side. captureBitmap must then
 * return an image 80 pixels wide, with red in the corner and blue elsewhere. After the sticker is
 * removed, the capture must match the photo pixel for pixel.
 */
package com.lanbetec.photo.component.edit.composite.view

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.lanbetec.photoeditor.newEditor
import com.lanbetec.photoeditor.runOnMain
import imagesticker.ImageStickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompositeEditViewTest {

    @Test
    fun anImageStickerIsDrawnIntoTheCaptureAndRemovingItLeavesThePhoto() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.BLUE)
        val editor = newEditor(activity, photo, "sticker.png")
        val view = editor.photoEditorView
        runOnMain(activity) { editor.loadSourceBitmap {} }
        // Draining the looper lets the loaded bitmap's layout run before its visible rectangle is
        // read; the !! fails the test if there is none.
        shadowOf(Looper.getMainLooper()).idle()
        val frame = view.getBitmapVisibleRectF()!!
        val red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        red.eraseColor(Color.RED)
        val sticker = ImageStickerView(activity)
        sticker.setImgData(ImageStickerView.ImgData("red", red))
        // A quarter of the frame's width is 20 pixels at the photo's 80-pixel width, so (5,5)
        // falls inside the sticker and (70,50) outside it.
        val size = (frame.width() / 4).toInt()
        val params = FrameLayout.LayoutParams(size, size)
        // The margins place the sticker at the bitmap's on-screen top-left rather than at the
        // view's origin.
        params.leftMargin = frame.left.toInt()
        params.topMargin = frame.top.toInt()
        view.getIMGView().addView(sticker, params)
        shadowOf(Looper.getMainLooper()).idle()

        val with = view.captureBitmap()!!
        assertEquals(80, with.width)
        assertEquals(Color.RED, with.getPixel(5, 5))
        assertEquals(Color.BLUE, with.getPixel(70, 50))

        view.getIMGView().removeView(sticker)
        shadowOf(Looper.getMainLooper()).idle()
        val without = view.captureBitmap()!!
        // Every pixel is compared with the source, so any trace of the removed sticker fails the
        // test.
        for (y in 0 until 60) for (x in 0 until 80) assertEquals(photo.getPixel(x, y), without.getPixel(x, y))
    }
}
