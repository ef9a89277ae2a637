/*
 * Opens the camera screen and writes "auto,daylight" into the camera's whitebalance-values
 * parameter, so both values are supported. It then shows WhiteBalanceOptions for them on another
 * activity's decor view. A click on the row tagged "daylight" is checked in two places: the
 * camera's parameters and the controller's settings.
 */
package camera.popup;

import static org.junit.Assert.assertEquals;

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

// Pro mode's white balance row: the chosen value is kept in the settings and set on the open camera.
@RunWith(RobolectricTestRunner.class)
public class WhiteBalanceOptionsTest {

    @Test
    public void chosenWhiteBalanceIsStoredAndSetOnTheCamera() {
        CameraController controller = CameraScreen.open().moduleManager;
        CameraDevice device = controller.engine.cameraDevice;
        Camera.Parameters parameters = device.getParameters();
        // whitebalance-values is the raw key behind Camera.Parameters.getSupportedWhiteBalance, so
        // setting the string directly changes the supported list.
        parameters.set("whitebalance-values", "auto,daylight");
        device.camera.setParameters(parameters);
        View anchor = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();

        WhiteBalanceOptions popup = new WhiteBalanceOptions(controller, Arrays.asList("auto", "daylight"), null, null);
        popup.show(anchor);
        // Rows are found by their value string as the tag.
        popup.container.findViewWithTag("daylight").performClick();

        assertEquals("daylight", device.getParameters().getWhiteBalance());
        assertEquals("daylight", controller.settings.getCurrentWhiteBalance());
    }
}
