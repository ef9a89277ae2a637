/*
 * Drives the camera screen's permission callback directly. Refusing all three permissions sets
 * corePermissionDenied, and the next camera request shows PermissionGuideDialog under its fragment
 * tag. Granting them, both on the shadow application and in the callback, leads to an opened
 * camera device.
 */
package app.camera3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdConfig;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;
import permissiondialog.PermissionGuideDialog;

// A refused camera permission leads to the settings guide; a granted one opens the camera.
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    /**
     * Each array has three entries, one for each of the three names passed with it to
     * onRequestPermissionsResult.
     */
    static final int[] REFUSED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
    static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    CameraActivity activity;

    @Before
    public void startScreen() {
        CameraScreen.addCameras();
        activity = CameraScreen.startAfterChecks();
    }

    @Test
    public void refusedPermissionShowsTheSettingsGuide() {
        // The request code is 0, and the names are empty strings. What the result does is set by
        // the values in REFUSED.
        activity.onRequestPermissionsResult(0, new String[]{"", "", ""}, REFUSED);
        assertTrue(activity.permissionHelper.corePermissionDenied);
        // the engine asks for the camera again
        activity.moduleManager.cameraModule.requestCameraPermission();
        CameraScreen.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(AdConfig.decodeString("", "")) instanceof PermissionGuideDialog);
    }

    @Test
    public void grantedPermissionOpensTheCamera() {
        // The screen starts with no device open, so a non-null device later can only come from the
        // grant.
        assertNull(activity.moduleManager.engine.cameraDevice);
        // the module names are hidden, all empty here, so the photo module reads as the panorama one
        activity.currentModule = "photo";
        // The permission is granted on the shadow application as well as reported in the callback,
        // so any later check of the real permission state also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, AdConfig.decodeString("", ""));
        activity.onRequestPermissionsResult(0, new String[]{"", "", ""}, GRANTED);
        CameraScreen.settle();
        // A device exists only after settling, because the camera opens from work that runs after
        // the callback returns.
        assertNotNull(activity.moduleManager.engine.cameraDevice);
    }
}
