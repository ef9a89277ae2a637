/*
 * A Runnable handed to BillingClient.execute, so it runs once the shared client is ready. It asks
 * for owned subscriptions, and only after that answer is OK does it ask for owned in-app products.
 * Both sets go into one list, which reaches the PurchaseQueryCallback along with the in-app
 * result.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import billingcallback.PurchaseQueryCallback;

/** Queries the owned subscriptions, then the owned in-app products, and reports both together. */
public final class PurchaseQueryTask implements Runnable {
    public final BillingClient billingClient;
    public final Context context;
    public final PurchaseQueryCallback callback;

    public PurchaseQueryTask(BillingClient billingClient, Context context, PurchaseQueryCallback callback) {
        this.billingClient = billingClient;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Read at run time, not at construction, because the client may not exist until prepare
        // has run.
        final com.android.billingclient.api.BillingClient client = billingClient.client;
        final List<Purchase> owned = new ArrayList<>();
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(com.android.billingclient.api.BillingClient.ProductType.SUBS).build(),
                (BillingResult subsResult, List<Purchase> subs) -> {
                    if (subsResult.getResponseCode() != com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                        // A failed subscription query ends the task: the in-app query is skipped
                        // and the callback gets a null list.
                        callback.onResult(subsResult, null);
                        return;
                    }
                    owned.addAll(subs);
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                            .setProductType(com.android.billingclient.api.BillingClient.ProductType.INAPP).build(),
                            (BillingResult inAppResult, List<Purchase> inApp) -> {
                                if (inAppResult.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                                    owned.addAll(inApp);
                                    // The in-app result is the one passed on. For example, 2
                                    // subscriptions and 1 in-app purchase give a list of 3, with
                                    // subscriptions first.
                                    callback.onResult(inAppResult, owned);
                                } else {
                                    callback.onResult(inAppResult, null);
                                }
                            });
                });
    }
}
