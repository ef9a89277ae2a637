/*
 * Robolectric tests for SubsIapRepo. Each test builds a repo on the test application, runs its
 * product or purchase query and drains the main looper so the billing callbacks run. It then
 * checks the repo's product list, subscribe flag and purchased state. BillingClient's owned
 * purchases are static state, so setUp and tearDown both set them to an empty list to keep one
 * test's purchases out of the next. Purchased ids are saved through ConfigManager, which the last
 * two tests read and seed directly.
 */
package iap.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.device.ConfigManager;
import iapconstants.IapConstants;
import iapmodel.ProductDetail;
import lib.commons.utils.AppContext;

@RunWith(RobolectricTestRunner.class)
public class SubsIapRepoTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        BillingClient.setOwnedPurchases(Collections.<Purchase>emptyList());
    }

    @After
    public void tearDown() {
        // Queued main-looper work runs out before the owned purchases are emptied again.
        shadowOf(Looper.getMainLooper()).idle();
        BillingClient.setOwnedPurchases(Collections.<Purchase>emptyList());
    }

    @Test
    public void queriesTheSubscriptionAtTheStandInPriceAndOwnsNothing() {
        SubsIapRepo repo = new SubsIapRepo(app);
        repo.startQueries();
        // Query results arrive through the main looper, so it is drained before any assertion
        // reads subsProducts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, repo.subsProducts.size());
        ProductDetail product = repo.subsProducts.get(0);
        assertEquals(IapConstants.SUBS_PRODUCT_ID, product.productId);
        // The first pricing phase of the first offer must carry exactly the amount BillingClient
        // reports in priceAmountMicros.
        assertEquals(BillingClient.priceAmountMicros, product.subscriptionOffers.get(0).pricingPhases.get(0).price);
        assertTrue(repo.supportSubscribe);
        assertFalse(repo.isPurchased());
    }

    @Test
    public void anOwnedProductIsSavedAndSurvivesANewRepo() {
        // One owned purchase for the subscription id, so the purchase query should mark it bought.
        BillingClient.setOwnedPurchases(Collections.singletonList(new Purchase(IapConstants.SUBS_PRODUCT_ID, "token")));
        SubsIapRepo repo = new SubsIapRepo(app);
        repo.queryPurchased();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(repo.isPurchased());
        // The saved value is a JSON array of purchased ids, here holding exactly one.
        assertEquals("[\"" + IapConstants.SUBS_PRODUCT_ID + "\"]",
                ConfigManager.getInstance().getString(IapConstants.PURCHASED_IDS));
        // A fresh repo reads the saved ids when it is built, so it reports purchased without
        // running any query.
        assertTrue(new SubsIapRepo(app).isPurchased());
    }

    @Test
    public void aPurchaseGoneFromTheAccountIsDropped() {
        // Seeds the saved ids with the subscription while the account's owned list is still empty
        // from setUp.
        ConfigManager.getInstance().putString(IapConstants.PURCHASED_IDS, "[\"" + IapConstants.SUBS_PRODUCT_ID + "\"]");
        SubsIapRepo repo = new SubsIapRepo(app);
        assertTrue(repo.isPurchased());

        repo.queryPurchased();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(repo.isPurchased());
        // Reconciling with the empty account rewrites the saved ids to an empty array rather than
        // removing the key.
        assertEquals("[]", ConfigManager.getInstance().getString(IapConstants.PURCHASED_IDS));
    }
}
