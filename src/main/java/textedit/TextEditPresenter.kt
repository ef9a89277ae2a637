package textedit

import android.graphics.Bitmap
import android.view.View
import params.EditArgs

// The text tool: opens the text panel over the picture.
class TextEditPresenter : TextModule() {
    var callback: (() -> Unit)? = null
    var panel: TextEditPanel? = null
    var opened = false
        private set

    fun hostView(): View = view!!

    override fun enter(args: EditArgs?, bitmap: Bitmap?) {
        opened = true
        panel?.open()
    }

    override suspend fun commit(): Boolean {
        val changed = panel?.hasChanges() == true
        opened = false
        callback?.invoke()
        return changed
    }

    override fun cancel() {
        opened = false
        panel?.close(false)
    }

    override fun getContentView(): View = hostView()

    override fun release() {
        panel = null
    }
}
