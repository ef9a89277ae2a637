/*
 * Saves the bitmap as a JPEG: through MediaStore from Android Q, returning a UriSaveResult, and as
 * a file before it, returning a PathSaveResult. It returns null when the entry, folder or stream
 * can't be created or when compress reports failure. quality goes straight to Bitmap.compress.
 */
package saving

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

// Writes an edited photo as a new JPEG next to the opened one's name: into MediaStore (Pictures)
// from Android Q, else into the public Pictures folder.
object PhotoSaver {
    @JvmStatic
    fun save(context: Context, bitmap: Bitmap, sourcePath: String, quality: Int): SaveResult? {
        // A path with no base name falls back to "photo". The millisecond suffix gives each save a
        // new name: holiday.png saved at 1000 becomes holiday_1000.jpg.
        val base = File(sourcePath).nameWithoutExtension.ifEmpty { "photo" }
        val name = base + "_" + System.currentTimeMillis() + ".jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            // A null stream from openOutputStream counts as not written; use closes the stream
            // whether or not compress succeeds.
            val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) } == true
            return if (written) UriSaveResult(uri, false) else null
        }
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The folder is created only when it is missing; if that fails, nothing is written.
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, name)
        val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return if (written) PathSaveResult(file.absolutePath, false) else null
    }
}
