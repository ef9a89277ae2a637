/*
 * Follows the welcome interstitial through load, show and close. It also checks that a show with
 * no ad, or with an ad older than the expiry time, reports false. Load events are collected in
 * order, so the test sees AD_LOAD alone after the load and AD_CLOSED added after the close, when
 * the ad is gone and the showing flag is false.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.admob.bridge.InterstitialAd;
import app.ads.helper.FullScreenAdHelper.FullScreenAdEvent;
import app.device.ConfigManager;
import iapconstants.IapConstants;
import lib.commons.utils.AppContext;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class NewUserFullAdTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity.getApplication());
        ConfigManager.getInstance(activity).prefs.edit().remove(IapConstants.PURCHASED_IDS).commit();
        PrefsStore.getPrefs(activity).edit().remove("app_config").commit();
    }

    @Test
    public void welcomeAdLoadsShowsAndReportsItsDismissal() {
        NewUserFullAd welcome = new NewUserFullAd();
        List<FullScreenAdEvent> events = new ArrayList<>();
        List<Boolean> shown = new ArrayList<>();

        welcome.loadAd(activity, events::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(FullScreenAdEvent.AD_LOAD), events);
        assertTrue(welcome.hasAd2());

        // Kept aside because welcome.ad is null after the close, which is driven through this
        // tracker's ad.
        InterstitialAd tracker = (InterstitialAd) welcome.ad.statefulTracker;
        welcome.showWelcomeAd(activity, shown::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), shown);
        assertTrue(welcome.showing);

        // Closed directly with no idle, so AD_CLOSED and the reset must happen within the close
        // call.
        tracker.interstitialAd.close();
        assertEquals(List.of(FullScreenAdEvent.AD_LOAD, FullScreenAdEvent.AD_CLOSED), events);
        assertNull(welcome.ad);
        assertFalse(welcome.showing);
    }

    @Test
    public void welcomeAdWithoutALoadedAdAnswersNotShown() {
        List<Boolean> shown = new ArrayList<>();

        new NewUserFullAd().showWelcomeAd(activity, shown::add);

        assertEquals(List.of(false), shown);
    }

    @Test
    public void expiredWelcomeAdIsNotShown() {
        NewUserFullAd welcome = new NewUserFullAd();
        List<Boolean> shown = new ArrayList<>();
        // A null listener is passed, and the load is still expected to give an ad that can be aged
        // below.
        welcome.loadAd(activity, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Moves the load time back by the expiry time plus 1 ms, so the ad's age is just past the
        // expiry.
        welcome.loadedTime -= adconfig.AdConfig.AD_EXPIRE_TIME + 1;
        welcome.showWelcomeAd(activity, shown::add);

        assertEquals(List.of(false), shown);
    }
}
