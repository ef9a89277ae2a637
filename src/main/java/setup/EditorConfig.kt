/*
 * Gathers what one editor screen needs: the view and photo paths, both set later, and step,
 * option, undo, palette, lookup and bitmap holders, each created once with the config.
 */
package setup

import bitmaps.BitmapStore
import cache.LookupCache
import editor.BaseEditView
import options.OptionRepository
import palette.PaletteStore
import steps.StepManager
import undo.UndoManager

// What one editor screen builds its photo editor from.
class EditorConfig {
    var editorView: BaseEditView? = null
    var paths: List<String> = emptyList()
    val stepManager = StepManager()
    val optionRepository = OptionRepository()
    val undoManager = UndoManager()
    val paletteStore = PaletteStore()
    val lookupCache = LookupCache()
    val bitmapStore = BitmapStore()
}
