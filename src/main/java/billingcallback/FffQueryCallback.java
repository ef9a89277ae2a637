package billingcallback;

import iapcallback.SubscribeSupportCallback;

/** The product-details feature query; answers like SubscriptionsQueryCallback. */
public final class FffQueryCallback extends SubscriptionsQueryCallback {
    public FffQueryCallback(SubscribeSupportCallback callback) {
        super(callback);
    }
}
