/*
 * Holds the app's purchase state: product details last fetched for subscriptions and one-time
 * items, the ids of owned products, and three listener lists told about changes. The constructor
 * restores owned ids from a JSON array saved in ConfigManager. queryPurchased asks BillingClient
 * for the current owned ids, saves them only when they differ, then notifies purchased-info
 * listeners. Product details come in through onProductInfoReceived, which logs them and replaces
 * one product list. Each notification is a coroutine launched in the scope from BaseRepo on the
 * main dispatcher.
 */
package iap.billing;

import android.content.Context;

import kotlin.coroutines.Continuation;

import base.BaseRepo;

import billing.BillingClient;
import billing.PurchaseQueryTask;

import billingcallback.PurchaseQueryCallback;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.device.ConfigManager;

import coroutines.CoroutineUtils;

import function.TwoArgFunction;

import iapcallback.ProductInfoListener;
import iapcallback.PurchaseListener;
import iapcallback.PurchasedInfoCallback;
import iapcallback.PurchasedInfoListener;

import iapconstants.IapConstants;

import iapmodel.PriceInfo;
import iapmodel.ProductDetail;
import iapmodel.SubscriptionOffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.coroutines.Dispatchers;

import util.Logger;

import kotlin.Unit;

public abstract class IapRepo extends BaseRepo {
    //=========================================================================
    // 变量
    //=========================================================================
    public final String tag = "IapRepo";
    public final Context context;
    /**
     * Both product lists are synchronized wrappers, so clear and addAll each hold the list's lock;
     * iterating them still needs a block synchronized on the list.
     */
    public List<ProductDetail> subsProducts;
    public List<ProductDetail> inAppProducts;
    /**
     * Owned ids in the order the last query reported them, plus ids appended by PurchasedCallback;
     * persisted under IapConstants.PURCHASED_IDS.
     */
    public ArrayList<String> purchasedProductIds;
    public ArrayList<ProductInfoListener> productInfoListeners;
    public ArrayList<PurchasedInfoListener> purchasedInfoListeners;
    public ArrayList<PurchaseListener> purchaseListeners;
    /**
     * Starts true; SubscribeSupportListener ANDs each support answer into it, so after one false
     * it stays false for this object.
     */
    public boolean supportSubscribe;

