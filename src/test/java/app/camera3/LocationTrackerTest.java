/*
 * Checks geotagging without the camera screen. AdjustOptions and CameraController are made without
 * their constructors through Allocation, and only the fields that savePhoto and
 * startLocationUpdates read are filled in. SavedImages takes the MediaStore insert, so the saved
 * JPEG lands in a temporary file whose EXIF is read back. With the setting on, a fix given to a
 * listener ends up as the photo's latitude and longitude. With it off, no listeners exist and the
 * photo has no location.
 */
package app.camera3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.exifinterface.media.ExifInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Date;

import javax.imageio.ImageIO;

import app.camera.CameraController;
import app.device.ConfigManager;

// Geotag: with the location setting on, the camera's location listeners get the host's fix and the
// saved photo carries it in its EXIF; with the setting off the photo has no location.
@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {
    CameraController controller;
    AdjustOptions options;
    LocationTracker tracker;
    byte[] jpeg;
    SavedImages store;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider must be registered before any save, because savePhoto's insert goes to it
        // and store.files maps each returned uri to its file.
        store = SavedImages.install();
        // the permission names are hidden strings (empty here)
        shadowOf(app).grantPermissions("");
        tracker = new LocationTracker(app);
        // The tracker gets the application's LocationManager directly, so updates go through
        // Robolectric's location service.
        Allocation.set(tracker, "locationManager", app.getSystemService(Context.LOCATION_SERVICE));
        // The instance is allocated without a constructor, so every field it reads has to be set
        // by hand in the lines that follow.
        options = Allocation.allocate(AdjustOptions.class);
        Allocation.set(options, "context", app);
        Allocation.set(options, "config", ConfigManager.getDefault());
        Allocation.set(options, "locationTracker", tracker);
        Allocation.set(options, "mediaPreview", new MediaItem(app));
        Allocation.set(options, "frameProcessor", new FrameProcessor());
        controller = Allocation.allocate(CameraController.class);
        // The controller gets only its cameraModule, and the tests expect startLocationUpdates to
        // reach the tracker through these options.
        Allocation.set(controller, "cameraModule", options);

        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO writes a real 8x8 JPEG on the host JVM, which gives ExifInterface a valid file
        // to tag and then read back.
        ImageIO.write(image, "jpg", out);
        jpeg = out.toByteArray();
    }

    // The location setting's key is a hidden string (empty here).
    void setLocationSetting(boolean on) {
        ConfigManager.getDefault().putBoolean("", on, true);
    }

    ExifInterface savePhoto() throws Exception {
        // hidden preference keys are all empty here: the location switch is not the SAF folder read next
        ConfigManager.getDefault().prefs.edit().clear().commit();
        // savePhoto reports success, and lastSavedUri is the key that finds the written file in
        // the provider's map.
        assertTrue(options.savePhoto(jpeg, new Date()));
        return new ExifInterface(store.files.get(options.lastSavedUri).getAbsolutePath());
    }

    @Test
    public void withLocationOnThePhotoCarriesTheHostsLocation() throws Exception {
        setLocationSetting(true);
        controller.startLocationUpdates();
        assertNotNull(tracker.listeners);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        // The fix is delivered by hand to the listener at index 1, so the test needs at least two
        // listeners to exist.
        tracker.listeners[1].onLocationChanged(fix);

        double[] latLong = savePhoto().getLatLong();
        assertNotNull(latLong);
        // EXIF stores GPS coordinates as degree, minute and second rationals, so the values are
        // compared within 1e-4 rather than exactly.
        assertEquals(48.8584, latLong[0], 1e-4);
        assertEquals(2.2945, latLong[1], 1e-4);
    }

    @Test
    public void withLocationOffThePhotoHasNone() throws Exception {
        setLocationSetting(false);
        controller.startLocationUpdates();
        // With the setting off, no listeners are created, so nothing can supply a fix to the save.
        assertNull(tracker.listeners);
        assertNull(savePhoto().getLatLong());
    }
}
