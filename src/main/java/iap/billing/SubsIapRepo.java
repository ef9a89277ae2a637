/*
 * Subscription flavour of IapRepo that starts the billing queries. startQueries asks BillingClient
 * whether two product types are supported, routing both answers into one SubscribeSupportListener
 * that folds them into supportSubscribe, then requests details for the subscription id, and
 * finally refreshes the owned ids. The requests start in that order but answer through their own
 * callbacks, so results can arrive in any order.
 */
package iap.billing;

import android.content.Context;

import billing.BillingClient;
import billing.SkuDetailsQueryTask;

import billingcallback.FffQueryCallback;
import billingcallback.SkuDetailsCallback;
import billingcallback.SubscriptionsQueryCallback;

import iapconstants.IapConstants;

import java.util.ArrayList;

import util.ListUtils;

public final class SubsIapRepo extends IapRepo {
    public static volatile SubsIapRepo instance;
    public static final Companion companion = new Companion();

    //=========================================================================
    // 构造
    //=========================================================================
    public SubsIapRepo(Context context) {
        super(context);
    }

    //=========================================================================
    // 查询
    //=========================================================================
    public final void startQueries() {
        // 启动订阅查询所需变量
        String[] subscribeIds = new String[]{IapConstants.SUBS_PRODUCT_ID};
        ArrayList<String> shuffledProductIds = ListUtils.asList(subscribeIds);
        Context context = this.context;
        // One listener is shared by both support queries, so supportSubscribe stays true only if
        // both report support.
        SubscribeSupportListener subscribeCallback = new SubscribeSupportListener(this);
        // 查询是否支持订阅
        BillingClient billingClient0 = BillingClient.getInstance();
        billingClient0.queryProductsByType(context, "subscriptions", new SubscriptionsQueryCallback(subscribeCallback));
        BillingClient billingClient1 = BillingClient.getInstance();
        billingClient1.queryProductsByType(context, "fff", new FffQueryCallback(subscribeCallback));

        // 执行查询订阅商品详细
        if (!shuffledProductIds.isEmpty()) {
            Context context0 = this.context;
            ProductInfoCallback callback = new ProductInfoCallback(this);
            BillingClient billingClient2 = BillingClient.getInstance();
            SkuDetailsCallback skuDetailsCallback = new SkuDetailsCallback(callback);
            // Same locking as queryPurchased: prepare and execute of the "subs" details query
            // happen under the BillingClient lock, with the application context.
            synchronized (billingClient2) {
                Context applicationContext = context0.getApplicationContext();
                billingClient2.prepare(applicationContext, "querySkuDetails");
                billingClient2.execute(applicationContext, new SkuDetailsQueryTask(billingClient2, shuffledProductIds, "subs", applicationContext, skuDetailsCallback));
            }
        }

        // Runs regardless of the support answers, which may still be pending.
        queryPurchased();
    }

    //=========================================================================
    // 伴随
    //=========================================================================
    public static final class Companion {
        public Companion() {
        }
    }
}
