/*
 * Receives the combined result of PurchaseQueryTask and passes PurchasedInfoCallback either an
 * error code and message, or the distinct product ids across all purchases.
 */
package billingcallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import iapcallback.PurchasedInfoCallback;

/** Turns a purchases query result into the owned product ids. */
public final class PurchaseQueryCallback {
    public final PurchasedInfoCallback callback;

    public PurchaseQueryCallback(PurchasedInfoCallback callback) {
        this.callback = callback;
    }

    public void onResult(BillingResult result, List<Purchase> purchases) {
        // A null list counts as an error even when the code is OK.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            callback.onPurchasedInfoError(result.getResponseCode(), result.getDebugMessage());
            return;
        }
        List<String> productIds = new ArrayList<>();
        for (Purchase purchase : purchases) {
            for (String productId : purchase.getProducts()) {
                // Keeps first-seen order with no duplicates; for example, purchases [a, b] and [b,
                // c] give [a, b, c].
                if (!productIds.contains(productId)) {
                    productIds.add(productId);
                }
            }
        }
        callback.onPurchasedInfo(productIds);
    }
}
