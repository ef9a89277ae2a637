/*
 * Builds the text panel's two style pages in code: font, colour and opacity on one, stroke, shadow
 * and spacing on the other. Each pick writes into the StyleState reached through the host
 * activity's presenter and panel. When the activity is not an EditorHost, or it has no presenter
 * or panel, the pick is dropped. Each slider maps its progress into one value range. The shipped
 * font is copied from resources to a file the first time it is picked.
 */
package textfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import editscreen.EditorHost
import java.io.File
import lib.editor.text.databinding.ItemImgFontBinding
import lib.editor.text.databinding.LayoutFunctionViewColorBinding
import lib.editor.text.databinding.LayoutFunctionViewShadowBinding
import lib.editor.text.databinding.LayoutFunctionViewSpacingBinding
import lib.editor.text.databinding.LayoutFunctionViewStrokeBinding
import lib.editor.text.view.ColorView
import lib.gallery.R
import textedit.TextEditPanel
import util.SizeUtils

// The style state of the editor screen's text panel, which the pages' picks write.
private fun Fragment.styleState(): TextEditPanel.StyleState? = (activity as? EditorHost)?.presenter?.panel?.styleController?.state()

/**
 * Sets the maximum, then the listener. The listener fires for code changes as well as user
 * changes, so progress set after this call would write a style value. The opacity slider sets its
 * progress before calling this, so opening the page writes nothing.
 */
private fun SeekBar.onProgress(max: Int, block: (Int) -> Unit) {
    this.max = max
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = block(progress)
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
}

// A titled colour row (the text package's ColorView).
private fun LinearLayout.colorRow(title: Int, pick: (Int) -> Unit): ColorView {
    // Adds the title above its colour row; colorClick receives the picked colour as an int.
    val label = AppCompatTextView(context)
    label.setText(title)
    addView(label)
    val row = ColorView(context, null)
    row.colorClick = pick
    addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return row
}

/**
 * Makes the column vertical and wraps it in a ScrollView, so a page taller than the sheet can
 * scroll.
 */
private fun page(column: LinearLayout): View {
    column.orientation = LinearLayout.VERTICAL
    val scroll = ScrollView(column.context)
    scroll.addView(column)
    return scroll
}

// The text panel's style page: font, colour and opacity.
class TextStyleFragment : Fragment() {
    // The system font, and the font the app ships (copied to a file, as the sticker loads fonts from files).
    private val fonts = listOf(R.string.editor_text_font_default to 0, R.string.editor_text_font_display to R.font.sf_pro_display)
    /**
     * Index into fonts; 0 is the system font and starts selected.
     */
    private var chosenFont = 0

    /**
     * Resource 0 returns an empty path. Any other resource becomes filesDir/fonts/<entry
     * name>.ttf, e.g. fonts/sf_pro_display.ttf, and is copied only when that file does not exist
     * yet, so later picks reuse it. The copy runs on the calling thread, here the click handler.
     */
    private fun fontPath(res: Int): String {
        if (res == 0) return ""
        val file = File(requireContext().filesDir, "fonts/${resources.getResourceEntryName(res)}.ttf")
        if (!file.isFile) {
            file.parentFile?.mkdirs()
            resources.openRawResource(res).use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        return file.absolutePath
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(inflater.context)
        val fontList = RecyclerView(inflater.context)
        fontList.layoutManager = LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false)
        fontList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ItemImgFontBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                item.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                item.progressIndicator.visibility = View.GONE
                item.fontName.setPadding(SizeUtils.dpToPx(12f), SizeUtils.dpToPx(8f), SizeUtils.dpToPx(12f), SizeUtils.dpToPx(8f))
                // The binding is kept in the root view's tag, so onBindViewHolder can get it back
                // without a holder subclass.
                item.root.tag = item
                return object : RecyclerView.ViewHolder(item.root) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = holder.itemView.tag as ItemImgFontBinding
                item.fontName.setText(fonts[position].first)
                item.fontName.isSelected = position == chosenFont
                item.selectedMark.visibility = if (position == chosenFont) View.VISIBLE else View.INVISIBLE
                // The listener is set again on each bind. It reads the holder's position when
                // clicked, not at bind time. notifyDataSetChanged then rebinds every row so the
                // selected mark moves.
                item.root.setOnClickListener {
                    chosenFont = holder.bindingAdapterPosition
                    val path = fontPath(fonts[chosenFont].second)
                    styleState()?.fontPath?.value = path
                    notifyDataSetChanged()
                }
            }

            override fun getItemCount(): Int = fonts.size
        }
        column.addView(fontList)
        column.colorRow(R.string.editor_text_color) { styleState()?.textColor?.value = it }
        val opacity = LayoutFunctionViewColorBinding.inflate(inflater, column, true)
        opacity.labelText.setText(R.string.editor_text_opacity)
        opacity.seekBar.max = 100
        opacity.seekBar.progress = 100
        // Progress 0..100 becomes opacity 0f..1f, e.g. 35 gives 0.35.
        opacity.seekBar.onProgress(100) { styleState()?.opacity?.value = it / 100f }
        return page(column)
    }
}

// The text panel's effect page: stroke, shadow and spacing.
class TextEffectFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(inflater.context)
        // Picking a colour is what switches the stroke on in currentText; the width slider alone
        // does not.
        column.colorRow(R.string.editor_text_stroke) { styleState()?.strokeColor?.value = it }
        val stroke = LayoutFunctionViewStrokeBinding.inflate(inflater, column, true)
        stroke.textViewOne.setText(R.string.editor_text_stroke_width)
        // Stroke width runs 0 to 20 in whole steps.
        stroke.seekBarOne.onProgress(20) { styleState()?.strokeWidth?.value = it.toFloat() }
        column.colorRow(R.string.editor_text_shadow) { styleState()?.shadowColor?.value = it }
        val shadow = LayoutFunctionViewShadowBinding.inflate(inflater, column, true)
        shadow.label1.setText(R.string.editor_text_shadow_blur)
        // Shadow blur runs 0 to 25, and the shadow shows only once a shadow colour is picked.
        shadow.seekBarFirst.onProgress(25) { styleState()?.shadowRadius?.value = it.toFloat() }
        val spacing = LayoutFunctionViewSpacingBinding.inflate(inflater, column, true)
        spacing.label1.setText(R.string.editor_text_letter_spacing)
        // Progress 0..50 becomes letter spacing 0 to 0.5, e.g. 20 gives 0.2.
        spacing.seekBarOne.onProgress(50) { styleState()?.letterSpacing?.value = it / 100f }
        spacing.label2.setText(R.string.editor_text_line_spacing)
        // Line spacing runs 0 to 50 in whole steps, so currentText's truncation to Int loses
        // nothing.
        spacing.seekBarTwo.onProgress(50) { styleState()?.lineSpacing?.value = it.toFloat() }
        return page(column)
    }
}
