/*
 * Builds the editor's bottom tool menu, wires the undo and redo buttons, and turns a menu tap into
 * the matching tool. setUp fills activity.menuItems, which is the list the lazily made
 * ToolbarAdapter shows, and that adapter sends taps back to open. open acts only when no edit mode
 * is active and no panel is shown. It then runs the tool's entry in the activity's lifecycleScope.
 */
package editscreen

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ToolbarAdapter
import kotlinx.coroutines.launch
import lib.editor.edit.EditorActivity
import lib.gallery.R
import menu.MenuItem
import steps.EditMode

// The bottom menu (crop, adjust, filter, text, cut-out) and the undo / redo buttons.
class BottomBarController(private val activity: EditorActivity) {

    fun setUp() {
        val items = activity.menuItems
        // Clearing first means a second setUp call still yields five items, not ten. The add order
        // is the menu order, with crop at position 0 and cut-out at 4.
        items.clear()
        items.add(MenuItem(EditMode.CROP, activity.getString(R.string.editor_crop)))
        items.add(MenuItem(EditMode.ADJUST, activity.getString(R.string.editor_adjust)))
        items.add(MenuItem(EditMode.LOOKUP, activity.getString(R.string.editor_filter)))
        items.add(MenuItem(EditMode.TEXT, activity.getString(R.string.editor_text)))
        items.add(MenuItem(EditMode.CUTOUT, activity.getString(R.string.editor_cutout)))
        val list = activity.binding.listRecyclerView
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        list.adapter = activity.toolbarAdapterLazy.value as ToolbarAdapter
        val binding = activity.binding
        // Both run in lifecycleScope, so a pending undo or redo is cancelled along with the
        // activity.
        binding.undoImageView.setOnClickListener { activity.lifecycleScope.launch { activity.photoEditor.undo() } }
        binding.redoImageView.setOnClickListener { activity.lifecycleScope.launch { activity.photoEditor.redo() } }
    }

    // Opens the tool of a menu item.
    fun open(item: MenuItem) {
        val editor = activity.photoEditor
        // A tap while crop, a panel or another tool is open is ignored.
        if (editor.editMode != EditMode.NONE || activity.currentPanelView != null) return
        activity.lifecycleScope.launch {
            when (item.mode) {
                EditMode.CROP -> {
                    editor.enterEditMode(EditMode.CROP, null)
                    activity.binding.overlayIconOne.visibility = View.VISIBLE
                    activity.binding.toolIconOne.visibility = View.VISIBLE
                    // The menu stays hidden until ApplyClickTask applies the crop and makes it
                    // visible again.
                    activity.binding.bottomLayout.visibility = View.INVISIBLE
                }
                EditMode.ADJUST -> {
                    editor.enterEditMode(EditMode.ADJUST, null)
                    activity.showPanel(activity.adjustBinding(), true, { activity.editController().refresh() }, {})
                }
                EditMode.LOOKUP -> {
                    editor.enterEditMode(EditMode.LOOKUP, null)
                    activity.showPanel(activity.filterBinding(), true, { FilterList(activity).bind() }, {})
                }
                // TEXT and CUTOUT enter no mode here; they only call the activity's badge methods.
                EditMode.TEXT -> activity.clearThirdBadge(true)
                EditMode.CUTOUT -> activity.clearFourthBadge()
                else -> Unit
            }
        }
    }
}
