/*
 * A composite edit view that tracks whether a finger is on the screen and can, on demand, take all
 * touch events away from its children. The touch flag is updated in dispatchTouchEvent before
 * events are passed on. The intercept switch is read in onInterceptTouchEvent.
 */
package lib.editor.widget

import com.lanbetec.photo.component.edit.composite.view.CompositeEditView
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class TouchInterceptCompositeEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    CompositeEditView(context, attrs) {

    var shouldInterceptTouch = false

    var touchingScreen = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_DOWN -> {
                touchingScreen = true
            }
            MotionEvent.ACTION_MOVE -> {
                touchingScreen = true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                touchingScreen = false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // pointerCount still includes the pointer being lifted, so the flag stays true
                // only if at least two pointers remain.
                touchingScreen = ev.pointerCount > 2
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While interception is on, children never receive the gesture, and the touch flag is
        // cleared.
        return if (shouldInterceptTouch) {
            touchingScreen = false
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
