/*
 * Tests the exit card ad. A load into a hidden container must add one AdView holding the card
 * layout and make the container visible. A loaded card is reused by later loads until destroyView,
 * and a load after that builds a new one.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.device.ConfigManager;
import galdator.hd.camera.R;
import iapconstants.IapConstants;
import lib.commons.utils.AppContext;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class ExitCardAdProviderTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity.getApplication());
        ConfigManager.getInstance(activity).prefs.edit().remove(IapConstants.PURCHASED_IDS).commit();
        PrefsStore.getPrefs(activity).edit().remove("app_config").commit();
    }

    @Test
    public void exitCardLoadsIntoItsLayoutInTheContainer() {
        ExitCardAdProvider provider = new ExitCardAdProvider();
        provider.container = new LinearLayout(activity);
        // Hidden first, so the visibility check shows the load itself turned the container on.
        provider.container.setVisibility(View.GONE);

        provider.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, provider.container.getChildCount());
        View card = provider.container.getChildAt(0);
        assertTrue(card instanceof AdView);
        assertNotNull(card.findViewById(R.id.ad_card));
        assertEquals(View.VISIBLE, provider.container.getVisibility());
    }

    @Test
    public void loadedCardIsKeptUntilDestroyedAndThenLoadsAgain() {
        ExitCardAdProvider provider = new ExitCardAdProvider();
        // No container is set here, so the card is checked only through adView.
        provider.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View first = provider.adView;
        assertNotNull(first);

        // No idle follows, and the check right after it expects the same view to be kept.
        provider.loadAd(activity);
        assertEquals(first, provider.adView);

        provider.destroyView(activity);
        provider.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(provider.adView);
        // Compared by reference: after destroyView the next load must produce a new view, not the
        // old one.
        assertTrue(first != provider.adView);
    }
}
