package editscreen

import cutout.CutoutPresenter
import setup.EditorConfig
import textedit.TextEditPresenter

// What the editor screen holds for its base class to set up.
interface EditorHost {
    var editorConfig: EditorConfig
    var presenter: TextEditPresenter
    var cutoutPresenter: CutoutPresenter
}
