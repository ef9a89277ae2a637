/*
 * Tests the checks in front of the entrance interstitial. It loads when the interval-times setting
 * is 0. It does not load while less than the interval has passed, or when the settings are left
 * cleared. A show with nothing loaded reports false. Set-up clears three preference stores and
 * saves an app config with one entry for I_MainNewUser, so each test starts from the same state.
 */
package app.ads3;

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

import adconfig.AdConfig;
import feedback.FeedbackConstants;
import app.device.ConfigManager;
import iapconstants.IapConstants;
import lib.commons.utils.AppContext;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class EntranceFullAdTest {
    private Activity activity;
    private EntranceFullAd entrance;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity.getApplication());
        ConfigManager.getInstance(activity).prefs.edit().clear().commit();
        ConfigManager.get("promoter").prefs.edit().clear().commit();
        AdConfig.Companion.getInstance().prefs.edit().clear().commit();
        PrefsStore.getPrefs(activity).edit().putString("app_config",
                "{\"I_MainNewUser\": \"[\\\"admob-i-ca-app-pub-0000000000000000/1\\\"]\"}").commit();
        entrance = new EntranceFullAd();
    }

    @Test
    public void opensGatesLoadTheEntranceAd() {
        ConfigManager.get("promoter").putString(FeedbackConstants.KEY_AD_INTERVAL_TIMES, "0");

        entrance.loadEntranceAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(entrance.hasAd2());
    }

    @Test
    public void noLoadWithinTheIntervalSinceTheLastShow() {
        ConfigManager.get("promoter").putString(FeedbackConstants.KEY_AD_INTERVAL_TIMES, "0");
        // The interval is 60000 ms, one minute, and the time stored below is 30 s before now, half
        // of it.
        ConfigManager.get("promoter").putString(FeedbackConstants.KEY_AD_INTERVALS, "60000");
        AdConfig.Companion.getInstance().prefs.edit().putLong("", System.currentTimeMillis() - 30000L).commit();

        entrance.loadEntranceAd(activity);

        // Checked right away, without idling the looper, so a refused load must leave no ad and no
        // load in progress.
        assertNull(entrance.ad);
        assertFalse(entrance.loading);
    }

    @Test
    public void noLoadBeforeEnoughClicksSinceTheLastShow() {
        // With the stored settings cleared in set-up, the load is expected to be refused.
        entrance.loadEntranceAd(activity);

        assertNull(entrance.ad);
        assertFalse(entrance.loading);
    }

    @Test
    public void showWithoutALoadedAdAnswersNotShown() {
        // Starts as true so the assert shows that the callback ran and wrote false, not that it
        // never ran.
        boolean[] result = {true};

        entrance.showEntranceAd(activity, false, shown -> result[0] = shown);

        assertFalse(result[0]);
    }
}
