/*
 * Forwards a camera result to the controller's applyState, with the starting flag fixed at
 * construction and false as the third argument every time. The second result flag is only logged.
 */
package app.camera.overlay;

// 录制信息回调
public final class RecordingStateCallback implements camera.CameraDevice.ResultCallback
{
    public final boolean starting;
    public final AspectRatioHelper controller;

    public RecordingStateCallback(AspectRatioHelper controller, boolean starting)
    {
        this.controller = controller;
        this.starting = starting;
    }

    @Override
    public final void onComplete(boolean success, boolean async)
    {
        logging.Logger.debug(AspectRatioHelper.TAG, app.ads.AdConfig.decodeString("", "") + success + app.ads.AdConfig.decodeString("", "") + async);
        controller.applyState(starting, success, false);
    }
}
