package iapcallback;

/** Told how a purchase flow ended. */
public interface PurchaseListener {
    void onPurchaseSuccess();

    void onPurchaseFailed(int errorCode, String errorMsg);
}
