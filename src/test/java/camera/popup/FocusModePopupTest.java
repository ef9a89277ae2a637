/*
 * Opens the camera screen through CameraScreen and makes its camera report auto and macro as
 * supported focus modes. It then shows a FocusModePopup for those two modes on the decor view of a
 * separate plain activity. Clicking the row tagged "macro" must leave the camera's parameters with
 * macro as the focus mode.
 */
package camera.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import camera.CameraDevice;
import controller.CameraController;
import galdator.hd.camera.main.CameraScreen;

// Pro mode's focus row: the chosen mode reaches the engine's camera.
@RunWith(RobolectricTestRunner.class)
public class FocusModePopupTest {

    @Test
    public void chosenFocusModeReachesTheCamera() {
        CameraController controller = CameraScreen.open().moduleManager;
        CameraDevice device = controller.engine.cameraDevice;
        Camera.Parameters parameters = device.getParameters();
        // The supported list is changed on this Parameters object and then set on the camera, so
        // later reads through the device list both modes.
        shadowOf(parameters).setSupportedFocusModes("auto", "macro");
        device.camera.setParameters(parameters);
        // The popup only needs an attached view to show against, so a plain activity's decor view
        // serves as the anchor.
        View anchor = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();

        FocusModePopup popup = new FocusModePopup(controller, Arrays.asList("auto", "macro"), null, null);
        popup.show(anchor);
        // Rows carry their mode string as the tag, which is how the click target is found.
        popup.container.findViewWithTag("macro").performClick();

        assertEquals("macro", device.getParameters().getFocusMode());
    }
}
