package editscreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cutout.CutoutPresenter
import setup.EditorConfig
import textedit.TextEditPresenter

// Base of the editor screen: gives it its config and the text and cut-out presenters.
abstract class BaseEditorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = this as EditorHost
        host.editorConfig = EditorConfig()
        host.presenter = TextEditPresenter()
        host.cutoutPresenter = CutoutPresenter()
    }
}
