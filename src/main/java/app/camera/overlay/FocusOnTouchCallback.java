/*
 * Holds a touch event and three flags until an asynchronous step finishes, then passes them
 * unchanged to the controller's handleTouch. The result object it receives is ignored.
 */
package app.camera.overlay;

// 点击对焦
public final class FocusOnTouchCallback implements lib.commons.utils.AppContext.Callback {
    public final android.view.MotionEvent event;
    public final boolean consumed;
    public final boolean forced;
    public final boolean animated;
    public final AspectRatioHelper controller;

    public FocusOnTouchCallback(AspectRatioHelper controller, android.view.MotionEvent event, boolean consumed, boolean forced, boolean animated) {
        this.controller = controller;
        this.event = event;
        this.consumed = consumed;
        this.forced = forced;
        this.animated = animated;
    }

    @Override
    public final void onResult(Object obj) {
        this.controller.handleTouch(this.event, this.consumed, this.forced, this.animated);
    }
}
