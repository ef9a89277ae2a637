/*
 * Covers the three ways the splash screen hands off. A first run shows the welcome layer and
 * starts the camera only after the start button's countdown. A later run starts the camera at
 * once, and a failed native-library load goes to the crash-handling entrance screen. Each path
 * ends with the splash finishing. Decoder.loaded is a static flag shared across tests, so tearDown
 * sets it back to true after every test.
 */
package galdator.hd.camera.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.device.ConfigManager;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import ltd.sd.decode.Decoder;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        Decoder.loaded = true;
    }

    @Test
    public void firstRunShowsTheWelcomeLayerAndStartCountsDownToTheCamera() {
        // The camera permission is granted before launch, so the run proceeds as it would where
        // the permission is already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(activity.welcomeView);
        assertEquals(View.VISIBLE, activity.welcomeView.getVisibility());
        // Nothing starts until the user acts: the welcome layer is visible and no intent is
        // queued.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The tap sets startClicked and creates the countdown timer, but still starts nothing.
        activity.findViewById(R.id.fl_start_now).performClick();
        assertTrue(activity.startClicked);
        assertNotNull(activity.countDownTimer);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The paused main looper runs the timer only when time is advanced. After 11 seconds the
        // camera has started, the welcome layer is gone and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, activity.welcomeView.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLaterRunGoesStraightToTheCamera() {
        // Storing false under key_first_user marks a returning user; welcomeView then stays null
        // because the layer is never built.
        ConfigManager.getDefault().putBoolean("key_first_user", false, false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(activity.welcomeView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingNativeLibraryLeadsToTheCorruptedInstallScreen() {
        // With loaded false, setup routes to the entrance crash screen instead of the camera.
        Decoder.loaded = false;
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EntranceCrashHandleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
