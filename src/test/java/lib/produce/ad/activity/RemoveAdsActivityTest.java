/*
 * Checks how the remove-ads screen reacts to purchase query results from the billing helper. setUp
 * empties the owned-purchase list, drops the subscription repo singleton and runs the promo
 * manager's queries to completion before taking the helper; tearDown restores the same state. Each
 * screen test sets a buy or restore flag, calls queryPurchases and idles the main looper. It then
 * checks what the screen did: showed a toast, finished with RESULT_OK, or opened a restore dialog.
 * When neither flag is set, a query must leave the screen alone.
 */
package lib.produce.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.Locale;

import app.promo.PromoApplication;
import billing.ProductBillingHelper;
import config.ProductConfig;
import iap.billing.SubsIapRepo;
import lib.commons.utils.AppContext;
import model.ProductModel;
import purchase.PurchaseState;
import update.AppUpdateManagerHolder;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {
    private PromoApplication app;
    private ProductBillingHelper helper;

    @Before
    public void setUp() {
        BillingClient.setOwnedPurchases(Collections.<Purchase>emptyList());
        SubsIapRepo.instance = null;
        app = (PromoApplication) RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // The queries post work to the main looper, and idling lets it finish so the helper and
        // its product list are ready.
        app.getPromoManager().startQueries();
        idle();
        helper = app.provideBillingHelper();
    }

    @After
    public void tearDown() {
        // Runs anything the last test left posted before the shared purchase state is reset, so it
        // cannot land in the next test.
        idle();
        BillingClient.setOwnedPurchases(Collections.<Purchase>emptyList());
        SubsIapRepo.instance = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's signature check fails here; the test goes on from behind it as onCreate does. */
    private RemoveAdsActivity startBehindTheCheck() {
        ActivityController<RemoveAdsActivity> controller = Robolectric.buildActivity(RemoveAdsActivity.class);
        try {
            controller.create();
            fail("the signature check let the screen through");
        } catch (RuntimeException e) {
            Throwable cause = e;
            // create may wrap the SecurityException in another runtime exception, so the cause
            // chain is walked until one is found or the chain ends.
            while (cause != null && !(cause instanceof SecurityException)) {
                cause = cause.getCause();
            }
            assertNotNull(cause);
        }
        RemoveAdsActivity activity = controller.get();
        // onCreate never reached its billing setup, so the helper and both listener lists are
        // hooked up here by hand; without them query results would not reach the activity.
        activity.setBillingClient(helper);
        helper.getListeners().add(activity);
        helper.getCallbacks().add(activity);
        return activity;
    }

    @Test
    public void thePriceComesFromTheProductDetails() {
        ProductModel product = null;
        // There is no break, so if several models had the configured ID, the last one would be
        // checked.
        for (ProductModel model : helper.getSubProductModelList()) {
            if (model.getId().equals(ProductConfig.INSTANCE.getProductId())) {
                product = model;
            }
        }
        assertNotNull(product);
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(BillingClient.priceCurrencyCode));
        // The expected text is the micros value divided by one million and formatted in US style
        // for the currency code; for example, 2 990 000 micros gives 2.99 before formatting.
        assertEquals(format.format(BillingClient.priceAmountMicros / 1_000_000.0),
                product.formatPrice(ProductConfig.INSTANCE.getOfferTag()));
    }

    @Test
    public void buyEndsUnpaidAndShowsTheFailureToast() {
        RemoveAdsActivity activity = startBehindTheCheck();
        activity.setSubscribeClicked(true);
        // With nothing owned, the buy flow ends unpaid: one toast, the screen stays open and the
        // click flag is reset.
        helper.queryPurchases();
        idle();

        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        assertFalse(PurchaseState.isPurchased());
        assertFalse(AppUpdateManagerHolder.shouldHideAds(activity));
        assertFalse(activity.getSubscribeClicked());
    }

    @Test
    public void restoreWithAPurchaseReturnsOkAndHidesAds() {
        // The owned purchase must be in place before queryPurchases runs, because the query reads
        // it.
        BillingClient.setOwnedPurchases(Collections.singletonList(new Purchase(ProductConfig.INSTANCE.getProductId(), "token")));
        RemoveAdsActivity activity = startBehindTheCheck();
        activity.setRestoreClicked(true);
        helper.queryPurchases();
        idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(PurchaseState.isPurchased());
        assertTrue(AppUpdateManagerHolder.shouldHideAds(activity));
    }

    @Test
    public void restoreWithNothingOwnedOpensTheRestoreDialog() {
        RemoveAdsActivity activity = startBehindTheCheck();
        activity.setRestoreClicked(true);
        helper.queryPurchases();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(activity.getRestoreClicked());
    }

    @Test
    public void aQueryNoClickAskedForIsIgnored() {
        BillingClient.setOwnedPurchases(Collections.singletonList(new Purchase(ProductConfig.INSTANCE.getProductId(), "token")));
        RemoveAdsActivity activity = startBehindTheCheck();
        // No click flag is set, so even with a purchase owned the screen neither finishes nor
        // opens a dialog.
        helper.queryPurchases();
        idle();

        assertFalse(activity.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
