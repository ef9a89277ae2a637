package gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.constants.StringTables;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;
import lib.gallery.ui.MediaSliderActivity;

// B17: the gallery button opens the newest photo in the slider; with none, a toast says so.
@RunWith(RobolectricTestRunner.class)
public class GalleryClickListenerTest {
    CameraActivity activity;

    @Before
    public void startScreen() {
        CameraScreen.addCameras();
        activity = CameraScreen.startAfterChecks();
    }

    @Test
    public void withoutMediaAToastSaysSo() {
        activity.galleryButton.performClick();
        CameraScreen.settle();
        assertEquals(activity.getString(R.string.no_image_or_video), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewestPhotoOpensInTheSlider() {
        Uri photo = Uri.parse("content://media/external/images/media/5");
        activity.moduleManager.cameraModule.mediaPreview.setSaved(photo);
        activity.galleryButton.performClick();
        CameraScreen.settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaSliderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(photo, started.getParcelableExtra(StringTables.tertiaryKey));
    }
}
