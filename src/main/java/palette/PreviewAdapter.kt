package palette

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Spaces the swatches of a colour row by the given gap.
class PreviewAdapter(private val gap: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(gap / 2, 0, gap / 2, 0)
    }
}
