/*
 * Drives the beauty module as a user would: it starts the camera screen, wires a newly made module
 * into the controller and engine, then for each slider taps its label, steps the seek bar twice
 * and checks the level in the settings and on the preview's filter.
 */
package app.camera.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.ConfigManager;
import app.filter.BrightnessFilter;
import app.filter.FilterType;
import app.filter.SmoothBlurFilter;
import controller.CameraController;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// The beauty module's smooth and whiten sliders keep their level and put it on the preview's filters.
@RunWith(RobolectricTestRunner.class)
public class BeautyModuleTest {

    @Test
    public void theSlidersKeepTheirLevelAndReachThePreview() {
        CameraActivity activity = CameraScreen.start();
        CameraController controller = activity.moduleManager;
        // initMode picks the module by its hidden name (empty here): the test makes it as initMode does
        BeautyModule module = new BeautyModule(controller, controller.contentContainer);
        // Making the module the current panel and giving the engine its preview views is what lets
        // slider changes reach this module's filters.
        controller.currentModePanel = module;
        controller.engine.surfaceView = module.cameraView;
        controller.engine.previewContainer = module.drawPreviewView;

        module.smoothLabel.performClick();
        assertTrue(module.smoothPopup.window.isShowing());
        slide(module.smoothPopup.seekBar);
        slide(module.smoothPopup.seekBar);
        // Progress counts hundredths, so after the two steps it must read 42, and 42 / 100 gives
        // 0.42.
        float smooth = module.smoothPopup.seekBar.getProgress() / 100f;
        assertEquals(0.42f, smooth, 0f);
        // The default of 0 would fail this, so the level must have been stored under SMOOTH.
        assertEquals(smooth, ConfigManager.getInstance().getFloat("SMOOTH", 0f), 0f);
        assertTrue(module.cameraView.getGroupFilter().registry.get(FilterType.SMOOTH) instanceof SmoothBlurFilter);

        module.whitenLabel.performClick();
        assertTrue(module.whitenPopup.window.isShowing());
        slide(module.whitenPopup.seekBar);
        slide(module.whitenPopup.seekBar);
        float whiten = module.whitenPopup.seekBar.getProgress() / 100f;
        assertEquals(0.42f, whiten, 0f);
        assertEquals(whiten, ConfigManager.getInstance().getFloat("WHITEN", 0f), 0f);
        // Whiten is checked further than smooth: besides its filter's type, the filter's
        // brightness must equal the slider level.
        assertEquals(whiten, ((BrightnessFilter) module.cameraView.getGroupFilter().registry.get(FilterType.WHITEN)).brightness, 0f);
    }

    // The user nudges the slider one step to the right.
    static void slide(View seekBar) {
        // A right D-pad key press on the seek bar moves its progress by one key step.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        CameraScreen.settle();
    }
}
