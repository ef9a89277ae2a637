package galdator.hd.camera.main;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;

import app.camera.CameraController;
import app.camera.CameraPresenter;
import app.camera3.PermissionHelper;
import app.device.ClickUtils2;
import galdator.hd.camera.R;
import galdator.hd.camera.widget.ModulePicker;
import gallery.GalleryClickListener;

/**
 * The camera screen for tests. CameraActivity.onCreate sets its content view, then its signature
 * check fails here and ends onCreate (the check stays in force); the screen goes on from there with
 * what the rest of onCreate builds for a photo module: picker, gallery button, permission helper,
 * controller and presenter.
 */
public final class CameraScreen {
    private CameraScreen() {
    }

    public static void addCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    public static CameraActivity startAfterChecks() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class);
        try {
            controller.create();
            throw new AssertionError("the signature check let the test build through");
        } catch (RuntimeException expected) {
            // the signature check ends onCreate here
            Throwable cause = expected;
            while (!(cause instanceof SecurityException)) {
                if (cause.getCause() == null) {
                    throw expected;
                }
                cause = cause.getCause();
            }
        }
        CameraActivity activity = controller.get();
        activity.contentContainer = (ViewGroup) activity.findViewById(R.id.camera_root);
        activity.modulePicker = (ModulePicker) activity.findViewById(R.id.module_picker);
        activity.modulePicker.items = new ArrayList<>();
        activity.galleryButton = (ImageButton) activity.findViewById(R.id.gallery);
        activity.permissionHelper = new PermissionHelper(activity);
        ClickUtils2.setSafeClickListener(activity.galleryButton, new GalleryClickListener(activity, 1));
        activity.moduleManager = new CameraController(activity, activity.contentContainer, activity.modulePicker);
        activity.currentModule = activity.moduleManager.cameraModule.getSavedModule();
        activity.activeModuleView = new CameraPresenter(activity.moduleManager);
        activity.activeModuleView.attachViews(activity, activity.contentContainer, activity.modulePicker, false);
        settle();
        return activity;
    }

    // Background tasks finish, then their results run on the main looper.
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
