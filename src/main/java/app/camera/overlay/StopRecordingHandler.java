/*
 * Serves the controller in two callback roles. onStart logs and resets the controller's state.
 * onResult ignores its argument and ends the recording on the engine, passing the controller's
 * current deferStop flag as the second argument.
 */
package app.camera.overlay;

// 停止录制回调
public final class StopRecordingHandler implements AspectRatioHelper.CaptureCallback, lib.commons.utils.AppContext.Callback
{
    public final AspectRatioHelper controller;

    public StopRecordingHandler(AspectRatioHelper controller)
    {
        this.controller = controller;
    }

    @Override
    public void onResult(java.lang.Object obj)
    {
        AspectRatioHelper controller = this.controller;
        ((app.camera3.AdjustOptions) controller.engine).finishRecording(false, controller.deferStop);
    }

    @Override
    public void onStart()
    {
        logging.Logger.debug(AspectRatioHelper.TAG, app.ads.AdConfig.decodeString("", ""));
        controller.resetState();
    }
}
