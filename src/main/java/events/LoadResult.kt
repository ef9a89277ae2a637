package events

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import bitmaps.BitmapStore
import com.lanbetec.photoeditor.RealPhotoEditor

// The outcome of opening a photo by path (or by uri when no path is given).
sealed class LoadResult {
    companion object {
        @JvmStatic
        fun load(context: Context, path: String, uri: Uri?, useOriginal: Boolean): LoadResult {
            return try {
                val bitmap = if (path.isNotEmpty()) {
                    BitmapStore().load(path, !useOriginal)
                } else if (uri != null) {
                    context.contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) }
                } else {
                    null
                }
                if (bitmap != null) LoadSuccess(bitmap) else LoadFailure(null)
            } catch (e: Exception) {
                LoadFailure(e)
            }
        }
    }
}

class LoadSuccess(val bitmap: Bitmap) : LoadResult()

class LoadFailure(val error: Throwable?) : LoadResult() {
    // The photo could not be read: nothing is shown and the source stays empty.
    fun handle(editor: RealPhotoEditor) {
        error?.printStackTrace()
        editor.sourceBitmap = null
    }
}
