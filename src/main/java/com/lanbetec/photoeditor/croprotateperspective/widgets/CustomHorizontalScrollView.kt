/*
 * Extends a horizontal scroll view so callers can observe scroll offsets, learn when a finger drag
 * starts and stops, read the drag's horizontal speed, and switch scrolling off. onTouchEvent feeds
 * each event to a VelocityTracker, updates scrollVelocity on moves and resets it on release, and
 * reports the move state through moveStateChanged. onScrollChanged forwards positions to
 * onScrollChange. Setting scrollable to false makes overScrollBy drop movement and turns off
 * overscroll effects.
 */
package com.lanbetec.photoeditor.croprotateperspective.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView

class CustomHorizontalScrollView(context: Context, attrs: AttributeSet?) :
	HorizontalScrollView(context, attrs, 0) {

	var onScrollChange: ((Int, Int, Int, Int) -> Unit)? = null

	companion object {
		const val DEFAULT_OFFSET = 0
	}


	override fun onNestedFling(
		target: View,
		velocityX: Float,
		velocityY: Float,
		consumed: Boolean
	): Boolean {
		return super.onNestedFling(target, velocityX, velocityY, consumed)
	}

	override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
		super.onScrollChanged(x, y, oldX, oldY)
		// Called after super so the listener sees the position already applied, in (x, y, oldX,
		// oldY) order.
		onScrollChange?.invoke(x, y, oldX, oldY)
	}


	private var velocityTracker: VelocityTracker? = null

	private val config: ViewConfiguration by lazy {
		ViewConfiguration.get(context)
	}

	var moveStateChanged: ((Boolean) -> Unit)? = null
	var currentMotionEvent: MotionEvent? = null
		private set

	var scrollable = true
		set(value) {
			field = value
			overScrollMode = if (value) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
		}

	val defaultVelocity = 50f
	/**
	 * Horizontal drag speed in pixels per second, negative when the finger moves left; holds
	 * defaultVelocity outside a drag.
	 */
	var scrollVelocity = defaultVelocity

	// Tracks the horizontal velocity while moving and reports the move state
	override fun onTouchEvent(ev: MotionEvent?): Boolean {
		try {
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain()
			}
			velocityTracker?.addMovement(ev)
			currentMotionEvent = ev
			var touchAction: Int? = ev?.action
			try {
				if (touchAction == MotionEvent.ACTION_MOVE) {
					// Units of 1000 give pixels per second, clamped to the device's maximum fling
					// velocity.
					velocityTracker?.computeCurrentVelocity(1000, config.scaledMaximumFlingVelocity.toFloat())
					scrollVelocity = velocityTracker?.xVelocity ?: defaultVelocity
					moveStateChanged?.invoke(true)
					return super.onTouchEvent(ev)
				}

				if (touchAction == MotionEvent.ACTION_CANCEL || touchAction == MotionEvent.ACTION_UP) {
					scrollVelocity = defaultVelocity
					// The tracker is released at the end of each gesture, and a new one is
					// obtained on the next event.
					velocityTracker?.recycle()

					velocityTracker = null
					moveStateChanged?.invoke(false)

					return super.onTouchEvent(ev)
				}

				return super.onTouchEvent(ev)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

		return super.onTouchEvent(ev)
	}

	// Swallows scrolling while scrolling is disabled
	override fun overScrollBy(
		deltaX: Int,
		deltaY: Int,
		scrollX: Int,
		scrollY: Int,
		scrollRangeX: Int,
		scrollRangeY: Int,
		maxOverScrollX: Int,
		maxOverScrollY: Int,
		isTouchEvent: Boolean
	): Boolean {
		if (!scrollable) {
			// Returns without calling super, so scrollX is left unchanged.
			return true
		}
		return super.overScrollBy(
			deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
			maxOverScrollX, maxOverScrollY, isTouchEvent
		)
	}

	fun setBeingDragged(beingDragged: Boolean) {
	}

	fun setOnScrollChangeListener(l: (Int, Int, Int, Int) -> Unit) {
		onScrollChange = l
	}

}
