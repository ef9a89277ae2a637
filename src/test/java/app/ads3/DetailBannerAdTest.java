/*
 * Follows the detail banner through a load, a click and a camera shot. A load into a fresh
 * container must leave exactly one AdView child with the native layout inside it and log one paid
 * event. A click on that view must replace it with a different one. A shutter press on the camera
 * screen must fill its preview banner container and leave it visible. The main looper is idled
 * after each load or click so the work queued on it runs before the asserts.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.admob.bridge.AdEventLogger;
import app.device.ConfigManager;
import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;
import iapconstants.IapConstants;
import lib.commons.utils.AppContext;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class DetailBannerAdTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity.getApplication());
        ConfigManager.getInstance(activity).prefs.edit().remove(IapConstants.PURCHASED_IDS).commit();
        PrefsStore.getPrefs(activity).edit().remove("app_config").commit();
    }

    @Test
    public void detailBannerLoadsItsNativeLayoutIntoTheContainerAndLogsItsPaidEvent() {
        DetailBannerAd banner = new DetailBannerAd();
        banner.container = new LinearLayout(activity);
        activity.setContentView(banner.container);
        // Counted before the load so that only paid events logged by this load are compared.
        int paidBefore = paidEvents();

        banner.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, banner.container.getChildCount());
        View ad = banner.container.getChildAt(0);
        assertTrue(ad instanceof AdView);
        assertNotNull(ad.findViewById(R.id.ad_container));
        assertEquals(paidBefore + 1, paidEvents());
    }

    @Test
    public void aClickOnTheDetailBannerLoadsTheNextAdInItsPlace() {
        DetailBannerAd banner = new DetailBannerAd();
        banner.container = new LinearLayout(activity);
        activity.setContentView(banner.container);
        banner.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Kept so the check after the click can tell the replacement apart by identity, since the
        // child count stays at one.
        View clicked = banner.container.getChildAt(0);

        clicked.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, banner.container.getChildCount());
        assertNotSame(clicked, banner.container.getChildAt(0));
    }

    // A shot loads the preview banner into the camera screen's banner container.
    @Test
    public void theShutterLoadsThePreviewBannerIntoTheCameraScreen() {
        CameraActivity camera = CameraScreen.open();
        // Cleared once the screen is open, so the boolean set below is the only stored setting
        // when the shutter is pressed.
        ConfigManager.getDefault().prefs.edit().clear().commit();
        // the debug option that forces the banner (a hidden key, empty here)
        ConfigManager.getDefault().putBoolean("", true, true);

        camera.findViewById(R.id.shoot).performClick();
        CameraScreen.settle();

        LinearLayout container = camera.findViewById(R.id.preview_banner);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    /**
     * Counts the recorded analytics events whose name equals the paid-event name.
     */
    private int paidEvents() {
        int count = 0;
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(activity).loggedEvents) {
            if (AdEventLogger.PAID_EVENT.equals(event.name)) {
                count++;
            }
        }
        return count;
    }
}
