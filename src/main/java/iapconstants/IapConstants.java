package iapconstants;

/** Product id, the prefs key of the owned ids, and the keys of the product log. */
public final class IapConstants {
    public static final String SUBS_PRODUCT_ID = "remove_ads";
    public static final String PURCHASED_IDS = "iap_purchased_ids";

    public static final String PRODUCT_ID = "productId";
    public static final String PRODUCT_TYPE = "productType";
    public static final String PRICE = "price";
    public static final String CURRENCY = "currency";
    public static final String ONE_TIME_PRICE = "oneTimePrice";
    public static final String OFFER_ID = "offerId";
    public static final String PRICING_PHASES = "pricingPhases";
    public static final String OFFER_TAGS = "offerTags";
    public static final String SUBSCRIPTION_OFFERS = "subscriptionOffers";

    private IapConstants() {
    }
}
