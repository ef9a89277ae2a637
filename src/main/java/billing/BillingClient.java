/*
 * Keeps one lazily created billing-library client per process and queues work until it connects.
 * execute runs a task at once if the client is ready; otherwise it queues the task and calls
 * prepare. prepare builds the client on first use and starts a connection unless one is already in
 * progress. onBillingSetupFinished then drains the queue. startBilling records the flow's
 * listener, and whichever comes first, a failed launch or onPurchasesUpdated, clears it and hands
 * it the result.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import billingcallback.SubscriptionsQueryCallback;

import util.Logger;

/**
 * The app's one connection to the billing library. Tasks handed to execute run once the
 * connection is set up; purchase flows report to the listener of the flow last started.
 */
public final class BillingClient implements PurchasesUpdatedListener, BillingClientStateListener {
    public static final String TAG = "BillingClient";
    /**
     * volatile so that the double-checked lazy init in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile BillingClient instance;

    public com.android.billingclient.api.BillingClient client;
    private final List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * True from startConnection until the setup or disconnect callback, so repeated prepare calls
     * start no second connection.
     */
    private boolean connecting;
    private PurchasesUpdatedListener flowListener;

    public static BillingClient getInstance() {
        if (instance == null) {
            synchronized (BillingClient.class) {
                if (instance == null) {
                    instance = new BillingClient();
                }
            }
        }
        return instance;
    }

    public synchronized void prepare(Context context, String reason) {
        Logger.d(TAG, "prepare for " + reason);
        if (client == null) {
            // Built on the application context, so the long-lived client holds no reference to the
            // caller's activity.
            client = com.android.billingclient.api.BillingClient.newBuilder(context.getApplicationContext())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
        }
        if (!client.isReady() && !connecting) {
            connecting = true;
            client.startConnection(this);
        }
    }

    public synchronized void execute(Context context, Runnable task) {
        if (client != null && client.isReady()) {
            task.run();
        } else {
            // The task waits here until a setup returns OK. After a failed setup it stays queued,
            // and the next execute or prepare tries to connect again.
            pendingTasks.add(task);
            prepare(context, "execute");
        }
    }

    public void queryProductsByType(Context context, final String feature, final SubscriptionsQueryCallback callback) {
        synchronized (this) {
            execute(context, () -> callback.onResult(client.isFeatureSupported(feature)));
        }
    }

    public void startBilling(Activity activity, List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList,
            PurchasesUpdatedListener listener) {
        flowListener = listener;
        final BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        execute(activity, () -> {
            BillingResult result = client.launchBillingFlow(activity, params);
            if (result.getResponseCode() != com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                // The listener is read and cleared before the call, so it gets one result for this
                // flow.
                PurchasesUpdatedListener current = flowListener;
                flowListener = null;
                if (current != null) {
                    current.onPurchasesUpdated(result, null);
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        PurchasesUpdatedListener current = flowListener;
        flowListener = null;
        if (current != null) {
            current.onPurchasesUpdated(billingResult, purchases);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        List<Runnable> tasks;
        synchronized (this) {
            connecting = false;
            if (billingResult.getResponseCode() != com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                Logger.w(TAG, "setup failed: " + billingResult.getDebugMessage());
                return;
            }
            // The queue is copied and cleared under the lock, and the tasks run after it is
            // released, so they call the library without holding this object's monitor.
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        synchronized (this) {
            // Only the flag is reset. The next execute finds the client not ready, and prepare
            // reconnects.
            connecting = false;
        }
    }
}
