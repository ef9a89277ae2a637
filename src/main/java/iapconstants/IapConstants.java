package iapconstants;

/** Product id, keys of the purchase records kept in the preferences, and keys of the product log. */
public final class IapConstants {
    public static final String SUBS_PRODUCT_ID = "remove_ads";
    /** The purchased product ids, saved as a JSON array string. */
    public static final String PURCHASED_IDS = "purchased_ids";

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
