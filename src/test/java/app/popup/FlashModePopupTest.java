package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.module.CameraUiHost;
import app.device.ConfigManager;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

@RunWith(RobolectricTestRunner.class)
public class FlashModePopupTest {

    // The flash button shows the modes the camera offers; the pick is kept, set on the camera and set again
    // when the camera opens.
    @Test
    public void flashButtonPickReachesTheCamera() {
        CameraActivity activity = CameraScreen.open();
        ConfigManager.getDefault().prefs.edit().clear().commit();
        CameraUiHost host = (CameraUiHost) activity.moduleManager.currentModePanel;
        Camera.Parameters parameters = host.cameraEngine.cameraDevice.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);

        host.flashButton.performClick();
        FlashModePopup popup = host.settingsPopup;
        assertTrue(popup.popupWindow.isShowing());
        View option = popup.optionViews.get(0);
        // the modes' names are hidden (all empty here), so the option reads as the current mode: the test picks it anew
        option.setSelected(false);
        option.performClick();

        assertFalse(popup.popupWindow.isShowing());
        assertEquals(option.getTag(), host.cameraSettings.getFlashMode());
        String picked = parameters.getFlashMode();
        // a device opens again at its own mode; the host's camera keeps its parameters, so it is set back
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        host.cameraEngine.reopen(true, null);
        CameraScreen.settle();
        assertEquals(picked, host.cameraEngine.cameraDevice.getParameters().getFlashMode());
    }

    // the four options show four different pictures
    @Test
    public void theOptionsCanBeToldApart() {
        View content = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.view_flash, null);
        Set<Drawable.ConstantState> pictures = new HashSet<>();
        for (int id : new int[]{R.id.flash_off, R.id.flash_on, R.id.flash_auto, R.id.flash_light}) {
            pictures.add(((ImageButton) content.findViewById(id)).getDrawable().getConstantState());
        }
        assertEquals(4, pictures.size());
    }
}
