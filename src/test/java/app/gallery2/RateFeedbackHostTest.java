/*
 * Checks that the video player's bottom banner follows the rate-feedback pref kept in the
 * "promoter" config. Setup builds VideoPlayerActivity, requires create() to throw
 * SecurityException and keeps the half-created instance so its binding and listener can be used
 * directly. When the pref holds the decoded value with "-off" appended, the banner singleton must
 * neither register the player's listener nor take its container. With the plain decoded value it
 * must do both, and onPause must remove the listener again.
 */
package app.gallery2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ads.AdConfig;
import app.ads3.DetailBannerAd;
import app.device.ConfigManager;
import app.media.MediaLoader;
import app.media.NoGlShadows;
import feedback.FeedbackConstants;
import lib.commons.utils.AppContext;
import lib.gallery.ui.VideoPlayerActivity;

@Config(shadows = NoGlShadows.Gles10.class)
@RunWith(RobolectricTestRunner.class)
public class RateFeedbackHostTest {
    private VideoPlayerActivity player;

    @Before
    public void openPlayerBehindTheSignatureCheck() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Dropping the loader singleton and clearing config prefs keeps state from a previous test
        // out of this one.
        MediaLoader.instance = null;
        ConfigManager.getInstance().prefs.edit().clear().commit();
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent());
        try {
            controller.create();
            // Reached only if create() returns normally, which the test treats as failure.
            fail("the signature check must stop onCreate");
        } catch (SecurityException expected) {
        }
        // The controller still hands back the activity instance after create() threw, with enough
        // state for the test to call into it.
        player = controller.get();
    }

    /**
     * Commits synchronously under FeedbackConstants.PREF_KEY, so the very next loadRateFeedbackAd
     * call reads the new value.
     */
    private void savePref(String value) {
        ConfigManager.get("promoter").prefs.edit().putString(FeedbackConstants.PREF_KEY, value).commit();
    }

    @Test
    public void bottomBannerLoadsOnlyWhenTheRateFeedbackPrefAllowsIt() {
        // The same decoded value with "-off" appended must keep the banner from attaching.
        savePref(AdConfig.decodeString("", "") + "-off");
        player.loadRateFeedbackAd(player.binding.linearContainer);
        assertFalse(DetailBannerAd.Companion.getInstance().listeners.contains(player.feedbackListener));
        assertNotSame(player.binding.linearContainer, DetailBannerAd.Companion.getInstance().container);

        savePref(AdConfig.decodeString("", ""));
        player.loadRateFeedbackAd(player.binding.linearContainer);
        assertTrue(DetailBannerAd.Companion.getInstance().listeners.contains(player.feedbackListener));
        assertSame(player.binding.linearContainer, DetailBannerAd.Companion.getInstance().container);

        // onPause must unregister the listener that the allowed load added.
        player.onPause();
        assertFalse(DetailBannerAd.Companion.getInstance().listeners.contains(player.feedbackListener));
    }
}
