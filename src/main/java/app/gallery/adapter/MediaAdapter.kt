/*
 * Binds a flat list of items to a grid of date headers, photo tiles and video tiles, and picks the
 * layout from each item's type. Type -1 gives a date header that spans the whole row, type 3 gives
 * a video tile, and any other value gives a photo tile. Thumbnails load with Glide. A debounced
 * tap on a photo or video tile passes its uri and modification time to the click callback.
 * setMediaList replaces the list, and the caller must then notify the adapter.
 */
package app.gallery.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.ClickUtils
import mediautil.DebugSwitch.formatDuration
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.gif.GifOptions
import model.Item
import model.MediaItem as Media
import galdator.hd.camera.R

/**
 * Each item's data must match its type: a String for type -1 and a media item for every other
 * type, or the casts in onBindViewHolder fail.
 */
class MediaAdapter(private val context: Context, private var mediaList: List<Item<*>>, private val onItemClick: (Uri, Long) -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(i: Int): Int {
        return mediaList[i].type
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.getLayoutManager() is GridLayoutManager) {
            val gridLayoutManager = recyclerView.getLayoutManager() as GridLayoutManager
            // This applies only when the RecyclerView uses a GridLayoutManager. With a spanCount
            // of 4, a header takes all 4 columns and each media tile takes 1, so a header always
            // starts its own row.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mediaList[position].type == -1) gridLayoutManager.spanCount else 1
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is DateViewHolder) {
            holder.dateText.setText(mediaList[i].data as String)
        } else if (holder is PhotoViewHolder) {
            val item = mediaList[i].data as Media
            // Load photo with Glide
            val glideManager: RequestManager = Glide.with(context)
            var requestBuilder: RequestBuilder<Drawable> = glideManager.load(item.uri)
            // Animation is disabled so a GIF shows as a still frame. thumbnail(0.2f) first shows a
            // copy at a fifth of the target size, for example 60 pixels for a 300-pixel tile,
            // while the full image loads.
            requestBuilder = requestBuilder.set(GifOptions.DISABLE_ANIMATION, true)
            requestBuilder = requestBuilder.centerCrop()
            requestBuilder = requestBuilder.thumbnail(0.2f)
            requestBuilder = requestBuilder.error(R.drawable.layer_photo_error)
            requestBuilder.into(holder.photoView)
            ClickUtils.debounceClick(holder.itemView) { view ->
                val position: Int = holder.getAdapterPosition()
                if (position != RecyclerView.NO_POSITION) {
                    val mediaItem = mediaList[position].data as Media
                    onItemClick(mediaItem.uri, mediaItem.dateModified)
                }
            }
        } else if (holder is VideoViewHolder) {
            val item = mediaList[i].data as Media
            holder.durationText.setText(formatDuration(item.duration.toInt()))
            // Load video preview with Glide
            val glideManager: RequestManager = Glide.with(context)
            var requestBuilder: RequestBuilder<Drawable> = glideManager.load(item.uri)
            requestBuilder = requestBuilder.set(GifOptions.DISABLE_ANIMATION, true)
            requestBuilder = requestBuilder.centerCrop()
            requestBuilder = requestBuilder.thumbnail(0.2f)
            requestBuilder.into(holder.videoView)
            ClickUtils.debounceClick(holder.itemView) { view ->
                val position: Int = holder.getAdapterPosition()
                if (position != RecyclerView.NO_POSITION) {
                    val mediaItem = mediaList[position].data as Media
                    onItemClick(mediaItem.uri, mediaItem.dateModified)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * This only swaps the reference and does not tell RecyclerView, so notifyDataSetChanged or
     * another notify call must follow.
     */
    fun setMediaList(list: List<Item<*>>) {
        this.mediaList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // These checks use the same type codes that getItemViewType returns. Only -1 and 3 get
        // their own layouts, and every other code falls through to the photo layout.
        if (i == -1) {
            val view: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_albums_date, parent, false)
            return DateViewHolder(view)
        } else if (i == 3) {
            val videoView: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_albums_video, parent, false)
            return VideoViewHolder(videoView)
        } else {
            val photoView: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_albums_photo, parent, false)
            return PhotoViewHolder(photoView)
        }
    }

    internal class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val dateText: AppCompatTextView

        init {
            // requireViewById throws if the layout lacks the id, so a layout missing tv_date fails
            // when the holder is created, not when it is bound.
            this.dateText = itemView.requireViewById(R.id.tv_date)
        }
    }

    internal class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val photoView: AppCompatImageView

        init {
            this.photoView = itemView.requireViewById(R.id.iv_photo)
        }
    }

    internal class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val videoView: AppCompatImageView

        val durationText: AppCompatTextView

        init {
            this.videoView = itemView.requireViewById(R.id.iv_video)
            this.durationText = itemView.requireViewById(R.id.tv_duration)
        }
    }
}
