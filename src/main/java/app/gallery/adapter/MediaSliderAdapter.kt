/*
 * Adapter for the full-screen media slider. Item.type picks each page's layout, and binding then
 * loads GIFs and video thumbnails with Glide and photos into the subsampling image view. Every
 * bound page gets a debounced tap that toggles the slider's chrome, and photo pages also set that
 * action on the image view. A video page's play button starts VideoPlayerActivity with the item's
 * date taken and uri. The items list is public and mutable, so callers that change it must notify
 * the adapter.
 */
package app.gallery.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.constants.StringTables
import app.device.ClickUtils
import app.gallery2.ToggleChromeAction
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import galdator.hd.camera.R
import lib.gallery.databinding.ItemAlbumsLoadingBinding
import lib.gallery.databinding.ItemDetailsGifBinding
import lib.gallery.databinding.ItemDetailsPhotoBinding
import lib.gallery.databinding.ItemDetailsVideoBinding
import lib.gallery.ui.MediaSliderActivity
import lib.gallery.ui.VideoPlayerActivity
import model.Item
import model.MediaItem

/**
 * The slider's pages. Item.type selects the page: -2 is the edge of the loaded range, 2 a GIF,
 * 3 a video (its play button opens VideoPlayerActivity) and 0 or 1 a photo shown with subsampling.
 * A tap on a page shows or hides the slider's controls.
 */
class MediaSliderAdapter(
    private val activity: MediaSliderActivity,
    @JvmField var items: MutableList<Item<MediaItem>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The raw Item.type is the view type, so the same numbers choose the layout in
     * onCreateViewHolder and the branch in onBindViewHolder. Any type other than -2, 2 or 3 gets
     * the photo layout.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root: View = when (viewType) {
            -2 -> ItemAlbumsLoadingBinding.inflate(inflater, parent, false).root
            2 -> ItemDetailsGifBinding.inflate(inflater, parent, false).root
            3 -> ItemDetailsVideoBinding.inflate(inflater, parent, false).root
            else -> ItemDetailsPhotoBinding.inflate(inflater, parent, false).root
        }
        // Forces each page to fill the RecyclerView, whatever the item layout declares.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A plain holder is enough because views are looked up by id at bind time.
        return object : RecyclerView.ViewHolder(root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        ClickUtils.debounceClick(view) { ToggleChromeAction(activity).invoke() }
        when (item.type) {
            -2 -> Unit
            2 -> Glide.with(activity).load(item.data.uri).into(view.requireViewById<AppCompatImageView>(R.id.iv_gif))
            3 -> {
                Glide.with(activity).load(item.data.uri).into(view.requireViewById<AppCompatImageView>(R.id.iv_video))
                ClickUtils.debounceClick(view.requireViewById(R.id.iv_play_pause)) { playVideo(item.data) }
            }
            else -> {
                // The photo view gets its own tap listener because a clickable child takes the tap
                // instead of the page. requireViewById throws if the photo layout lacks iv_photo.
                val photo = view.requireViewById<SubsamplingScaleImageView>(R.id.iv_photo)
                photo.setOnClickListener { ToggleChromeAction(activity).invoke() }
                photo.setImage(ImageSource.uri(item.data.uri))
            }
        }
    }

    /**
     * The date taken and uri travel in a Bundle under the StringTables keys.
     */
    private fun playVideo(media: MediaItem) {
        val intent = Intent(activity, VideoPlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putLong(StringTables.extraTime, media.dateTaken)
        bundle.putParcelable(StringTables.extraUri, media.uri)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
