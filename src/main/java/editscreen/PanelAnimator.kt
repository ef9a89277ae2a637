/*
 * Swaps the bottom menu for a tool panel and back again by changing visibility alone, with no
 * animation. Both callbacks run right away, in order.
 */
package editscreen

import android.view.View
import lib.gallery.databinding.ActivityEditorBinding

// Shows a tool panel in place of the bottom menu, and back.
class PanelAnimator {
    fun show(
        binding: ActivityEditorBinding,
        textLayout: Boolean,
        filter: Boolean,
        panel: View,
        animate: Boolean,
        onShown: () -> Any?,
        onEnd: () -> Any?,
    ) {
        // textLayout, filter and animate don't change the steps: visibility flips, then onShown
        // runs, then onEnd.
        binding.bottomLayout.visibility = View.INVISIBLE
        binding.panelFrame.visibility = View.VISIBLE
        panel.visibility = View.VISIBLE
        onShown()
        onEnd()
    }

    fun hide(binding: ActivityEditorBinding, textLayout: Boolean, panel: View, onEnd: () -> Any?) {
        panel.visibility = View.GONE
        // The text layout keeps its views in the panel frame; other panels' views are removed from
        // it.
        if (!textLayout) binding.panelFrame.removeAllViews()
        binding.bottomLayout.visibility = View.VISIBLE
        binding.panelFrame.visibility = View.GONE
        onEnd()
    }
}
