package iapmodel;

/** One price: amount in micros, currency code and the price as the store formats it. */
public final class PriceInfo {
    public final long price;
    public final String currency;
    public final String formattedPrice;

    public PriceInfo(long price, String currency, String formattedPrice) {
        this.price = price;
        this.currency = currency;
        this.formattedPrice = formattedPrice;
    }
}
