package iapmodel;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * A product as the repository keeps it: one-time price for "inapp", offers for "subs", and the
 * billing library's details that a purchase flow is started with.
 */
public final class ProductDetail {
    public final String productId;
    public final String productType;
    public final PriceInfo oneTimePrice;
    public final List<SubscriptionOffer> subscriptionOffers;
    public final ProductDetails productDetails;

    public ProductDetail(String productId, String productType, PriceInfo oneTimePrice,
            List<SubscriptionOffer> subscriptionOffers, ProductDetails productDetails) {
        this.productId = productId;
        this.productType = productType;
        this.oneTimePrice = oneTimePrice;
        this.subscriptionOffers = subscriptionOffers;
        this.productDetails = productDetails;
    }
}
