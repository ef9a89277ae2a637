/*
 * A horizontal ruler widget that turns the scroll offset of an inner scroll view into a scale
 * value, shows it as text and publishes it through two state flows: the scale value and whether
 * scrolling is in progress. Scroll callbacks go through one shared listener that computes the
 * value, vibrates on whole ticks and snaps slow drags near the center back to zero. Touch state
 * from the scroll view sets scrollLocked, which holds the scrolling flag on while a finger is
 * down. scrollToScale moves the ruler by code with the listener detached. recenter re-derives
 * centerOffset, the scroll position that stands for zero.
 */
package lib.editor.widget

import strings.StringDecoder
import Q8.ScrollChangeListener
import V9.NoOpScrollListener
import V9.ScaleValue
import android.annotation.SuppressLint
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanbetec.photoeditor.croprotateperspective.widgets.CustomHorizontalScrollView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt

@SuppressLint("ClickableViewAccessibility")
class ScrollRulerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val staticRulerView: StaticRulerView by lazy { findViewById(R.id.ruler_view) }

    private val scaleNumber: TextView by lazy { findViewById(R.id.scale_number) }

    val scrollRulerView: CustomHorizontalScrollView by lazy { findViewById(R.id.scroll_view) }

    /**
     * The second ScaleValue argument is true when the value comes from the scroll listener and
     * false when it comes from scrollToScale.
     */
    private val _scaleState = MutableStateFlow(ScaleValue(null, false))

    private val _scrollState = MutableStateFlow(false)

    val scrollState = _scrollState.asStateFlow()

    val scaleState = _scaleState.asStateFlow()

    private val vibrator: Vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private val hideScrollingRunnable = Runnable {
        _scrollState.value = false
    }

    private val scrollChangeListener: ScrollChangeListener by lazy {
        ScrollChangeListener { scrollX, _, _, _ ->
            removeCallbacks(hideScrollingRunnable)
            System.currentTimeMillis()
            _scrollState.value = true
            if (!scrollLocked) {
                postDelayed(hideScrollingRunnable, 100)
            }
            // The offset from the ruler's middle is measured in ticks: with scrollX 530,
            // tickSpacing 10 and tickCount 100 this is 53 - 50 = 3.
            val optimalScrollX = scrollX / staticRulerView.tickSpacing - staticRulerView.tickCount / 2
            // This vibrates only when the value is an exact whole number other than zero, so each
            // tick crossed gives one short pulse.
            if (BigDecimal(optimalScrollX.toDouble()).compareTo(BigDecimal(optimalScrollX.toInt())) == 0
                && optimalScrollX.roundToInt() != 0) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, 5))
            }
            scrollRulerView.currentMotionEvent?.let { motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                    // Half a tick is the snap window: with tickSpacing 20, a leftward move at
                    // 0..10 px right of center or a rightward move at -10..0 px counts as crossing
                    // zero.
                    val abs = staticRulerView.tickSpacing.toInt().div(2)
                    val left = scrollX  - centerOffset
                    val firstChecking: Boolean = (left in 0..abs).and(scrollX - lastPosition < 0)
                    val lastChecking: Boolean = (left in -abs..< 1).and(scrollX - lastPosition > 0)
                    val velocity = scrollRulerView.scrollVelocity
                    val isSlow = Math.abs(velocity) < scrollRulerView.defaultVelocity
                    // A slow drag across the center snaps the ruler back to zero.
                    if (isSlow && (firstChecking || lastChecking)) {
                        // Scrolling is blocked for a second after the snap so that the same drag
                        // cannot carry the ruler straight past zero.
                        scrollRulerView.scrollable = false
                        recenter()
                        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                        scrollRulerView.postDelayed({
                            scrollRulerView.scrollable = true
                        }, 1000)
                        // lastPosition must be updated on both paths, because the direction checks
                        // compare against it.
                        lastPosition = scrollX
                        setScaleNumber(0f)
                        _scaleState.value = ScaleValue(0f, true)
                        return@ScrollChangeListener
                    }
                }
            }
            lastPosition = scrollX
            setScaleNumber(optimalScrollX)
            _scaleState.value = ScaleValue(optimalScrollX, true)
        }
    }

    val isScrolling: Boolean
        get() = _scrollState.value

    private var lastPosition = 0

    private var centerOffset = 0

    private var scrollLocked = false

    private var lastScaleNumber: Float? = null

    init {
        System.currentTimeMillis()
        View.inflate(context, R.layout.view_scroll_ruler, this)
        // Before layout both measured widths are normally zero, so the recenter posted below
        // computes this offset again once sizes are known.
        centerOffset = staticRulerView.measuredWidth / 2 - measuredWidth / 2
        lastPosition = centerOffset
        scrollRulerView.onScrollChangeListener = scrollChangeListener
        // While a finger is down or moving, scrollLocked stops the listener from scheduling the
        // reset of the scrolling flag. Lifting the finger schedules the reset and clears the lock.
        scrollRulerView.moveStateChanged = {
            scrollLocked = when(it) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    true
                }

                MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                    postDelayed(hideScrollingRunnable, 100)
                    false
                }

                else -> scrollLocked
            }
        }
        post {
            recenter()
        }
    }

    private fun setScaleNumber(scale: Float) {
        // An update is skipped when the value equals the last one or rounds to the same integer.
        // With no previous value, nothing is skipped.
        val newScale = lastScaleNumber != scale
        val unchanged = lastScaleNumber?.let {
            it.roundToInt() == scale.roundToInt()
        } ?: false
        if (!newScale || unchanged) return
        lastScaleNumber = scale
        // Zero shows no number in the label.
        if (scale == 0f) {
            scaleNumber.text = ""
            staticRulerView.setScaleText(StringDecoder.decode("", ""))
            return
        }
        val text = String.format(
            Locale.ENGLISH,
            StringDecoder.decode("", ""),
            scale.roundToInt()
        )
        scaleNumber.text = if (text == StringDecoder.decode("", "")) {
            ""
        } else text
        staticRulerView.setScaleText(text)
    }

    fun scrollToScale(scale: Float) {
        // With the listener detached, this scroll causes no vibration, snap or user-sourced state
        // change. The real listener is restored on the next frame.
        scrollRulerView.onScrollChangeListener = NoOpScrollListener()
        setScaleNumber(scale)
        // The target is centerOffset plus scale ticks: with scale 3 and tickSpacing 20 the view
        // scrolls to centerOffset + 60.
        val newX = staticRulerView.measuredWidth / 2 - measuredWidth / 2  + scale * staticRulerView.tickSpacing.toInt()
        scrollRulerView.scrollTo(newX.toInt(), 0)
        _scaleState.value = ScaleValue(scale, false)
        post {
            scrollRulerView.onScrollChangeListener = scrollChangeListener
        }
    }

    fun recenter() {
        centerOffset = staticRulerView.measuredWidth / 2 - measuredWidth / 2
        scrollRulerView.scrollTo(centerOffset, 0)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
