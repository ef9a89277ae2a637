/*
 * Checks how ad placements turn the remote config saved under the app_config preference into an
 * ordered list of ad source tags. Each placement value in the JSON is itself a JSON array of
 * strings, written as a quoted string. The expected results come from a placement's own key, the
 * shared interstitial key when the placement has none, and a default order when the config is
 * empty or cannot be parsed.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adsource.AdSource;
import app.ads3.ExitCardAdProvider;
import app.ads3.NewUserFullAd;
import app.device.ConfigManager;
import iapconstants.IapConstants;
import lib.commons.utils.AppContext;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity.getApplication());
        ConfigManager.getInstance(activity).prefs.edit().remove(IapConstants.PURCHASED_IDS).commit();
    }

    private void saveAppConfig(String json) {
        PrefsStore.getPrefs(activity).edit().putString("app_config", json).commit();
    }

    /**
     * Keeps the list order, so each assertion checks the order as well as the members.
     */
    private static List<String> tags(ArrayList<AdSource> sources) {
        List<String> tags = new ArrayList<>();
        for (AdSource source : sources) {
            tags.add(source.tag);
        }
        return tags;
    }

    @Test
    public void welcomeOrderFollowsTheRemoteConfigWithItsWeights() {
        // The entries carry weights after a colon. The expected tags keep the listed order, r
        // before h, and leave out m, whose weight is 0.
        saveAppConfig("{\"I_NewUser\": \"[\\\"a-i-r\\\", \\\"a-i-h:100\\\", \\\"a-i-m:0\\\"]\"}");

        ArrayList<AdSource> sources = new NewUserFullAd().getAdSources(activity);

        assertEquals(List.of("r", "h"), tags(sources));
    }

    @Test
    public void placementWithoutAnOrderTakesTheSharedInterstitialKey() {
        saveAppConfig("{\"AD_INTERSTITIAL\": \"[\\\"a-i-m\\\"]\"}");

        assertEquals(List.of("m"), tags(new NewUserFullAd().getAdSources(activity)));
    }

    @Test
    public void emptyOrMalformedConfigGivesTheDefaultOrder() {
        saveAppConfig("");
        assertEquals(List.of("h", "m", "r"), tags(new NewUserFullAd().getAdSources(activity)));

        // The array string is cut off before it closes, so the same default as for an empty config
        // is expected.
        saveAppConfig("{\"I_NewUser\": \"[\\\"a-i-m\"");
        assertEquals(List.of("h", "m", "r"), tags(new NewUserFullAd().getAdSources(activity)));
    }

    @Test
    public void exitCardDefaultOrderEndsWithTheHouseAd() {
        saveAppConfig("");

        ArrayList<AdSource> sources = new ExitCardAdProvider().createAdSources(activity);

        // The exit card's default is the placement default with n added at the end.
        assertEquals(List.of("h", "m", "r", "n"), tags(sources));
    }
}
