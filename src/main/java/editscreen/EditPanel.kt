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
import filters.CurveModel
import kotlinx.coroutines.launch
import lib.editor.edit.EditorActivity

// The adjust panel: its tool list, the value slider and what was changed in it.
class EditPanel(private val host: EditorActivity) {
    class CurveLayer(var curve: CurveModel? = null)

    val activity: Activity get() = host
    val photoEditor: RealPhotoEditor get() = host.photoEditor
    val cropPanel: CropPanel get() = host.cropController()
    var adjustDirty = false
    var curveDirty = false
    var hslDirty = false
    var curveLayer: CurveLayer? = CurveLayer()
    var mode = 3
    var selectedTool: AdjustTools = AdjustTools.BRIGHTNESS
        private set
    val valueText: TextView = TextView(host)
    val gradientBar: SeekBar = SeekBar(host)
    val tipView: View = View(host)
    private var bound = false

    // Binds the tool list and slider into the adjust panel the first time it opens.
    fun refresh() {
        val binding = host.adjustBinding()
        if (!bound) {
            bound = true
            binding.recyclerView.layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.adapter = ToolAdapter()
            gradientBar.max = 200
            gradientBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) setValue(progress - 100f)
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}

                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
            binding.rootView.addView(gradientBar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            binding.rootView.addView(valueText)
        }
        val value = photoEditor.filterSession?.filterProperty?.getValue(selectedTool) ?: 0f
        gradientBar.progress = (value + 100f).toInt()
        valueText.text = value.toInt().toString()
    }

    fun select(tool: AdjustTools) {
        selectedTool = tool
        gradientBar.visibility = View.VISIBLE
        valueText.visibility = View.VISIBLE
        refresh()
    }

    // Sets the selected tool's value (-100..100, clamped to the tool's range) and renders it.
    fun setValue(value: Float) {
        val session = photoEditor.filterSession ?: return
        val clamped = value.coerceIn(selectedTool.minValue, selectedTool.maxValue)
        session.filterProperty.setValue(selectedTool, clamped)
        adjustDirty = true
        valueText.text = clamped.toInt().toString()
        host.lifecycleScope.launch { session.render() }
    }

    private inner class ToolAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = AppCompatTextView(parent.context)
            view.gravity = Gravity.CENTER
            view.minWidth = (64 * parent.resources.displayMetrics.density).toInt()
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tool = host.tabConfigs[position]
            (holder.itemView as TextView).text = tool.name.lowercase()
            holder.itemView.setOnClickListener { select(tool) }
        }

        override fun getItemCount(): Int = host.tabConfigs.size
    }

    companion object {
        @JvmStatic
        fun selectMode(panel: EditPanel, mode: Int) {
            panel.mode = mode
        }
    }
}
