package cutout

import android.graphics.Bitmap
import android.view.View
import params.EditArgs
import tools.EditTool

// The cut-out tool: holds the picture it was opened on.
class CutoutPresenter : EditTool() {
    var bitmap: Bitmap? = null
        private set
    var result: Bitmap? = null

    override fun enter(args: EditArgs?, bitmap: Bitmap?) {
        this.bitmap = bitmap
        result = null
    }

    override suspend fun commit(): Boolean = result != null

    override fun cancel() {
        bitmap = null
        result = null
    }

    override fun getContentView(): View = view!!

    override fun release() {
        cancel()
    }
}
