package lib.gallery.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The albums grid: a RecyclerView whose vertical scroll bar is shown for dragging through long lists. */
class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {

    init {
        isVerticalScrollBarEnabled = true
    }
}
