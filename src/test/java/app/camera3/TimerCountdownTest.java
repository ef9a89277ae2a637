package app.camera3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.camera.overlay.AspectRatioHelper;
import app.device.ConfigManager;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// With a self-timer delay set, the shutter counts down with a beep a second, then takes the picture.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdjustOptionsTest.JpegCamera.class)
public class TimerCountdownTest {

    @Test
    public void theShutterCountsDownWithABeepThenShoots() {
        AdjustOptionsTest screen = new AdjustOptionsTest();
        screen.openTheCamera();
        CameraActivity activity = screen.activity;
        AspectRatioHelper engine = activity.moduleManager.engine;
        // the presenter's onResume loads the beeps; the screen here starts without resuming
        activity.moduleManager.environment.loadSounds();
        // the delay and the series length are read under one hidden key (empty here): "1" is 1 s and one picture
        ConfigManager.getDefault().prefs.edit().clear().putString("", "1").commit();

        activity.findViewById(R.id.shoot).performClick();
        assertTrue(engine.isTimerRunning());
        assertTrue(AdjustOptionsTest.Media.files.isEmpty());
        // the beep switch is a flag under that same empty key: once the delay is read, the value goes
        ConfigManager.getDefault().prefs.edit().clear().commit();
        CameraScreen.settle();
        assertTrue(shadowOf(activity.moduleManager.environment.soundPool).wasResourcePlayed(R.raw.mybeep_hi));
        for (int i = 0; i < 4 && AdjustOptionsTest.Media.files.isEmpty(); i++) {
            CameraScreen.settle();
        }

        assertFalse(engine.isTimerRunning());
        assertEquals(1, AdjustOptionsTest.Media.files.size());
    }
}
