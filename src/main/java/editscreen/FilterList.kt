/*
 * Lists the lookup filters the filter panel offers and binds them to a horizontal list; tapping a
 * row applies that lookup through the photo editor. filters reads the asset folder on each call.
 * bind calls it once, so the list holds the files present at bind time.
 */
package editscreen

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.photoeditor.lookup.LookupFilter
import events.LookupRequest
import kotlinx.coroutines.launch
import lib.editor.edit.EditorActivity

// The filter panel's list: "Original" and each lookup table the app ships in assets/lookup.
class FilterList(private val activity: EditorActivity) {

    fun filters(): List<LookupFilter> {
        // A missing folder or a failing asset read leaves only "Original".
        val names = try {
            activity.assets.list(FOLDER)?.sorted() ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        // Names are sorted so the order is fixed. A file "warm.png" becomes the filter "warm" with
        // path "lookup/warm.png", while "Original" stays first with an empty path.
        return listOf(LookupFilter("Original", "", 1f, true)) +
            names.map { LookupFilter(it.substringBeforeLast('.'), "$FOLDER/$it", 1f, true) }
    }

    fun bind() {
        val items = filters()
        val list = activity.filterBinding().filterList
        list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = AppCompatTextView(parent.context)
                view.gravity = Gravity.CENTER
                view.minWidth = (64 * parent.resources.displayMetrics.density).toInt()
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val filter = items[position]
                (holder.itemView as TextView).text = filter.name
                holder.itemView.setOnClickListener {
                    // Each tap launches its own apply in the activity's lifecycleScope, at the
                    // filter's intensity of 1.
                    activity.lifecycleScope.launch { activity.photoEditor.applyLookup(LookupRequest(filter, null, filter.intensity)) }
                }
            }

            override fun getItemCount(): Int = items.size
        }
    }

    companion object {
        const val FOLDER = "lookup"
    }
}
