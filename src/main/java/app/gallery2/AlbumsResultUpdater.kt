/*
 * Installs a freshly loaded item list in AlbumsActivity. On the first run it creates and attaches
 * the adapter, and on later runs it swaps the list. Afterwards, if the activity holds a uri, it
 * scrolls the grid to the first media item with that uri.
 */
package app.gallery2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.adapter.MediaAdapter
import lib.gallery.ui.AlbumsActivity
import model.Item
import model.MediaItem as Media

internal class AlbumsResultUpdater(private val activity: AlbumsActivity, private val result: List<Item<*>>) : Runnable {

    override fun run() {
        if (activity.isFinishing() || activity.isDestroyed()) return
        val adapter: MediaAdapter? = activity.adapter
        // The first result creates the adapter with a 4-column grid and attaches the scroll
        // listener. Later results reuse that adapter, refresh it and hide the loading animation.
        if (adapter == null) {
            activity.items = result
            activity.adapter = MediaAdapter(activity, result, OpenSliderAction(activity))
            (activity.binding.recyclerView as RecyclerView).setLayoutManager(GridLayoutManager(activity, 4))
            (activity.binding.recyclerView as RecyclerView).setAdapter(activity.adapter)
            (activity.binding.recyclerView as RecyclerView).addOnScrollListener(AlbumsScrollListener(activity))
        } else {
            activity.items = result
            adapter.setMediaList(result)
            adapter.notifyDataSetChanged()
            val lottieAnimationView = activity.binding.animationView
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.setVisibility(View.GONE)
        }
        val uri = activity.uri
        if (uri != null) {
            for ((index, item) in activity.items.withIndex()) {
                val data = item.data
                if (data is Media && (data as Media).uri == uri) {
                    (activity.binding.recyclerView as RecyclerView).scrollToPosition(index)
                    val layoutManager = (activity.binding.recyclerView as RecyclerView).getLayoutManager() as GridLayoutManager
                    // An offset of 0 puts the matching row at the top of the grid instead of
                    // merely on screen. The return stops the loop at the first match.
                    layoutManager.scrollToPositionWithOffset(index, 0)
                    return
                }
            }
        }
    }
}
