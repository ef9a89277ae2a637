/*
 * Shows each background item as a full-size page. The page is an image view made in code, scaled
 * to fit whole, and Glide loads it from the item's URI. The list is kept as passed in, so the size
 * and positions follow it.
 */
package w9

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

// One page per background picture, shown whole.
class PreviewAdapter(private val activity: AppCompatActivity, private val items: List<BgItem>) : RecyclerView.Adapter<PreviewAdapter.Holder>() {
    class Holder(val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = AppCompatImageView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(activity).load(items[position].uri).into(holder.imageView)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The pages take the media store IDs, which RecyclerView uses only when stable IDs are turned
     * on.
     */
    override fun getItemId(position: Int): Long = items[position].id
}
