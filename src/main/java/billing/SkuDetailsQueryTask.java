/*
 * A Runnable run through BillingClient.execute once the client is ready. It builds one
 * product-details request with an entry per id, all of the same type, and lets the
 * SkuDetailsCallback convert the library's answer.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import billingcallback.SkuDetailsCallback;

/** Queries the details of the given product ids of one product type ("subs" or "inapp"). */
public final class SkuDetailsQueryTask implements Runnable {
    public final BillingClient billingClient;
    public final List<String> productIds;
    public final String productType;
    public final Context context;
    public final SkuDetailsCallback callback;

    public SkuDetailsQueryTask(BillingClient billingClient, List<String> productIds, String productType,
            Context context, SkuDetailsCallback callback) {
        this.billingClient = billingClient;
        this.productIds = productIds;
        this.productType = productType;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Ids are taken in order and duplicates are kept. Every entry gets the same type, so
        // subscription ids and in-app ids need separate tasks.
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build());
        }
        billingClient.client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(), callback);
    }
}
