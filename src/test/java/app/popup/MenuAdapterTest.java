package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.camera.overlay.AspectRatioHelper;
import app.camera.module.PhotoScaleModule;
import app.camera3.AdjustOptions;
import app.device.ConfigManager;
import app.filter.FilterType;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;

// The quick menu's effect toggles flip their setting on each tap; face detection runs on the camera.
@RunWith(RobolectricTestRunner.class)
public class MenuAdapterTest {

    @Test
    public void blurToggleFlipsItsSetting() {
        CameraActivity activity = CameraScreen.open();
        PhotoScaleModule module = (PhotoScaleModule) activity.moduleManager.currentModePanel;
        // hidden settings keys of several kinds share the one empty name here: none is set
        MenuAdapter adapter = new MenuAdapter(activity.moduleManager, module);
        MenuAdapter.MenuItemHolder holder = adapter.new MenuItemHolder(
                LayoutInflater.from(activity).inflate(R.layout.view_menu_item, null));

        ConfigManager.getDefault().prefs.edit().remove("").commit();
        adapter.handleItemClick(holder, FilterType.BLUR);
        CameraScreen.settle();
        assertTrue(ConfigManager.getInstance().preferences.getBoolean("BLUR", false));

        ConfigManager.getDefault().prefs.edit().remove("").commit();
        adapter.handleItemClick(holder, FilterType.BLUR);
        CameraScreen.settle();
        assertFalse(ConfigManager.getInstance().preferences.getBoolean("BLUR", false));
    }

    // With face detection on, the camera's face detection runs on the preview and the faces it finds reach the
    // overlay in view coordinates.
    @Test
    public void faceDetectionRunsOnThePreview() {
        CameraActivity activity = CameraScreen.open();
        AspectRatioHelper engine = activity.moduleManager.engine;
        engine.cameraDevice.getParameters().set("max-num-detected-faces-hw", "3");
        // the switch's hidden key is the one empty name here; the camera opens again with it on
        ConfigManager.getDefault().prefs.edit().clear().commit();
        ConfigManager.getDefault().putBoolean("", true, true);
        engine.reopen(true, null);
        CameraScreen.settle();

        engine.surfaceView.layout(0, 0, 480, 640);
        Camera camera = engine.cameraDevice.camera;
        assertTrue(ReflectionHelpers.<Boolean>getField(camera, "mFaceDetectionRunning"));
        Camera.Face face = new Camera.Face();
        face.rect = new Rect(-500, -500, 500, 500);
        face.score = 90;
        ReflectionHelpers.<Camera.FaceDetectionListener>getField(camera, "mFaceListener").onFaceDetection(new Camera.Face[]{face}, camera);
        CameraScreen.settle();
        // the middle half of the camera's picture is the middle half of the 480 x 640 preview
        assertEquals(new Rect(120, 160, 360, 480), engine.faces[0].bounds);
    }

    // The quick menu's HDR item sets the HDR photo mode, and takes it off again.
    @Test
    public void hdrItemSetsThePhotoMode() {
        controller.CameraController controller = CameraScreen.open().moduleManager;

        controller.enableOption(AdjustOptions.AdjustOption.HDR, System.currentTimeMillis());
        CameraScreen.settle();
        assertEquals(AdjustOptions.AdjustOption.HDR, controller.settings.getAdjustOption());
        assertNotNull(controller.engine.cameraDevice);

        controller.disableOption();
        CameraScreen.settle();
        assertEquals(AdjustOptions.AdjustOption.STANDARD, controller.settings.getAdjustOption());
    }
}
