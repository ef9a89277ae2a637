package app.camera3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdConfig;
import app.camera.overlay.AspectRatioHelper;
import camera.popup.FocusModePopup;
import camera.popup.WhiteBalanceOptions;
import app.device.ConfigManager;
import app.camera.module.CameraUiHost;
import app.gallery.ThumbnailUtils;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;
import galdator.hd.camera.main.CameraView;

// The shutter saves the picture the device returned into MediaStore and shows it on the gallery button.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdjustOptionsTest.JpegCamera.class)
public class AdjustOptionsTest {
    static byte[] JPEG;

    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        static final List<Integer> exposures = new ArrayList<>();
        static Runnable afterShot;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            exposures.add(getParameters().getExposureCompensation());
            if (afterShot != null) {
                afterShot.run();
            }
            jpeg.onPictureTaken(JPEG, null);
        }
    }

    /** The device's media store: rows kept in memory, each file in a temporary directory. */
    public static class Media extends ContentProvider {
        public static final List<File> files = new ArrayList<>();
        public static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            files.clear();
            rows.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                files.add(File.createTempFile("media", ".jpg"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, files.size());
        }

        // a mode the program hides (empty here) opens the file for writing
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode.isEmpty() ? "w" : mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!files.isEmpty() && uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                Object[] row = new Object[projection.length];
                row[0] = (long) files.size();
                row[1] = files.get(files.size() - 1).lastModified() / 1000L;
                for (int i = 2; i < row.length; i++) {
                    row[i] = 0;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    CameraActivity activity;

    @Before
    public void openTheCamera() {
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
        JPEG = picture.toByteArray();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, AdConfig.decodeString("", ""));
        CameraScreen.addCameras();
        activity = CameraScreen.startAfterChecks();
        // the host has no GL thread: the preview view gets the texture that thread would make for it
        CameraView preview = ((CameraUiHost) activity.moduleManager.currentModePanel).cameraView;
        preview.surfaceTexture = new SurfaceTexture(0);
        activity.moduleManager.engine.openCamera();
        CameraScreen.settle();
        preview.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        CameraScreen.settle();
    }

    @Test
    public void shutterSavesTheDevicesPictureAndShowsItOnTheGalleryButton() throws IOException {
        // the settings' hidden keys are one empty name here: what opening the camera wrote goes
        ConfigManager.getDefault().prefs.edit().clear().commit();
        activity.findViewById(R.id.shoot).performClick();
        CameraScreen.settle();

        assertEquals(1, Media.files.size());
        assertArrayEquals(JPEG, Files.readAllBytes(Media.files.get(0).toPath()));
        Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        assertEquals(saved, activity.moduleManager.cameraModule.mediaPreview.uri);
        assertNotNull(ThumbnailUtils.thumbnailCache.get(saved));
    }

    // The ISO pick stores the ISO and reopens the camera, which starts again at auto / 0: white balance,
    // focus and exposure come back with the ISO.
    @Test
    public void proSettingsComeBackWhenTheCameraReopens() {
        controller.CameraController controller = activity.moduleManager;
        AspectRatioHelper engine = controller.engine;
        Camera.Parameters parameters = engine.cameraDevice.getParameters();
        parameters.set("whitebalance-values", "auto,daylight");
        parameters.set("focus-mode-values", "auto,macro");
        ConfigManager.getDefault().prefs.edit().clear().commit();
        new WhiteBalanceOptions(controller, null, null, null).onSelected("daylight");
        new FocusModePopup(controller, null, null, null).onSelected("macro");
        engine.applySliderValue(2f, true);
        // the ISO's key is the white balance's here (hidden names, empty): the pick's reopen alone; the host's
        // camera keeps its parameters through a reopen, so they are set back as a device starts again
        parameters.setWhiteBalance("auto");
        parameters.setFocusMode("auto");
        parameters.setExposureCompensation(0);
        controller.reopenCamera();
        CameraScreen.settle();

        Camera.Parameters reopened = engine.cameraDevice.getParameters();
        assertEquals("daylight", reopened.getWhiteBalance());
        assertEquals("macro", reopened.getFocusMode());
        assertEquals(2, reopened.getExposureCompensation());
    }

    // With touch to shoot on, a tap on the preview focuses there and then takes the picture.
    @Test
    public void tapWithTouchToShootTakesAPicture() {
        AspectRatioHelper engine = activity.moduleManager.engine;
        ConfigManager.getDefault().prefs.edit().clear().commit();
        // the switch's hidden key is the one empty name here; the shutter reads other values under it after the tap
        ConfigManager.getDefault().putBoolean("", true, true);
        engine.dispatchTouch(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 100f, 100f, 0), true, false, true, true);
        ConfigManager.getDefault().prefs.edit().clear().commit();
        Camera camera = engine.cameraDevice.camera;
        ((ShadowCamera) Shadow.extract(camera)).invokeAutoFocusCallback(true, camera);
        CameraScreen.settle();

        assertEquals(1, Media.files.size());
    }

    // The bracketing photo mode (as HDR) takes a series at the lowest, middle and highest exposure, then
    // the camera goes back to its exposure.
    @Test
    public void bracketingTakesASeriesAtTheLowestMiddleAndHighestExposure() {
        AspectRatioHelper engine = activity.moduleManager.engine;
        ConfigManager.getDefault().prefs.edit().clear().commit();
        activity.moduleManager.cameraModule.setPhotoMode(AdjustOptions.AdjustOption.EXPO_BRACKETING, 0L);
        JpegCamera.exposures.clear();
        // the photo mode and the save folder share the one empty key here: once the series has begun the mode
        // goes, so that the pictures save to MediaStore, not to a folder named after the mode
        JpegCamera.afterShot = () -> ConfigManager.getDefault().prefs.edit().clear().commit();
        activity.findViewById(R.id.shoot).performClick();
        CameraScreen.settle();

        assertTrue(engine.minExposure < engine.maxExposure);
        assertEquals(Arrays.asList(engine.minExposure, (engine.minExposure + engine.maxExposure) / 2, engine.maxExposure),
                JpegCamera.exposures);
        assertEquals(3, Media.files.size());
        assertEquals(0, engine.getExposure());
        JpegCamera.afterShot = null;
    }
}
