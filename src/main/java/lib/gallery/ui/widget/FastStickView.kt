/*
 * Turns an image button into a horizontal stepper for a sibling RecyclerView, whose id comes from
 * the view's styleable attribute. On attach it looks up that list and makes a debounced click
 * scroll it by the button's declared width. It also watches the list's adapter, scroll state and
 * layout. A full data change stores an offset of one third of the screen width in pendingOffset
 * and asks for a relayout. The layout listener then scrolls by that offset once, and an idle
 * scroll state drops it if it is still unused; detach removes and clears everything attach
 * registered.
 */
package lib.gallery.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import lib.gallery.R
import app.device.ClickUtils as ClickUtil
import com.ga.editor.basecommon.baseUtil.ScrollBarUtil
import app.device.ScreenMetrics as ScreenUtil

class FastStickView(context: Context, attributeSet: AttributeSet?) : AppCompatImageButton(context, attributeSet, 0) {

    companion object {
        /**
         * Sentinel id kept when the attribute is absent; it is passed as is to the sibling lookup.
         */
        const val NONE = 0
    }

    private var targetViewId = NONE
    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Fixed at construction from the screen width, e.g. 1080 px gives 360f, which the data
     * observer truncates to an Int offset.
     */
    val stickWidth: Float = ScreenUtil.getScreenWidth() / 3f

    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Offset applied once on the next list layout. It is non-zero only between a data change and
     * that layout or the next idle scroll state.
     */
    private var pendingOffset = 0

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FastStickView, 0, 0)
        // Index 0 of the FastStickView styleable is read only when set, so targetViewId otherwise
        // stays NONE; the array is recycled right after reading.
        if (typedArray.hasValue(0)) {
            targetViewId = typedArray.getResourceId(0, NONE)
        }
        typedArray.recycle()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Any exception during setup is swallowed and ends it early, leaving the later listeners
        // unregistered; detach null-checks each one, so it copes with a partial setup.
        runCatching {
            ClickUtil.setOnDebounceClick(this, 600) {
                val layoutParam = this.layoutParams
                // Uses the declared layout width, not the measured width, as the scroll distance
                // in pixels.
                recyclerView?.scrollBy(layoutParam.width, 0)
            }

            // as? yields null when the found view is not a RecyclerView, and every later call
            // through recyclerView then does nothing.
            recyclerView = ScrollBarUtil.findSiblingViewById(targetViewId, this) as? RecyclerView

            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        pendingOffset = 0
                    }
                }
            }
            recyclerView?.addOnScrollListener(scrollListener!!)
            
            // Applies the pending offset once, on the relayout that follows a data change.
            layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (pendingOffset != 0) {
                    // Clearing before scrolling makes the offset apply at most once, even if the
                    // scroll triggers another layout.
                    val offset = pendingOffset
                    pendingOffset = 0
                    recyclerView?.scrollBy(offset, 0)
                }
            }
            recyclerView?.addOnLayoutChangeListener(layoutChangeListener)

            // 注册AdapterDataObserver
            adapterObserver = object : RecyclerView.AdapterDataObserver() {
                // Only the whole-data notification is handled; item range notifications leave
                // pendingOffset unchanged.
                override fun onChanged() {
                    val scrollOffset = stickWidth.toInt()
                    pendingOffset = scrollOffset
                    // The requested layout pass is what fires the layout-change listener that
                    // consumes the offset.
                    recyclerView?.requestLayout()
                }
            }
            
            // The adapter present at attach time is the one observed; it is stored only after a
            // successful register, so detach unregisters from that same instance.
            recyclerView?.adapter?.let { adapter ->
                try {
                    adapter.registerAdapterDataObserver(adapterObserver!!)
                    this.adapter = adapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recyclerView?.let { rv ->
            scrollListener?.let { rv.removeOnScrollListener(it) }
            layoutChangeListener?.let { rv.removeOnLayoutChangeListener(it) }
            adapterObserver?.let { observer ->
                adapter?.let { adp ->
                    try {
                        adp.unregisterAdapterDataObserver(observer)
                    } catch (e: IllegalStateException) {
                        // the observer was not registered
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    adapter = null
                }
            }
        }
        recyclerView = null
        scrollListener = null
        layoutChangeListener = null
        adapterObserver = null
        adapter = null
    }
}
