/*
 * Robolectric tests that a subscription bought through the billing client makes DebugSwitch report
 * premium and ad-free, and that the ad providers then show nothing. setUp clears the owned
 * purchases, the stored purchased ids and "app_config", so each test starts with nothing bought.
 * purchase registers one subscription and runs SubsIapRepo's query, idling the main looper so the
 * result is stored before the checks.
 */
package debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.Collections;

import app.ads3.DetailBannerAd;
import app.ads3.ExitCardAdProvider;
import app.ads3.NewUserFullAd;
import app.device.ConfigManager;
import iap.billing.SubsIapRepo;
import iapconstants.IapConstants;
import lib.commons.utils.AppContext;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class DebugSwitchTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.init(activity.getApplication());
        BillingClient.setOwnedPurchases(Collections.<Purchase>emptyList());
        ConfigManager.getInstance(activity).prefs.edit().remove(IapConstants.PURCHASED_IDS).commit();
        PrefsStore.getPrefs(activity).edit().remove("app_config").commit();
    }

    @After
    public void tearDown() {
        // Owned purchases are static, so they are emptied again after each test.
        BillingClient.setOwnedPurchases(Collections.<Purchase>emptyList());
    }

    private void purchase() {
        // A single purchase of the subscription product, with the token "token".
        BillingClient.setOwnedPurchases(Collections.singletonList(new Purchase(IapConstants.SUBS_PRODUCT_ID, "token")));
        new SubsIapRepo(activity.getApplication()).queryPurchased();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPurchaseHidesEveryAd() {
        assertFalse(DebugSwitch.isPremium());
        purchase();
        assertTrue(DebugSwitch.isPremium() && DebugSwitch.isAdFree() && DebugSwitch.isAdsDisabled());

        NewUserFullAd welcome = new NewUserFullAd();
        welcome.loadAd(activity, null);
        DetailBannerAd banner = new DetailBannerAd();
        banner.container = new LinearLayout(activity);
        banner.loadAd(activity);
        ExitCardAdProvider exitCard = new ExitCardAdProvider();
        exitCard.container = new LinearLayout(activity);
        exitCard.loadAd(activity);
        // Idling runs anything the loaders posted, so the empty containers also show that nothing
        // was added later.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(welcome.ad);
        assertEquals(0, banner.container.getChildCount());
        assertEquals(0, exitCard.container.getChildCount());
        // The exit card also builds no ad sources at all.
        assertTrue(exitCard.createAdSources(activity).isEmpty());
    }

    @Test
    public void anEmptyPurchaseRecordKeepsAds() {
        // A stored id list of "[]" holds no ids, so it must not count as a purchase.
        ConfigManager.getInstance().putString(IapConstants.PURCHASED_IDS, "[]");

        assertFalse(DebugSwitch.isPremium());
    }
}
