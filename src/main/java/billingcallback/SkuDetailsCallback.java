/*
 * The listener for SkuDetailsQueryTask's product-details query. On an OK answer it maps each
 * ProductDetails to a ProductDetail with id, type, an optional one-time price, a list of
 * subscription offers and the original object, then hands the list to IProductInfoCallback.
 * Otherwise it reports only the debug message.
 */
package billingcallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import iapcallback.IProductInfoCallback;

import iapmodel.PriceInfo;
import iapmodel.ProductDetail;
import iapmodel.SubscriptionOffer;

/** Turns the billing library's product details into the repository's ProductDetail list. */
public final class SkuDetailsCallback implements ProductDetailsResponseListener {
    public final IProductInfoCallback callback;

    public SkuDetailsCallback(IProductInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // A null list counts as an error even when the code is OK, and only the debug message is
        // passed on, not the response code.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList == null) {
            callback.onProductInfoError(billingResult.getDebugMessage());
            return;
        }
        List<ProductDetail> products = new ArrayList<>();
        for (ProductDetails details : productDetailsList) {
            // Stays null when the product has no one-time offer details.
            PriceInfo oneTimePrice = null;
            List<SubscriptionOffer> offers = new ArrayList<>();
            ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
            if (oneTime != null) {
                oneTimePrice = new PriceInfo(oneTime.getPriceAmountMicros(), oneTime.getPriceCurrencyCode(), oneTime.getFormattedPrice());
            }
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = details.getSubscriptionOfferDetails();
            // Null for products without subscription offers, which leaves offers empty rather than
            // null.
            if (offerDetails != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offerDetails) {
                    List<PriceInfo> phases = new ArrayList<>();
                    // One PriceInfo per pricing phase, in the library's order; for example, an
                    // intro phase followed by a recurring one gives two entries in that order.
                    for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                        phases.add(new PriceInfo(phase.getPriceAmountMicros(), phase.getPriceCurrencyCode(), phase.getFormattedPrice()));
                    }
                    // The tags are copied into a new list, so the SubscriptionOffer doesn't share
                    // the library's list.
                    offers.add(new SubscriptionOffer(offer.getOfferId(), offer.getOfferToken(), phases, new ArrayList<>(offer.getOfferTags())));
                }
            }
            products.add(new ProductDetail(details.getProductId(), details.getProductType(), oneTimePrice, offers, details));
        }
        callback.onProductInfo(products);
    }
}
