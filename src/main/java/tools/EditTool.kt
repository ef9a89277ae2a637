package tools

import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import com.lanbetec.photoeditor.RealPhotoEditor
import editor.BaseEditView
import params.EditArgs

// A tool the editor opens for a mode (text, cut-out, retouch), registered by the screen.
abstract class EditTool {
    var editor: RealPhotoEditor? = null
    var view: BaseEditView? = null

    abstract fun enter(args: EditArgs?, bitmap: Bitmap?)

    abstract suspend fun commit(): Boolean

    abstract fun cancel()

    abstract fun getContentView(): View

    open fun release() {}

    open fun dispatchTouch(event: MotionEvent): Boolean = false
}
