/*
 * Decides, when its callback fires, whether the controller must stop recording through
 * stopRecordingInternal or only pass the result on to other. A start counts as a plain stop if
 * less than one second has passed since startOffsetMillis. If neither a start nor a time limit is
 * pending, only other runs. With deferStop set, other is handed to a StopRecordingTaskCallback
 * rather than called here.
 */
package app.camera.overlay;

// 稍后停止回调
public final class DelayedStopCallback implements lib.commons.utils.AppContext.Callback {
    public final boolean starting;
    public final lib.commons.utils.AppContext.Callback other;
    public final AspectRatioHelper controller;

    public DelayedStopCallback(AspectRatioHelper controller, boolean starting, lib.commons.utils.AppContext.Callback other) {
        this.controller = controller;
        this.starting = starting;
        this.other = other;
    }

    @Override
    public final void onResult(Object obj) {
        // The fields are copied into locals so that starting can be changed below without touching
        // the final field.
        boolean starting = this.starting;
        AspectRatioHelper controller = this.controller;
        lib.commons.utils.AppContext.Callback other = this.other;

        logging.Logger.debug(AspectRatioHelper.TAG, starting ? app.ads.AdConfig.decodeString("", "") : app.ads.AdConfig.decodeString("", "") + controller.maxDurationSeconds);
        if (starting) {
            long recordedTime = ((app.camera3.AdjustOptions) controller.engine).getRecordedTime();
            if (recordedTime > 0L) {
                // Example: recordedTime 5400 and startOffsetMillis 4800 give 600 ms, under the
                // 1000 ms floor, so the start is treated as not starting.
                long elapsed = recordedTime - controller.startOffsetMillis;
                // Too short after start: treat as not starting
                if (elapsed < 1000L) {
                    logging.Logger.debug(AspectRatioHelper.TAG, app.ads.AdConfig.decodeString("", "") + elapsed);
                    starting = false;
                }
            }
        }
        // This is reached only when no start is pending and no positive time limit is set, so
        // nothing needs stopping and at most other runs.
        if (!starting && controller.maxDurationSeconds <= 0) {
            if (other == null) {
                return;
            }
        } else {
            // The deferred path returns at once, because the task callback now owns other and
            // calling it here would run it twice.
            if (controller.deferStop) {
                controller.stopRecordingInternal(starting, false, new recording.StopRecordingTaskCallback(controller, starting, other));
                return;
            }
            controller.maxDurationSeconds = 0;
            if (other == null) {
                return;
            }
        }
        other.onResult(obj);
    }
}
