/*
 * Usable means present, not recycled, and with both sides above zero.
 */
package bitmaputil

import android.graphics.Bitmap

fun isUsableBitmap(bitmap: Bitmap?): Boolean = bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0
