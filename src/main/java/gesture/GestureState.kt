package gesture

// Touch state of the edit view's gestures (pointer count of the last event).
class GestureState {
    var pointerCount = 0
}
