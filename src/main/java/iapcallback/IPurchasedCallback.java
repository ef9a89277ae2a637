package iapcallback;

/** The end of a purchase flow: the product bought, or an error code. */
public interface IPurchasedCallback {
    void onPurchaseSuccess(String productId, String purchaseDataJsonString);

    void onPurchaseError(int errorCode, String errorMsg);
}
