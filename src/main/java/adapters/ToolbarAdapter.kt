/*
 * Builds each menu row in code as a centered text view that fills the list's height, then binds
 * the item at each position to its text and its tap.
 */
package adapters

import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import menu.MenuItem

// The editor's bottom menu; a tap hands the item to onClick.
class ToolbarAdapter(private val items: List<MenuItem>, private val onClick: (MenuItem) -> Unit) :
    RecyclerView.Adapter<ToolbarAdapter.Holder>() {

    class Holder(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = AppCompatTextView(parent.context)
        view.gravity = Gravity.CENTER
        /**
         * The minimum width is 64 dp turned into pixels and truncated by toInt; at density 2.0
         * that is 128 px.
         */
        view.minWidth = (64 * parent.resources.displayMetrics.density).toInt()
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Items with hasBadge get a bullet after the title.
        holder.textView.text = if (item.hasBadge) item.title + " •" else item.title
        // The listener is set again on every bind, so a recycled view reports the item now at its
        // position.
        holder.textView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
