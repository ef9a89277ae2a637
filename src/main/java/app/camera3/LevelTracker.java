/*
 * Watches a stream of integer levels delivered through onLevelChanged and, when a rise above
 * threshold_value is followed within 1.5 s by a drop of similar size, may take a picture. The rise
 * time, the previous level and the time of the last action live in instance fields, so readings
 * must arrive in order on one listener. A detected gesture passes through a 5-second cooldown, a
 * string preference check and several camera-state checks on the controller's engine. Only when
 * every check passes is takePicture posted to the activity's UI thread.
 */
package app.camera3;

import app.callbacks.LogHelper;
import app.camera.CameraController;
import app.camera.module.CameraUiHost;
import app.device.ConfigManager;
import codec.StringDecoder;
import logging.Logger;

public class LevelTracker implements CameraEngine.LevelListener
{
    public int threshold_value;

    public final CameraController controller;
    /**
     * Holds the previous reading; -1 means no reading has arrived yet, so the first call has
     * nothing to compare against.
     */
    public int lastLevel;

    /**
     * Wall-clock time of the latest qualifying rise, or -1 when no rise is pending; a drop only
     * counts while this is set.
     */
    public long riseTime;
    /**
     * Wall-clock time of the last accepted action, or -1 before the first; used for the 5000 ms
     * cooldown.
     */
    public long lastActionTime;

    public static final String TAG = StringDecoder.decode("", "");

    public LevelTracker(CameraController controller)
    {
        threshold_value = -1;
        lastLevel = -1;
        riseTime = -1;
        lastActionTime = -1;
        this.controller = controller;
    }

    // A rise above the threshold followed by a matching drop within 1.5 s triggers the action.
    @Override
    public void onLevelChanged(int level)
    {
        // The first reading only seeds lastLevel, so it can never count as a rise or a drop.
        if (lastLevel == -1)
        {
            lastLevel = level;
            return;
        }

        final int DELTA = level - lastLevel;

        LogHelper.appendAndLog(
                "",
                "",
                new StringBuilder().append(StringDecoder.decode("", "") + threshold_value + TAG),
                DELTA,
                TAG);

        boolean activate = false;
        // Example with threshold_value 10: lastLevel 50 and level 65 give DELTA 15, which is a
        // rise; a later 65 to 52 gives DELTA -13, which is below -10 and counts as the drop.
        if (DELTA > threshold_value)
        {
            Logger.debug(
                    TAG,
                    StringDecoder.decode("", "") + lastLevel + StringDecoder.decode("", "") + level + StringDecoder.decode("", "") + DELTA);
            riseTime = System.currentTimeMillis();
            Logger.debug(
                    TAG,
                    StringDecoder.decode("", "") + riseTime);
        }
        else if (DELTA < -threshold_value && riseTime != -1)
        {
            Logger.debug(
                    TAG,
                    StringDecoder.decode("", "") + lastLevel + StringDecoder.decode("", "") + level + StringDecoder.decode("", "") + DELTA);
            // Example: a rise stamped at 1000 ms and a drop at 2200 ms give TIME_TAKEN 1200, which
            // is under 1500, so the action fires; a drop at 2600 ms gives 1600 and does not.
            long now = System.currentTimeMillis();
            long TIME_TAKEN = now - riseTime;
            Logger.debug(
                    TAG,
                    StringDecoder.decode("", "") + riseTime);
            Logger.debug(
                    TAG,
                    StringDecoder.decode("", "") + now);
            Logger.debug(
                    TAG,
                    StringDecoder.decode("", "") + TIME_TAKEN);
            if (TIME_TAKEN < 1500)
            {
                Logger.debug(
                        TAG,
                        StringDecoder.decode("", ""));
                activate = true;
            }
            // The pending rise is cleared whether or not the drop was fast enough, so a slow drop
            // needs a fresh rise before another drop can count.
            riseTime = -1;
        }
        else
            Logger.debug(
                    TAG,
                    StringDecoder.decode("", "") + lastLevel + StringDecoder.decode("", "") + level + StringDecoder.decode("", "") + DELTA);

        // Updated on every call after the first, so DELTA always compares consecutive readings
        // rather than a fixed baseline.
        lastLevel = level;

        if (activate)
        {
            Logger.debug(
                    TAG,
                    StringDecoder.decode("", ""));

            long now = System.currentTimeMillis();
            ConfigManager manager = ConfigManager.getInstance();
            // The stored string preference must equal a fixed value for the action to run;
            // otherwise the gesture is only logged.
            boolean voice = manager.preferences.getString(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")).equals(
                    StringDecoder.decode("", ""));

            // Example: an action at 10000 ms blocks any gesture until 15000 ms, since now -
            // lastActionTime must reach 5000.
            if (lastActionTime != -1 && now - lastActionTime < 5000)
                Logger.debug(
                        TAG,
                        StringDecoder.decode("", "") + (now - lastActionTime));
            else if (voice)
            {
                Logger.debug(
                        TAG,
                        StringDecoder.decode("", ""));
                // The cooldown starts here, before the camera checks, so a gesture that ends up
                // taking no picture still blocks the next one for 5 s.
                lastActionTime = now;

                CameraController controller = this.controller;
                // A non-null mediaWriter that is showing stops the action before any engine state
                // is examined.
                boolean is_recording = controller.cameraModule.mediaWriter != null && controller.cameraModule.mediaWriter.isShowing();
                if (is_recording)
                    Logger.debug(
                            CameraController.TAG,
                            StringDecoder.decode("", ""));
                else if (!controller.engine.isBusy() &&
                        !controller.engine.isLocked())
                {
                    if (controller.engine.isTakingPicture())
                        Logger.debug(
                                CameraController.TAG,
                                StringDecoder.decode("", ""));
                    else if (controller.engine.isRecording())
                        Logger.debug(
                                CameraController.TAG,
                                StringDecoder.decode("", ""));
                    else
                    {
                        // A picture is only requested when a camera device exists and the engine
                        // reports idle, after busy, locked, picture and recording states were
                        // ruled out.
                        boolean phone_still = controller.engine.cameraDevice != null && controller.engine.isIdle();
                        if (phone_still)
                        {
                            Logger.debug(
                                    CameraController.TAG,
                                    StringDecoder.decode("", ""));
                            // The capture call is posted to the UI thread because this listener
                            // may be invoked on another thread.
                            controller.activity.runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    controller.engine.takePicture(false, true, false);
                                }
                            });
                            return;
                        }
                        else
                            Logger.debug(
                                    CameraController.TAG,
                                    StringDecoder.decode("", ""));
                    }
                }
                else
                    Logger.debug(
                            CameraController.TAG,
                            StringDecoder.decode("", ""));

                return;
            }
            else
                Logger.debug(
                        TAG,
                        StringDecoder.decode("", ""));
        }
    }
}
