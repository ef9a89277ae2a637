/*
 * Drives the adjust panel: a horizontal tool list, a value slider, and two layers opened from the
 * list's last two rows, the tone curve and HSL. Each change is written into the photo editor's
 * current filter session's filterProperty, and session.render() is then launched in the activity's
 * lifecycleScope. When there is no session, the change is dropped. Other editor code shares the
 * dirty flags and mode with this class.
 */
package editscreen

import adjusttools.AdjustTools
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.photoeditor.RealPhotoEditor
import croptools.CropPanel
import curve.CurveEventHandler
import curve.CurvePresenter
import filters.ColorRange
import filters.HslColorModel
import filters.HslModel
import lib.editor.widget.GradientSeekBar
import lib.gallery.databinding.EditorCurvePanelBinding
import lib.gallery.databinding.EditorHslPanelBinding
import filters.CurveModel
import kotlinx.coroutines.launch
import lib.editor.edit.EditorActivity

// The adjust panel: its tool list, the value slider and what was changed in it.
class EditPanel(private val host: EditorActivity) {
    class CurveLayer(var curve: CurveModel? = null)

    val activity: Activity get() = host
    val photoEditor: RealPhotoEditor get() = host.photoEditor
    val cropPanel: CropPanel get() = host.cropController()
    /**
     * Set by setValue. curveDirty is set by CurveConfirmTask and hslDirty by setHsl, while
     * ClickAction's HSL cancel clears hslDirty again.
     */
    var adjustDirty = false
    var curveDirty = false
    var hslDirty = false
    var curveLayer: CurveLayer? = CurveLayer()
    /**
     * 3 is the plain panel, openCurve sets 4 and openHsl sets 5. Closing a layer through
     * ClickAction, CurveCancelTask or CurveConfirmTask sets it back to 3 via selectMode.
     */
    var mode = 3
    var selectedTool: AdjustTools = AdjustTools.BRIGHTNESS
        private set
    val valueText: TextView = TextView(host)
    val gradientBar: SeekBar = SeekBar(host)
    val tipView: View = View(host)
    /**
     * Guards the one-time setup in refresh, so the slider and text view are added to the panel
     * only once. Adding a view that already has a parent throws.
     */
    private var bound = false

    // Binds the tool list and slider into the adjust panel the first time it opens.
    fun refresh() {
        val binding = host.adjustBinding()
        if (!bound) {
            bound = true
            binding.recyclerView.layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.adapter = ToolAdapter()
            // Progress 0..200 is the value plus 100. Progress 150 calls setValue(50f), and a
            // stored value of -30 shows as progress 70.
            gradientBar.max = 200
            gradientBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    // fromUser keeps the progress set by refresh itself from writing the value
                    // back and rendering again.
                    if (fromUser) setValue(progress - 100f)
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}

                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
            binding.rootView.addView(gradientBar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            binding.rootView.addView(valueText)
        }
        // When there is no session or no stored value, the panel shows 0, the slider's middle.
        val value = photoEditor.filterSession?.filterProperty?.getValue(selectedTool) ?: 0f
        gradientBar.progress = (value + 100f).toInt()
        valueText.text = value.toInt().toString()
    }

    /**
     * Switching tools reloads the slider and number from the new tool's stored value.
     */
    fun select(tool: AdjustTools) {
        selectedTool = tool
        gradientBar.visibility = View.VISIBLE
        valueText.visibility = View.VISIBLE
        refresh()
    }

    // Sets the selected tool's value (-100..100, clamped to the tool's range) and renders it.
    fun setValue(value: Float) {
        val session = photoEditor.filterSession ?: return
        // The slider can reach -100..100, but the tool's own minValue..maxValue bounds what is
        // stored and shown.
        val clamped = value.coerceIn(selectedTool.minValue, selectedTool.maxValue)
        session.filterProperty.setValue(selectedTool, clamped)
        adjustDirty = true
        valueText.text = clamped.toInt().toString()
        host.lifecycleScope.launch { session.render() }
    }

