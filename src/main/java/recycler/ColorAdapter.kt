/*
 * Holds a list of colour models and shows each one as a 32dp CommonColorView swatch. submitModels
 * replaces the list, rebuilds selectedPositions from each ColorModel's selected flag and redraws.
 * setSelected then edits those positions, but only while selectionEnabled is true. Binding reads
 * the selection list, so a swatch looks selected exactly when its position is in it.
 */
package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lib.editor.text.view.CommonColorView
import model.ColorModel

// The swatches of a colour row; taps go to the listener with the swatch's position.
class ColorAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<ColorAdapter.Holder>() {
    class Holder(val view: CommonColorView) : RecyclerView.ViewHolder(view)

    val models: MutableList<Any?> = ArrayList()
    var selectionEnabled = false
    val selectedPositions = ArrayList<Int>()

    fun submitModels(list: List<Any?>) {
        // A caller may pass models itself back; clearing first would then empty both lists, so the
        // copy is skipped and only the selection is recomputed.
        if (list !== models) {
            models.clear()
            models.addAll(list)
        }
        selectedPositions.clear()
        models.forEachIndexed { index, model -> if ((model as? ColorModel)?.selected == true) selectedPositions.add(index) }
        notifyDataSetChanged()
    }

    fun getModel(position: Int): Any? = models[position]

    fun setSelected(position: Int, selected: Boolean) {
        if (!selectionEnabled) return
        selectedPositions.remove(position)
        if (selected) selectedPositions.add(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // This is 32dp in pixels: at density 2.75 it gives 88.
        val size = (parent.resources.displayMetrics.density * 32).toInt()
        val view = CommonColorView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(size, size)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = models[position] as ColorModel
        holder.view.color = model.color
        holder.view.isSelected = position in selectedPositions
        // bindingAdapterPosition is read at tap time, so the listener gets the position the swatch
        // has then, not the one it had when bound.
        holder.view.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = models.size
}
