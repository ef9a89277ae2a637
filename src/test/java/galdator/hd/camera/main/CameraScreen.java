package galdator.hd.camera.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.SensorEventListener;
import android.os.Looper;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import app.ads.AdConfig;
import app.ads3.PreviewBannerAd;
import app.camera.CameraController;
import app.camera.CameraPresenter;
import app.camera.module.CameraUiHost;
import app.camera.overlay.AspectRatioHelper;
import app.camera3.AdjustOptions;
import app.camera3.Allocation;
import app.camera3.PermissionHelper;
import app.camera3.TypedPrefs;
import app.camera3.SoundPlayer;
import app.device.ConfigManager;
import app.gallery.FadeHelper;
import app.upgrade.UiCallback;
import lib.commons.utils.ThreadUtils;
import options.Formatter;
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

    // The camera screen behind its checks, with the camera and storage permissions and a back and a front camera.
    public static CameraActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, AdConfig.decodeString("", ""));
        addCameras();
        return startAfterChecks();
    }

    // The same with the photo module's preview running.
    public static CameraActivity open() {
        CameraActivity activity = start();
        openPreview(activity);
        return activity;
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
        try {
            TypedPrefs.install(ConfigManager.getDefault());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // the settings' keys are hidden strings, all empty here: the ones onCreate wrote go
        ConfigManager.getDefault().prefs.edit().clear().commit();
        activity.contentContainer = (ViewGroup) activity.findViewById(R.id.camera_root);
        activity.modulePicker = (ModulePicker) activity.findViewById(R.id.module_picker);
        activity.modulePicker.items = new ArrayList<>();
        activity.galleryButton = (ImageButton) activity.findViewById(R.id.gallery);
        activity.permissionHelper = new PermissionHelper(activity);
        PreviewBannerAd.Companion.getInstance().adContainer = (LinearLayout) activity.findViewById(R.id.preview_banner);
        ClickUtils2.setSafeClickListener(activity.galleryButton, new GalleryClickListener(activity, 1));
        activity.moduleManager = buildController(activity, activity.contentContainer, activity.modulePicker);
        // the camera scan caches its lists under hidden keys too: they go once it has run
        settle();
        ConfigManager.getDefault().prefs.edit().clear().commit();
        activity.currentModule = activity.moduleManager.cameraModule.getSavedModule();
        activity.activeModuleView = new CameraPresenter(activity.moduleManager);
        // the presenter writes the vignette flag and its strength under one key here: they go too
        ConfigManager.getDefault().prefs.edit().clear().commit();
        activity.activeModuleView.attachViews(activity, activity.contentContainer, activity.modulePicker, false);
        settle();
        return activity;
    }

    // The photo module's preview runs: the host has no GL thread, so the preview view gets the texture that
    // thread would make for it, then the camera opens and the view is measured.
    public static void openPreview(CameraActivity activity) {
        CameraView preview = ((CameraUiHost) activity.moduleManager.currentModePanel).cameraView;
        preview.surfaceTexture = new SurfaceTexture(0);
        activity.moduleManager.engine.openCamera();
        settle();
        preview.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        settle();
    }

    // The controller's constructor fails on the host at its first hidden system service (null here): the
    // controller is made without it and given what the constructor sets, the way it sets it.
    static CameraController buildController(CameraActivity activity, ViewGroup container, ModulePicker picker) {
        try {
            CameraController controller = Allocation.allocate(CameraController.class);
            Allocation.set(controller, "logEnabled", true);
            Allocation.set(controller, "sensorListener", inner(controller, SensorEventListener.class));
            Allocation.set(controller, "activity", activity);
            Allocation.set(controller, "context", activity);
            Allocation.set(controller, "parentContainer", container);
            Allocation.set(controller, "activityHelper", activity.permissionHelper);
            activity.permissionHelper.callback = inner(controller, PermissionHelper.PermissionCallback.class, activity);
            AdjustOptions options = new AdjustOptions(controller);
            Allocation.set(controller, "cameraModule", options);
            Formatter formatter = new Formatter(activity);
            Allocation.set(controller, "displayHelper", formatter);
            Allocation.set(controller, "formatter", formatter);
            Allocation.set(controller, "environment", new SoundPlayer(activity));
            AspectRatioHelper engine = new AspectRatioHelper(options, picker);
            Allocation.set(controller, "engine", engine);
            Allocation.set(controller, "settings", options);
            Allocation.set(controller, "controller", engine);
            Allocation.set(controller, "captureController", engine);
            Allocation.set(controller, "cameraState", options);
            Allocation.set(controller, "videoSettings", options);
            ThreadUtils.execute(engine.cameraIds.new LoadTask(new UiCallback(controller, 2)));
            Allocation.set(controller, "prefs", ConfigManager.getDefault());
            Allocation.set(controller, "fadeHelper", new FadeHelper());
            Allocation.set(controller, "orientationListener", inner(controller, OrientationEventListener.class, activity));
            return controller;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The constructor's anonymous class of the given type, made for the controller.
    static <T> T inner(CameraController owner, Class<T> type, Object... captured) throws Exception {
        for (int i = 1; ; i++) {
            Class<?> c = Class.forName(controller.CameraController.class.getName() + "$" + i);
            if (type.isAssignableFrom(c)) {
                Constructor<?> constructor = c.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                Object[] args = new Object[captured.length + 1];
                args[0] = owner;
                System.arraycopy(captured, 0, args, 1, captured.length);
                return type.cast(constructor.newInstance(args));
            }
        }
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
