package com.lanbetec.photoeditor

import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import bitmaps.BitmapStore
import cache.LookupCache
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import lib.editor.widget.TouchInterceptCompositeEditView
import options.OptionRepository
import org.robolectric.Shadows.shadowOf
import palette.PaletteStore
import steps.StepManager
import undo.UndoManager

// Runs the block in the owner's scope, turning the main looper until it has finished (20 s at the most).
fun <T> runOnMain(owner: LifecycleOwner, block: suspend () -> T): T {
    var result: Result<T>? = null
    owner.lifecycleScope.launch { result = runCatching { block() } }
    val end = System.currentTimeMillis() + 20000
    while (result == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
    return result!!.getOrThrow()
}

// The editor on the photo written as a PNG file of that name, its edit view the activity's content.
fun newEditor(activity: ComponentActivity, photo: Bitmap, name: String): RealPhotoEditor {
    val file = File(activity.cacheDir, name)
    FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val view = TouchInterceptCompositeEditView(activity, null)
    activity.setContentView(view)
    return RealPhotoEditor(view, StepManager(), OptionRepository(), UndoManager(), PaletteStore(), LookupCache(), BitmapStore(), listOf(file.absolutePath))
}
