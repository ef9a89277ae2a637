package iapcallback;

/** Told when the repository's owned products were queried. */
public interface PurchasedInfoListener {
    void onPurchasedInfoUpdated();
}
