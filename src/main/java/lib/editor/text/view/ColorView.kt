/*
 * A horizontal row of color swatches shown in a RecyclerView, filled once at construction from one
 * of three sources picked by XML attributes. Selection is kept in two places that must agree: the
 * adapter's selected positions and each ColorModel's own selected flag. Every selecting method
 * first calls clearSelection, which resets both, then marks one model and one position and scrolls
 * to it. selectColor, setColor and setDefaultColor differ only in what happens when the color is
 * missing: insert it at the front, overwrite the first entry, or do nothing.
 */
package lib.editor.text.view

import attr.Styleable
import base.BaseView
import cache.ColorCache
import callback.ColorSelectListener
import callback.DefaultColorClick
import functions.ColorBlock
import functions.ColorClick
import model.ColorModel
import palette.DefaultColorBlock
import palette.PreviewAdapter
import recycler.ColorAdapter
import util.Util
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import db.ColorAdapterFactory
import lib.editor.text.databinding.LayoutColorViewBinding
import lib.editor.text.widget.CenterLayoutManager

/**
 * The attribute set is read once in init for four styled values; a null set leaves every attribute
 * at the default given to its getter.
 */
class ColorView(context: Context, set: AttributeSet?) : BaseView(context, set, 0) {

    private val binding: LayoutColorViewBinding
    /**
     * Set to horizontal in init; selectColor smooth-scrolls through it, while the other methods
     * jump with scrollToPosition.
     */
    private val layoutManager = CenterLayoutManager()
    /**
     * Assigned once in init; its models list is the same object that getAdapterModels returns, and
     * selectColor mutates it in place.
     */
    private val adapter: ColorAdapter

    var colorClick: ColorClick = DefaultColorClick(7)
    var colorBlock: ColorBlock = DefaultColorBlock(0)
    /**
     * Reset to -1 by selectColor and then overwritten with each position it scans, so after a scan
     * it holds the last position examined, not necessarily a match.
     */
    var index: Int = -1

