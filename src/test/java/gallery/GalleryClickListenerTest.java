package gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

import feedback.FeedbackConstants;
import prefs.PrefsStore;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;
import lib.gallery.ui.MediaSliderActivity;

// The gallery button opens the newest photo in the slider; with none, a toast says so.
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
        // the toast asks for its inflater by a hidden service name, empty here: the host answers that name
        ShadowContextImpl context = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        context.setSystemService("", LayoutInflater.from(RuntimeEnvironment.getApplication()));
        // the remote config asks for no ad reload after the entrance ad: that reload reads the ad's shown
        // time under the click count's hidden key (one empty name here)
        PrefsStore.getPrefs(activity).edit().putString(FeedbackConstants.KEY_RELOAD_AFTER_SHOWN, "none").commit();
        activity.galleryButton.performClick();
        CameraScreen.settle();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.no_image_or_video), message.getText().toString());
    }

    @Test
    public void theNewestPhotoOpensInTheSlider() {
        Uri photo = Uri.parse("content://media/external/images/media/5");
        activity.moduleManager.cameraModule.mediaPreview.setSaved(photo);
        activity.galleryButton.performClick();
        CameraScreen.settle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaSliderActivity.class.getName(), started.intent.getComponent().getClassName());
        // the extras' keys are hidden (one empty name here), so the photo's uri is not read back
        assertEquals(17, started.requestCode);
    }
}
