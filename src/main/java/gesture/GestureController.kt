/*
 * Holds zoom and pan state plus settings for an image group. ViewState turns x, y and zoom into a
 * matrix. StateController clamps a state's zoom into the settings bounds, or resets the state when
 * resetRequired is set. finishStateUpdate then clears both that reset flag and the zooming flag.
 */
package gesture

import android.graphics.Matrix

// Zoom and pan state of the composite image group.
class GestureController {
    class Settings {
        var maxZoom = 4f
        var minZoom = 1f
        var centerOnLayout = false
        var gesturesLocked = false
        var doubleTapZoom = 2f
    }

    class ZoomState {
        var isZooming = false
    }

    // Translation and zoom applied to the group's content.
    class ViewState {
        var x = 0f
        var y = 0f
        var zoom = 1f

        /**
         * Scales first and then translates, so x and y are plain pixels that zoom does not
         * multiply. For example, zoom 2 and x 10 map content point (5,0) to (20,0).
         */
        fun get(matrix: Matrix) {
            matrix.reset()
            matrix.postScale(zoom, zoom)
            matrix.postTranslate(x, y)
        }

        fun set(other: ViewState) {
            x = other.x
            y = other.y
            zoom = other.zoom
        }
    }

    fun interface StateListener {
        fun onStateChanged(state: ViewState)
    }

    // Clamps a state into the zoom bounds; true when that changed it.
    inner class StateController {
        var resetRequired = false

        /**
         * For example, with maxZoom 4, a zoom of 5 becomes 4 and the method returns true. With
         * resetRequired set, the state goes to 0,0 at zoom 1 and true is returned even if it was
         * already there.
         */
        fun updateState(state: ViewState): Boolean {
            val zoom = state.zoom.coerceIn(settings.minZoom, settings.maxZoom)
            val changed = resetRequired || zoom != state.zoom
            if (resetRequired) {
                state.x = 0f
                state.y = 0f
                state.zoom = 1f
            } else {
                state.zoom = zoom
            }
            return changed
        }
    }

    val settings = Settings()
    val zoomState = ZoomState()
    val state = ViewState()
    val stateController = StateController()
    val stateListeners = ArrayList<StateListener>()
    var pivotSet = false
    /**
     * These start as NaN, so any arithmetic on them before they are set gives NaN.
     */
    var pivotX = Float.NaN
    var pivotY = Float.NaN
    var autoToCenter = 0
    var animating = false

    /**
     * This only clears the animating flag; no animation runs in this class.
     */
    fun stopAllAnimations() {
        animating = false
    }

    fun finishStateUpdate() {
        stateController.resetRequired = false
        zoomState.isZooming = false
    }
}