    init {
        Util.m("","")

        // Attributes are read by index into Styleable.ColorView: 3 for the default palette
        // (default true), 2 for the compact palette (default false), 1 for the minimum count
        // (default 0), 0 for the corner radius (default 0).
        val a = context.obtainStyledAttributes(set, Styleable.ColorView, 0, 0)
        val useDefault = a.getBoolean(3, true)
        val useCompact = a.getBoolean(2, false)
        val min = a.getInt(1, 0)
        // getDimension returns pixels as a float and toInt truncates, so 12.7px becomes 12.
        val cornerRadiusPx = a.getDimension(0, 0f).toInt()
        // Every value is read before recycle, since the typed array may not be used after it is
        // recycled.
        a.recycle()


        // Passing this with attach set to true adds the inflated layout as a child of this view.
        binding = LayoutColorViewBinding.inflate(LayoutInflater.from(context), this, true)

        val rv = binding.recyclerView
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = layoutManager
        // The corner radius from the attributes reaches the rows only through this item
        // decoration.
        rv.addItemDecoration(PreviewAdapter(cornerRadiusPx))

        val ctx = binding.recyclerView
        Util.m("","")
        // The listener is given this view, and the adapter is built against the recycler view it
        // serves.
        adapter = ColorAdapterFactory.create(ctx, ColorSelectListener(this, 2))

        adapter.selectionEnabled = true

        val selected = adapter.selectedPositions
        val count = selected.size
        if (adapter.selectionEnabled && count > 1) {
            for (i in 0 until count - 1) {
                adapter.setSelected(selected[0], false)
            }
        }

        when {
            // The branches are checked in order and useDefault is true unless set otherwise, so
            // the compact palette needs useDefault=false and useCompact=true, and the cache is
            // used only when both are false.
            useDefault -> {
                val list = arrayOf(
                    ColorModel(ContextCompat.getColor(context,2131100699), false, false),

                    ColorModel(ContextCompat.getColor(context,2131100026), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099826), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099801), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099699), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099855), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099851), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099849), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099846), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099834), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099816), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099854), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099850), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099848), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099845), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099841), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099838), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099857), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099856), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099853), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099852), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099839), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099829), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099837), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099820), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099803), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099777), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099775), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099807), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099840), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099832), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099813), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099780), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099779), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099778), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099828), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099830), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099831), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099782), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099784), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099814), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099812), false, false),

                    )

                // The adapter receives the values copyWith returns for each entry with 7, not the
                // array's own entries.
                val modified = list.asList().map { ColorModel.copyWith(it, 7) }


                adapter.submitModels(modified)
            }
            // Same colors in the same order as the default palette except for its second, third
            // and fourth entries, giving 39 entries against 42.
            useCompact -> {
                val list = arrayOf(
                    ColorModel(ContextCompat.getColor(context,2131100699), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099699), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099855), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099851), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099849), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099846), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099834), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099816), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099854), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099850), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099848), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099845), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099841), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099838), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099857), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099856), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099853), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099852), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099839), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099829), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099837), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099820), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099803), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099777), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099775), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099807), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099840), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099832), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099813), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099780), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099779), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099778), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099828), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099830), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099831), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099782), false, false),

                    ColorModel(ContextCompat.getColor(context,2131099784), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099814), false, false),
                    ColorModel(ContextCompat.getColor(context,2131099812), false, false),
                    )

                val modified = list.asList().map { ColorModel.copyWith(it, 7) }
                adapter.submitModels(modified)
            }
            else -> {
                val list = mutableListOf<ColorModel>()
                // The cache is copied while holding ColorCache.lock; if cached is null the list
                // stays empty and is made up entirely of placeholders.
                synchronized(ColorCache.lock) {
                    ColorCache.cached?.let { cached ->
                        list.addAll(cached.map { model ->
                            ColorModel.copyWith(model, 7)
                        })
                    }
                }

                // Pad the list with placeholders up to the configured minimum
                val filled = min - list.size
                // Only pads, never trims: min 12 with 5 cached adds 7 placeholders, while 15
                // cached gives -3 and the list keeps all 15.
                if (filled > 0) {
                    val placeholders = MutableList(filled) {
                        // Every placeholder uses the same resource color and is built with the
                        // third argument true, unlike the palette entries.
                        ColorModel(ContextCompat.getColor(context,2131100717), false, true)
                    }
                    list.addAll(placeholders)
                }

                adapter.submitModels(list)
            }
        }
    }

    /**
     * Clears all selection, then selects the first non-placeholder model with an equal color and
     * smooth-scrolls to it. If none matches, a new model is inserted at position 0 and selected,
     * and the last placeholder, if any, is dropped so the row keeps its length.
     */
    fun selectColor(
        color: Int
    ) {
        Util.m("","")
        Util.m("","")
        clearSelection()

        val list = getAdapterModels()
        val adapter = this.adapter
        val lm = this.layoutManager

        // getAdapterModels returns null for an empty adapter, so on an empty row this only clears
        // the selection and inserts nothing.
        if (list != null) {
            this.index = -1
            list.forEachIndexed { index, model ->
                this.index = index
                // Placeholders are skipped even if their color equals the requested one, so a
                // placeholder is never selected here.
                if (!model.isPlaceholder && model.color == color) {
                    list[index].selected = true
                    adapter.setSelected(index, true)
                    adapter.notifyItemChanged(index)
                    Util.m("", "")
                    Util.m("","")
                    lm.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), index)
                    return
                }
            }
        } else {
            return
        }

        // The new color takes the place of the last placeholder, if any
        val placeholderIndex = list.indexOfLast { it.isPlaceholder }

        if (placeholderIndex >= 0) {
            // Works on the adapter's own list, the same object as list above, so the insert shifts
            // every index by one and the placeholder moves to placeholderIndex + 1.
            val mutableList = adapter.models as ArrayList<Any?>
            mutableList.add(0, ColorModel(color, true, false))
           // placeholderIndex is below the old size, so after the insert this check holds; for [C,
           // A, B, P, P] it removes index 4, leaving [C, A, B, P].
           if (placeholderIndex + 1 < mutableList.size) {
                mutableList.removeAt(placeholderIndex + 1)
            }
            adapter.submitModels(mutableList)
            adapter.setSelected(0, true)
            // Both notifications use positions after the insert, matching the add at 0 and the
            // remove at placeholderIndex + 1.
            adapter.notifyItemInserted(0)
            adapter.notifyItemRemoved(placeholderIndex + 1)
            lm.scrollToPosition(0)
            return
        }

        // Without placeholders the row grows by one entry for every color not already present.
        val mutableList = adapter.models as ArrayList<Any?>
        mutableList.add(0, ColorModel(color, true, false))
        adapter.submitModels(mutableList)
        adapter.setSelected(0, true)
        adapter.notifyItemInserted(0)
        lm.scrollToPosition(0)
    }

    /**
     * Reads only the adapter's selected positions, not the models' selected flags.
     */
    fun hasSelection(): Boolean = adapter.selectedPositions.isNotEmpty()

    /**
     * Clears adapter positions only for indices below itemCount; model flags are left to
     * clearSelection.
     */
    fun deselectAll() {
        val selectedSet = adapter.selectedPositions

        for (i in 0 until adapter.itemCount) {
            if (selectedSet.contains(i)) {
                adapter.setSelected(i, false)
            }
        }
    }

    /**
     * Each model is cast to ColorModel, so any other item type in the adapter would throw here;
     * the final notify rebinds every row.
     */
    fun clearSelection() {
        deselectAll()

        for (i in 0 until adapter.itemCount) {
            (adapter.getModel(i) as ColorModel).selected = false
        }


        adapter.notifyDataSetChanged()
    }


    /**
     * Unlike selectColor, the match here includes placeholders. An already selected match returns
     * early without clearing. A missing, non-transparent color with shouldSelect set overwrites
     * the first entry unless that entry is white, in which case it falls back to selectColor.
     * Otherwise the selection is just cleared.
     */
    fun setColor(color: Int, shouldSelect: Boolean) {
        val currentList = getAdapterModels() ?: return
        val index = currentList.indexOfFirst { it.color == color }

        // Returning here keeps repeated calls with the current color from clearing and rebinding
        // the row.
        if (index >= 0 && currentList[index].selected) {
            return
        }

        val adapter = this.adapter
        val lm = this.layoutManager

        if (index >= 0) {
            clearSelection()
            currentList[index].selected = true
            adapter.setSelected(index, true)
            adapter.notifyDataSetChanged()
            lm.scrollToPosition(index)
        } else if (color != Color.TRANSPARENT && shouldSelect) {
            clearSelection()
            // For a first entry of Color.WHITE the row is not overwritten; selectColor then reuses
            // a matching entry or inserts the color at the front.
            if (currentList[0].color != Color.WHITE) {
                currentList[0].color = color
                currentList[0].selected = true
                adapter.setSelected(0, true)
                adapter.notifyDataSetChanged()
                lm.scrollToPosition(0)
            } else {
                selectColor(color)
            }
        } else {
            // Reached for Color.TRANSPARENT or when shouldSelect is false, leaving nothing
            // selected.
            clearSelection()
        }
    }

    /**
     * Returns the adapter's list itself rather than a copy, so setting selected on its models
     * changes what the adapter binds; null stands for an empty list, and callers return early on
     * it.
     */
    fun getAdapterModels(): List<ColorModel>? =
        (adapter.models as List<ColorModel>).takeIf { it.isNotEmpty() }

    /**
     * Selects only an existing non-placeholder match; when none is found nothing changes, and the
     * current selection is kept.
     */
    fun setDefaultColor(color: Int) {
        val list = getAdapterModels() ?: return
        val index = list.indexOfFirst { !it.isPlaceholder && it.color == color }
        if (index >= 0) {
            clearSelection()
            list[index].selected = true
            adapter.setSelected(index, true)
            adapter.notifyDataSetChanged()
            layoutManager.scrollToPosition(index)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
