/*
 * Watches the albums grid. When scrolling settles with the last item visible, it plays the loading
 * animation if MediaLoader.hasMedia() is false and hides the animation if it is true. Any vertical
 * scroll clears the activity's uri.
 */
package app.gallery2

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaLoader
import lib.gallery.ui.AlbumsActivity

class AlbumsScrollListener(private val activity: AlbumsActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == 0) {
            val layoutManager = recyclerView.getLayoutManager() as GridLayoutManager
            if (layoutManager.findLastVisibleItemPosition() == activity.items.size - 1) {
                val lottieAnimationView = activity.binding.animationView
                if (MediaLoader.getInstance().hasMedia()) {
                    lottieAnimationView.cancelAnimation()
                    lottieAnimationView.setVisibility(View.GONE)
                } else {
                    lottieAnimationView.playAnimation()
                    lottieAnimationView.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Clearing uri after a vertical scroll stops AlbumsResultUpdater from jumping back to that
        // item when the next result arrives.
        if (dy != 0) activity.uri = null
    }
}
