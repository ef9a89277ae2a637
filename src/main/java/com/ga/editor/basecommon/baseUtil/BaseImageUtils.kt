/*
 * Decodes an image file into a bitmap fitted to a requested box, then scales and rotates it.
 * decodeSampledBitmap reads the file's bounds first and picks a power-of-two sample size. It then
 * decodes the file and either only rotates the result through transformBitmap, or scales and
 * rotates it in one createBitmap call. The scaled dimensions come from computeEvenScaledSize,
 * which keeps both sides even.
 */
package com.ga.editor.basecommon.baseUtil

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.Size

object BaseImageUtils {
    /**
     * Divides both sides by one factor, taken from the longer side against its own limit, then
     * rounds each truncated side up to an even number; if any input is not positive the factor
     * stays 1. Example: 1001x600 in 500x500 gives factor 2.002, so 500 and 299, which becomes 300.
     */
    fun computeEvenScaledSize(width: Int, height: Int, maxWidth: Int, maxHeight: Int): Size {
        var scale = 1.0f
        if (width > 0 && height > 0 && maxWidth > 0 && maxHeight > 0) {
            val ratio: Float
            if (width > height) {
                val widthValue = width.toFloat()
                val maxWidthValue = maxWidth.toFloat()
                ratio = widthValue / maxWidthValue
                scale = ratio
            } else {
                val heightValue = height.toFloat()
                val maxHeightValue = maxHeight.toFloat()
                ratio = heightValue / maxHeightValue
                scale = ratio
            }
        }
        val scaledWidth = width / scale
        val truncatedWidth = scaledWidth.toInt()
        val evenWidth = if (truncatedWidth % 2 != 0) truncatedWidth + 1 else truncatedWidth
        val boxedWidth = Integer.valueOf(evenWidth)
        val scaledHeight = height / scale
        val truncatedHeight = scaledHeight.toInt()
        val evenHeight = if (truncatedHeight % 2 != 0) truncatedHeight + 1 else truncatedHeight
        return Size(boxedWidth.toInt(), evenHeight)
    }

    fun decodeSampledBitmap(rotation: Int, width: Int, height: Int, path: String?): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null
        }
        val outWidth = options.outWidth
        val outHeight = options.outHeight
        // Rotations of 90 or 270 swap the target box because sampling and scaling happen before
        // rotation, so a 1080x1920 request at 90 degrees decodes toward 1920x1080.
        val size: Size = if (rotation % 180 == 0) {
            Size(width, height)
        } else {
            Size(height, width)
        }
        var sampleSize = 1
        if (!(outWidth == -1 || outHeight == -1)) {
            val targetWidth = size.width
            val targetHeight = size.height
            // Doubles the sample size until the decoded area is at most twice the target area and
            // each side is at most twice its target side. Example: 4000x3000 toward 1000x750 stops
            // at 4.
            while (true) {
                if (((outWidth * outHeight / (sampleSize * sampleSize) <= targetWidth * targetHeight * 2 && outHeight / sampleSize <= targetHeight * 2) && outWidth / sampleSize <= targetWidth * 2)) {
                    break
                }
                sampleSize *= 2
            }
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        // A decode that already fits the box is only rotated, or returned as decoded when rotation
        // is 0; a larger one is scaled to the even size from computeEvenScaledSize and rotated
        // through the same matrix.
        val result = if (!(bitmap.width > size.width || bitmap.height > size.height)) {
            if (rotation != 0) {
                val matrix2 = Matrix()
                matrix2.postRotate(rotation.toFloat())
                transformBitmap(bitmap, matrix2)
            } else {
                bitmap
            }
        } else {
            val scaledSize = computeEvenScaledSize(bitmap.width, bitmap.height, size.width, size.height)
            val matrix = Matrix()
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            if (!(bitmapWidth == scaledSize.width && bitmapHeight == scaledSize.height)) {
                matrix.postScale(
                    scaledSize.width.toFloat() / bitmapWidth,
                    scaledSize.height.toFloat() / bitmapHeight
                )
            }
            if (rotation != 0) {
                matrix.postRotate(rotation.toFloat())
            }
            Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
        }
        return result
    }

    private fun transformBitmap(bitmap: Bitmap, matrix: Matrix): Bitmap {
        val bounds = RectF(
            0.0f,
            0.0f,
            bitmap.width.toFloat(),
            bitmap.height.toFloat()
        )
        // Rotating about the origin moves the image into negative coordinates. The mapped bounds
        // give the output size, and the translate moves the image back; a 100x50 bitmap turned 90
        // degrees maps to left -50, width 50, height 100.
        matrix.mapRect(bounds)
        val width = bounds.width().toInt()
        val height = bounds.height().toInt()
        matrix.postTranslate(-bounds.left, -bounds.top)
        val config = bitmap.config!!
        try {
            val target = Bitmap.createBitmap(width, height, config)
            target.setHasAlpha(bitmap.hasAlpha())
            val canvas = Canvas(target)
            canvas.drawBitmap(bitmap, matrix, Paint())
            canvas.setBitmap(null as Bitmap?)
            return target
        } catch (e: OutOfMemoryError) {
            return bitmap
        }
    }
}
