/*
 * Turns a billing feature-query result into a yes/no for the subscription-support callback. Only
 * the OK response code counts as supported; every other code reports false.
 */
package billingcallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import iapcallback.SubscribeSupportCallback;

/** Reports whether a feature query answered "supported". */
public class SubscriptionsQueryCallback {
    public final SubscribeSupportCallback callback;

    public SubscriptionsQueryCallback(SubscribeSupportCallback callback) {
        this.callback = callback;
    }

    public void onResult(BillingResult result) {
        callback.onSubscribeSupport(result.getResponseCode() == BillingClient.BillingResponseCode.OK);
    }
}