    // The curve layer over the panel; the curve view's changes render on the picture.
    fun openCurve() {
        val curve = host.curvePanelBinding.value as EditorCurvePanelBinding
        val frame = host.binding.toolFrameOne
        // The binding is inflated once and kept, so reopening re-adds its root only when it was
        // detached.
        if (curve.root.parent == null) frame.addView(curve.root)
        frame.visibility = View.VISIBLE
        // Each open sets a fresh handler, replacing the previous one.
        curve.toneCurveView.setOnChangedListener(CurveEventHandler(CurvePresenter(host), curve))
        mode = 4
    }

    // The HSL layer: a colour band and its hue, saturation and lightness sliders.
    fun openHsl() {
        val hsl = host.hslPanelBinding.value as EditorHslPanelBinding
        val frame = host.binding.toolFrameTwo
        if (hsl.root.parent == null) frame.addView(hsl.root)
        frame.visibility = View.VISIBLE
        mode = 5
        val bands = ColorRange.values()
        hsl.colorList.layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false)
        hsl.colorList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = AppCompatTextView(parent.context)
                view.gravity = Gravity.CENTER
                view.minWidth = (48 * parent.resources.displayMetrics.density).toInt()
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = bands[position].name.lowercase()
                holder.itemView.setOnClickListener {
                    // A tap only selects the band and asks the editor to update its HSL models.
                    // setHsl later edits whichever band is selected.
                    photoEditor.filterSession?.filterProperty?.hslSelection = bands[position]
                    photoEditor.updateHslModels()
                }
            }

            override fun getItemCount(): Int = bands.size
        }
        listOf(hsl.seekBar1, hsl.seekBar2, hsl.seekBar3).forEachIndexed { channel, bar ->
            bar.setOnSeekBarChangeListener(object : GradientSeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: GradientSeekBar, value: Int) {
                    // Slider values are divided by 100, so a value of 50 passes an amount of 0.5.
                    setHsl(channel, value / 100f)
                }

                override fun onStopTrackingTouch(seekBar: GradientSeekBar, value: Int) {}
            })
        }
    }

    // channel 0 shifts the selected band's hue (up to half a turn), 1 and 2 scale its saturation
    // and lightness; amount in -1..1.
    fun setHsl(channel: Int, amount: Float) {
        val session = photoEditor.filterSession ?: return
        val property = session.filterProperty
        // With no band chosen, edits go to RED.
        val band = property.hslSelection ?: ColorRange.RED
        // The model and the band's entry are made on the first edit and stored, so later edits
        // change the same entry. A new entry starts as hsl [0, 1, 1], meaning no hue shift and
        // both scales at 1.
        val model = property.hslModel ?: HslModel().also { property.hslModel = it }
        val color = model.hSlModelList.firstOrNull { it.colorRange == band }
            ?: HslColorModel(1, band, 0f, 0f, 0, floatArrayOf(0f, 1f, 1f), true, 0, System.currentTimeMillis())
                .also { model.hSlModelList.add(it) }
        // An amount of 0.5 on channel 0 stores a hue shift of 90. On channel 2, an amount of -0.25
        // stores a lightness scale of 0.75.
        color.hsl[channel] = if (channel == 0) amount * 180f else 1f + amount
        hslDirty = true
        host.lifecycleScope.launch { session.render() }
    }

    /**
     * Rows come first from host.tabConfigs, then "curve", then "hsl". With five tools, rows 0..4
     * select tools, row 5 opens the curve and row 6 the HSL layer, seven rows in all.
     */
    private inner class ToolAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = AppCompatTextView(parent.context)
            view.gravity = Gravity.CENTER
            view.minWidth = (64 * parent.resources.displayMetrics.density).toInt()
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val text = holder.itemView as TextView
            // Subtracting the tool count maps the two extra rows to 0 and 1. Tool rows give a
            // negative number and fall to else, where position indexes tabConfigs directly.
            when (position - host.tabConfigs.size) {
                0 -> {
                    text.text = "curve"
                    holder.itemView.setOnClickListener { openCurve() }
                }
                1 -> {
                    text.text = "hsl"
                    holder.itemView.setOnClickListener { openHsl() }
                }
                else -> {
                    val tool = host.tabConfigs[position]
                    text.text = tool.name.lowercase()
                    holder.itemView.setOnClickListener { select(tool) }
                }
            }
        }

        override fun getItemCount(): Int = host.tabConfigs.size + 2
    }

    companion object {
        @JvmStatic
        fun selectMode(panel: EditPanel, mode: Int) {
            panel.mode = mode
        }
    }
}
