package com.lanbetec.photoeditor

import android.graphics.Bitmap
import android.os.Parcelable
import android.util.SparseArray

// Events the edit screen sends to the edit view when a compose mode starts or resumes.
sealed class EditorEvent {
    object Start : EditorEvent()
    class StartWithImage(val bitmap: Bitmap?, val mask: Bitmap?, val onSaveState: ((SparseArray<Parcelable?>) -> Unit)?) : EditorEvent()
    object Resume : EditorEvent()
}
