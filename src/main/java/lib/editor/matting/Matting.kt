/*
 * Wraps a native matting library behind a singleton. The library is loaded lazily in init and
 * again at the start of each native entry point, until a load succeeds. matte runs native matting
 * into an ImageData, turns the mask into a bitmap and composites it over the input.
 * extractContours runs native contour extraction and filters the result by size. If loading fails,
 * matte returns FailedMatting and extractContours returns three empty lists.
 */
package lib.editor.matting

import lib.editor.matting.FailedMatting
import lib.editor.matting.SuccessfulMatting
import common.Utils
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import me.selnotec.imaging.core.ContourPoint
import loader.NativeLibraryLoader

object Matting {
    /**
     * Volatile so that a successful load made on one thread is seen by the others.
     */
    @Volatile
    private var loaded: Boolean = false

    init {
        loadNativeLibrary()
    }

    fun loadNativeLibrary() {
        if (loaded) return

        // With no context the method returns and loaded stays false, so the next call tries again.
        val context = Utils.appContext().applicationContext ?: return
        try {
            val libName = Utils.decode("", "")
            NativeLibraryLoader(7).apply {
                apply {
                    if (libName.isEmpty()) {
                        throw IllegalArgumentException("Given library is either null or empty")
                    }
                    NativeLibraryLoader.log("Beginning load of %s...", libName)
                }

            }.loadLibrary(context, libName)
            loaded = true
        } catch (_: Throwable) {
            Utils.decode("", "")
            Utils.decode("", "")
        }
    }


    /**
     * The mask is drawn first, then SRC_IN keeps image pixels only where the mask has alpha,
     * scaled by it. For example, mask alpha 128 over opaque red gives red at about half opacity.
     * Both bitmaps are drawn unscaled at the origin, so the output takes the image's size.
     */
    fun applyAlphaMask(alphaBitmap: Bitmap, image: Bitmap): Bitmap {
        val resultBitmap = Bitmap.createBitmap(
            image.width,
            image.height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(alphaBitmap, 0f, 0f, null)
        canvas.drawBitmap(image, 0f, 0f, paint)
        return resultBitmap
    }

    /**
     * 对图片进行抠图
     */
    fun matte(trimapPath: String?, modelPath: String?, image: Bitmap): MattingResult {
        loadNativeLibrary()

        if (!loaded) {
            return FailedMatting(image)
        }

        return try {
            val imageData = ImageData()
            val result = mattingBitmap(trimapPath, modelPath, image, imageData)
            // Only -1 is treated as failure; any other return value proceeds to read dst.
            if (result == -1) {
                return FailedMatting(image)
            }
            // The mask is converted twice: one copy goes to the result directly, the other feeds
            // the composite.
            val bmp = imageData.convertToBitmap()
            SuccessfulMatting(
                imageData.convertToBitmap(),
                applyAlphaMask(
                    bmp,
                    image
                )
            )
        } catch (e: Exception) {
            // Any exception from the native call or the bitmap work falls back to the original
            // image.
            FailedMatting(image)
        }
    }

    private fun mattingBitmap(
        trimapPath: String?,
        modelPath: String?,
        image: Bitmap,
        dst: ImageData
    ): Int = MattingNative.mattingBitmap(trimapPath, modelPath, image, dst)

    private fun mattingAllContours(image: Bitmap, dst: ImageContours, size: Int) = MattingNative.mattingAllContours(image, dst, size)

    /**
     * The result order is fixed: edge contours, all contours, then broken contours.
     */
    fun extractContours(image: Bitmap): Array<List<List<ContourPoint>>> {
        loadNativeLibrary()
        if (!loaded) {
            val arrayListOf1 = emptyList<List<ContourPoint>>()
            val arrayListOf2 = emptyList<List<ContourPoint>>()
            val arrayListOf3 = emptyList<List<ContourPoint>>()
            return arrayOf(arrayListOf1, arrayListOf2, arrayListOf3)
        }
        // Non-ALPHA_8 input is copied as a mutable ALPHA_8 bitmap, which leaves the caller's
        // bitmap untouched.
        val img: Bitmap =
            if (image.config != Bitmap.Config.ALPHA_8) image.copy(Bitmap.Config.ALPHA_8, true) else image
        val temp = ImageContours()
        mattingAllContours(
            img, temp, 30
        )
        val contourListOnlyEdge = arrayListOf<List<ContourPoint>>()
        temp.pointsEdge.forEach {
            // Only contours with more than 20 points are kept, so a 20-point contour is dropped
            // and a 21-point one kept.
            if (it.size > 20) contourListOnlyEdge.add(it)
        }
        val contourListAll = arrayListOf<List<ContourPoint>>()
        temp.points.forEach {
            if (it.size > 20) contourListAll.add(it)
        }

        // Broken contours are passed through with no size filter.
        val contourListBroken = temp.pointsBroken
        return arrayOf(contourListOnlyEdge, contourListAll, contourListBroken)
    }
}
