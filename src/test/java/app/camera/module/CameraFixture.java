package app.camera.module;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import app.camera.overlay.AspectRatioHelper;
import app.camera3.Allocation;
import app.camera3.AdjustOptions;
import app.device.ConfigManager;
import controller.CameraController;
import galdator.hd.camera.main.CameraActivity;
import lib.commons.utils.AppContext;
import lib.commons.utils.ThreadUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * The camera screen's controller as its constructor builds it. The constructor first looks its system
 * services up by hidden names, which come out empty here, so the fixture starts after those lookups:
 * the settings (AdjustOptions), the engine on them and the module container, with the host's back camera.
 */
public final class CameraFixture {
    public final CameraActivity activity;
    public final CameraController controller;
    public final FrameLayout container;

    public CameraFixture() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        AppContext.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(CameraActivity.class).get();
        activity.galleryButton = new ImageButton(activity);
        container = new FrameLayout(activity);
        activity.setContentView(container);
        controller = Allocation.allocate(app.camera.CameraController.class);
        Allocation.set(controller, "activity", activity);
        Allocation.set(controller, "parentContainer", container);
        controller.contentContainer = container;
        ConfigManager.getDefault().putBoolean("", false, true);
        AdjustOptions options = new AdjustOptions(controller);
        Allocation.set(controller, "cameraModule", options);
        AspectRatioHelper engine = new AspectRatioHelper(options, null);
        Allocation.set(controller, "engine", engine);
        Allocation.set(controller, "settings", options);
        Allocation.set(controller, "controller", engine);
        Allocation.set(controller, "prefs", ConfigManager.getDefault());
        ThreadUtils.execute(engine.cameraIds.new LoadTask(null));
        settle();
    }

    public void openCamera() throws Exception {
        // every hidden settings key is the same empty name here: the facing setting reads it as a flag
        ConfigManager.getDefault().putBoolean("", false, true);
        controller.engine.openCamera();
        settle();
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