    //=========================================================================
    // 构造
    //=========================================================================
    public IapRepo(Context context) {
        this.context = context;
        subsProducts = Collections.synchronizedList(new ArrayList<ProductDetail>());
        inAppProducts = Collections.synchronizedList(new ArrayList<ProductDetail>());
        purchasedProductIds = new ArrayList<String>();
        productInfoListeners = new ArrayList<ProductInfoListener>();
        purchasedInfoListeners = new ArrayList<PurchasedInfoListener>();
        purchaseListeners = new ArrayList<PurchaseListener>();
        supportSubscribe = true;
        // Restores owned ids saved by an earlier run; a zero-length string skips parsing and
        // leaves the list empty.
        String purchasedProductIdListJsonString = ConfigManager.getInstance().getString(IapConstants.PURCHASED_IDS);
        // Any failure is logged and swallowed so construction still succeeds; malformed JSON
        // throws in the JSONArray constructor before any id is added.
        try {
            if (purchasedProductIdListJsonString.length() > 0) {
                JSONArray jsonArray = new JSONArray(purchasedProductIdListJsonString);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    purchasedProductIds.add(jsonArray.getString(i));
                }
            }
        } catch (Throwable err) {
            Logger.e(tag, "init failed.", err, true);
        }
        Logger.d(tag, "saved purchased list = " + purchasedProductIdListJsonString);
    }

    //=========================================================================
    // 接口回调
    //=========================================================================
    public final void notifyPurchaseFailed(final int errorCode, final String errorMsg) {
        // Delivers a purchase failure to every PurchaseListener; the local class captures
        // errorCode and errorMsg, and the launch below runs it on the main dispatcher in the
        // repo's scope.
        CoroutineScope scope = (CoroutineScope) this.scope;
        @DebugMetadata(c = "com.beta.iaplib.IapRepo$notifyCallbackPurchaseFailed$1", f = "IapRepo.kt", l = {}, m = "invokeSuspend")
        final class PurchaseFailedNotifier extends SuspendLambda implements TwoArgFunction<Object, Object, Object> {
            @Override
            public Object invoke(Object o, Object o1) {
                // Builds a fresh notifier bound to the given continuation and runs its body at
                // once; the first argument is not used.
                PurchaseFailedNotifier notifier = new PurchaseFailedNotifier((Continuation) o1);
                Unit unit = Unit.INSTANCE;
                notifier.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                // Throws the carried exception if the coroutine was resumed with a failure, before
                // any listener is called.
                kotlin.ResultKt.throwOnFailure($result);

                // A listener that throws ends the loop, so later listeners miss this failure; only
                // a short tag is logged, without the exception.
                try {
                    for (PurchaseListener item : IapRepo.this.purchaseListeners) {
                        item.onPurchaseFailed(errorCode, errorMsg);
                    }
                } catch (Throwable err) {
                    Logger.i(IapRepo.this.tag, "iarncpf", false);
                }

                return Unit.INSTANCE;
            }

            public PurchaseFailedNotifier(Continuation<? super PurchaseFailedNotifier> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PurchaseFailedNotifier((Continuation) completion);
            }
        }
        // The instance passed here has no continuation and serves as the factory; create or invoke
        // builds the one that runs.
        CoroutineUtils.launch(scope, Dispatchers.getMain(), 0, new PurchaseFailedNotifier(null), 2, null);
    }

    //=========================================================================
    // 产品数据处理
    //=========================================================================
    public static final void onProductInfoReceived(IapRepo repo, final List<ProductDetail> queryProductDetailsJsonString) {
        // Called by ProductInfoCallback with one query's results: logs every product as a JSON
        // object, then hands the whole batch to a single product list.
        try {
            Logger.d(repo.tag, "---------------------Get Iap Product Info---------------------");
            for (ProductDetail productJson : queryProductDetailsJsonString) {
                JSONObject productObject = new JSONObject();
                productObject.put(IapConstants.PRODUCT_ID, productJson.productId);
                productObject.put(IapConstants.PRODUCT_TYPE, productJson.productType);
                // Only productType "inapp" reads oneTimePrice; any other type, "subs" included, is
                // logged as its offers, each with pricing phases (price, currency) and tags, so
                // one offer with two phases logs a one-object offer array holding a two-element
                // phase array.
                if (Objects.equals(productJson.productType, "inapp")) {
                    PriceInfo oneTimePrice = productJson.oneTimePrice;
                    JSONObject priceObject = new JSONObject();
                    priceObject.put(IapConstants.PRICE, oneTimePrice.price);
                    priceObject.put(IapConstants.CURRENCY, oneTimePrice.currency);
                    productObject.put(IapConstants.ONE_TIME_PRICE, priceObject);
                } else {
                    JSONArray offerArray = new JSONArray();
                    for (SubscriptionOffer offer : productJson.subscriptionOffers) {
                        JSONObject offerObject = new JSONObject();
                        offerObject.put(IapConstants.OFFER_ID, offer.offerId);
                        JSONArray phaseArray = new JSONArray();
                        for (PriceInfo phase : offer.pricingPhases) {
                            JSONObject phaseObject = new JSONObject();
                            phaseObject.put(IapConstants.PRICE, phase.price);
                            phaseObject.put(IapConstants.CURRENCY, phase.currency);
                            phaseArray.put(phaseObject);
                        }
                        offerObject.put(IapConstants.PRICING_PHASES, phaseArray);
                        JSONArray tagArray = new JSONArray();
                        for (String offerTag : offer.tags) {
                            tagArray.put(offerTag);
                        }
                        offerObject.put(IapConstants.OFFER_TAGS, tagArray);
                        offerArray.put(offerObject);
                    }
                    productObject.put(IapConstants.SUBSCRIPTION_OFFERS, offerArray);
                }
                Logger.d(repo.tag, productObject.toString());
            }
            Logger.d(repo.tag, "--------------------------------------------------------------");
            // An empty batch changes nothing. Otherwise the first item's type picks the list:
            // "subs" replaces subsProducts, anything else replaces inAppProducts, and the whole
            // batch goes there even if later items have another type.
            if (!queryProductDetailsJsonString.isEmpty()) {
                ProductDetail jsonObject = null;
                if (!queryProductDetailsJsonString.isEmpty()) {
                    jsonObject = queryProductDetailsJsonString.get(0);
                } else {
                    throw new NoSuchElementException("List is empty.");
                }
                if (Objects.equals(jsonObject.productType, "subs")) {
                    repo.subsProducts.clear();
                    repo.subsProducts.addAll(queryProductDetailsJsonString);
                } else {
                    repo.inAppProducts.clear();
                    repo.inAppProducts.addAll(queryProductDetailsJsonString);
                }
            }
        } catch (Throwable err) {
            // Any failure, such as a null oneTimePrice on an inapp product, is rethrown unwrapped,
            // so ProductInfoCallback then skips notifyProductInfo.
            throw rethrowUnchecked(err);
        }
    }

    /**
     * Asks BillingClient for the owned product ids; the callback below syncs purchasedProductIds
     * and its saved copy, then notifies purchased-info listeners.
     */
    public final void queryPurchased() {
        // 执行查询内购
        Context context = this.context;
        PurchasedInfoCallback c = new PurchasedInfoCallback() {
            @Override
            public void onPurchasedInfo(List<String> purchasedProductIdList) {
                Logger.d(tag, "---------------------Get Iap Purchased Info---------------------");
                for (String json : purchasedProductIdList) {
                    Logger.d(tag, json);
                }
                Logger.d(tag, "--------------------------------------------------------------");
                // Changed means a different length or any differing position, so order matters:
                // old [a, b] with new [b, a] is a change and gets saved, while [a, b] again is
                // not.
                boolean isPurchasedListChanges = purchasedProductIds.size() != purchasedProductIdList.size();
                if (!isPurchasedListChanges) {
                    int size = purchasedProductIds.size();
                    for (int i = 0; i < size; i++) {
                        String itemOld = purchasedProductIds.get(i);
                        String itemNew = purchasedProductIdList.get(i);
                        if (!Objects.equals(itemOld, itemNew)) {
                            isPurchasedListChanges = true;
                            break;
                        }
                    }
                }
                // The saved copy is written before the in-memory list is swapped; listeners below
                // are notified whether or not anything changed.
                if (isPurchasedListChanges) {
                    savePurchasedList(purchasedProductIdList);
                    purchasedProductIds.clear();
                    purchasedProductIds.addAll(purchasedProductIdList);
                }
                IapRepo repo = IapRepo.this;
                CoroutineUtils.launch((CoroutineScope) repo.scope, Dispatchers.getMain(), 0, new PurchasedInfoNotifier(repo, null), 2, null);
            }

            // On error the owned ids stay as they were and no listener is told.
            @Override
            public void onPurchasedInfoError(int code, String message) {
            }
        };

        BillingClient billingClient = BillingClient.getInstance();
        PurchaseQueryCallback queryCallback = new PurchaseQueryCallback(c);
        // Holding the shared BillingClient lock keeps this prepare and execute pair together
        // against other callers locking it the same way, such as the details query in SubsIapRepo.
        synchronized (billingClient) {
            Context applicationContext = context.getApplicationContext();
            billingClient.prepare(applicationContext, "queryPurchase");
            billingClient.execute(applicationContext, new PurchaseQueryTask(billingClient, applicationContext, queryCallback));
        }
    }

    /**
     * Runs after product details arrive or fail, launching ProductInfoNotifier in the repo's scope
     * on the main dispatcher.
     */
    public static final void notifyProductInfo(IapRepo repo) {
        CoroutineScope scope = (CoroutineScope) repo.scope;
        CoroutineUtils.launch(scope, Dispatchers.getMain(), 0, new ProductInfoNotifier(repo, null), 2, null);
    }

    public final void savePurchasedList(List<String> productIds) {
        // Writes the ids under the key the constructor reads, so ids a and b are stored as the
        // text ["a","b"]; purchasedProductIds itself is not changed.
        JSONArray jsonArray = new JSONArray();
        for (String item : productIds) {
            jsonArray.put(item);
        }
        ConfigManager.getInstance().putString(IapConstants.PURCHASED_IDS, jsonArray.toString());
    }

    /** Whether any product is owned: the state the ad-free gates follow. */
    public final boolean isPurchased() {
        // Ids restored by the constructor count here before any query answers.
        return !purchasedProductIds.isEmpty();
    }

    /** Whether the subscription offer is worth showing: subscriptions are supported and nothing is owned. */
    public final boolean getShouldShow() {
        return supportSubscribe && !isPurchased();
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter erases to Throwable, so a checked exception leaves
        // without a throws clause; the RuntimeException return type only lets callers write throw
        // in front.
        throw (T) thrown;
    }
}
