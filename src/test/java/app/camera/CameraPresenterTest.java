package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera3.Allocation;
import app.device.ConfigManager;
import galdator.hd.camera.main.CameraActivity;

// The camera screen's brightness (what the presenter sets when the screen resumes): with the setting
// on the window goes to full brightness (the system's brightness range can't be read here), with it
// off the window follows the system.
@RunWith(RobolectricTestRunner.class)
public class CameraPresenterTest {
    CameraActivity activity;
    CameraController controller;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(CameraActivity.class).get();
        // the controller's constructor asks for system services under hidden (empty) names, which
        // the host answers with null: it is made without it, with what setScreenBrightness reads
        controller = Allocation.allocate(CameraController.class);
        Allocation.set(controller, "activity", activity);
        Allocation.set(controller, "prefs", ConfigManager.getDefault());
    }

    float brightnessWithSetting(boolean on) {
        // the setting's key is a hidden string (empty here)
        ConfigManager.getDefault().putBoolean("", on, true);
        controller.setScreenBrightness(false);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void brightnessSettingSetsTheWindowsBrightness() {
        assertEquals(1.0f, brightnessWithSetting(true), 0f);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightnessWithSetting(false), 0f);
    }
}
