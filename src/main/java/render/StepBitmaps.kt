package render

import android.graphics.Bitmap
import com.lanbetec.photoeditor.RealPhotoEditor
import steps.EditStep

// The bitmap of a step: the stored one, or for the first step the opened photo.
suspend fun RealPhotoEditor.loadStepBitmap(step: EditStep, restoreState: Boolean = false): Bitmap? {
    bitmapLoader.get(step)?.let { return it }
    if (step === stepManager.steps.first()) return obtainSourceBitmap()
    return null
}
