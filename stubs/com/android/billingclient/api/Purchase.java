// Stand-in for Play Billing's com.android.billingclient.api.Purchase: an owned product, which only a
// test puts into the stand-in (BillingClient.setOwnedPurchases).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String originalJson;
    private final List<String> products;
    private final String purchaseToken;

    public Purchase(String productId, String purchaseToken) {
        this.products = Collections.singletonList(productId);
        this.purchaseToken = purchaseToken;
        this.originalJson = "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + purchaseToken + "\"}";
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
