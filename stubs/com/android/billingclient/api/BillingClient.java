// Stand-in for Play Billing's com.android.billingclient.api.BillingClient. It answers unpaid: the
// product details asked for, each at the price held here; no owned purchases unless a test sets
// them (setOwnedPurchases); a purchase flow that ends cancelled. Answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static long priceAmountMicros = 2_990_000L;
    public static String priceCurrencyCode = "USD";

    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    public static void setOwnedPurchases(List<Purchase> purchases) {
        synchronized (ownedPurchases) {
            ownedPurchases.clear();
            ownedPurchases.addAll(purchases);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * The context is ignored here; Play Billing needs a valid one to reach the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always reports OK, unlike Play Billing, which binds to the Play Store service and can report
     * a setup error.
     */
    public void startConnection(final BillingClientStateListener listener) {
        handler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Answers OK for any feature once connected, unlike Play Billing, which gives
     * FEATURE_NOT_SUPPORTED for features the Play Store cannot serve.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final List<ProductDetails> details = new ArrayList<>();
        String formatted = formatPrice(priceAmountMicros, priceCurrencyCode);
        for (QueryProductDetailsParams.Product product : params.products) {
            if (ProductType.SUBS.equals(product.productType)) {
                ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(formatted, priceAmountMicros, priceCurrencyCode);
                ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                        null, product.productId + ":base", Collections.<String>emptyList(),
                        new ProductDetails.PricingPhases(Collections.singletonList(phase)));
                details.add(new ProductDetails(product.productId, product.productType, null, Collections.singletonList(offer)));
            } else {
                details.add(new ProductDetails(product.productId, product.productType,
                        new ProductDetails.OneTimePurchaseOfferDetails(formatted, priceAmountMicros, priceCurrencyCode), null));
            }
        }
        final BillingResult result = ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        handler.post(() -> listener.onProductDetailsResponse(result,
                result.getResponseCode() == BillingResponseCode.OK ? details : Collections.<ProductDetails>emptyList()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> owned = new ArrayList<>();
        synchronized (ownedPurchases) {
            owned.addAll(ownedPurchases);
        }
        final BillingResult result = ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        handler.post(() -> listener.onQueryPurchasesResponse(result,
                result.getResponseCode() == BillingResponseCode.OK ? owned : Collections.<Purchase>emptyList()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        if (purchasesUpdatedListener != null) {
            handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "user canceled"), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static String formatPrice(long micros, String currencyCode) {
        // Formats with US conventions whatever the device locale, whereas Play Billing returns
        // price strings already formatted by Play.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(micros / 1_000_000.0);
    }
}
