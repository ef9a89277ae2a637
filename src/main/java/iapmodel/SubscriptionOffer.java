package iapmodel;

import java.util.List;

/** A subscription offer: its pricing phases, tags and the token that buys it. */
public final class SubscriptionOffer {
    public final String offerId;
    public final String offerToken;
    public final List<PriceInfo> pricingPhases;
    public final List<String> tags;

    public SubscriptionOffer(String offerId, String offerToken, List<PriceInfo> pricingPhases, List<String> tags) {
        this.offerId = offerId;
        this.offerToken = offerToken;
        this.pricingPhases = pricingPhases;
        this.tags = tags;
    }
}
