/*
 * Adapts the IapRepo for the remove-ads screen. Product lists are rebuilt as ProductModel on every
 * read. The init block registers one repo listener of each kind, which fans events out to
 * listeners and callbacks. queryPurchases and notifyPurchaseError forward to the repo.
 */
package billing

import iap.billing.IapRepo
import iapcallback.PurchasedInfoListener
import listener.PurchaseListener
import listener.QueryFinishedListener
import model.ProductModel

/**
 * The remove-ads screen's view of the billing repository: its products as ProductModel, and its
 * query and purchase results handed on to the screen's listeners.
 */
class ProductBillingHelper(val repo: IapRepo) {

  val tag: String = repo.tag

  val listeners: MutableList<QueryFinishedListener> = ArrayList()

  val callbacks: MutableList<PurchaseListener> = ArrayList()

  /**
   * Each get builds a fresh list over a copy of the repo's products, so changes to the result
   * don't reach the repo.
   */
  val subProductModelList: List<ProductModel>
    get() = repo.subsProducts.toList().map { ProductModel(it) }

  val inAppProductModelList: List<ProductModel>
    get() = repo.inAppProducts.toList().map { ProductModel(it) }

  val isSupportSubscription: Boolean
    get() = repo.supportSubscribe

  init {
    repo.purchasedInfoListeners.add(object : PurchasedInfoListener {
      override fun onPurchasedInfoUpdated() {
        // Iterates a copy, so a listener may add or remove itself while it is being notified.
        listeners.toList().forEach { it.onQueryFinished2() }
      }
    })
    repo.purchaseListeners.add(object : iapcallback.PurchaseListener {
      override fun onPurchaseSuccess() {
        callbacks.toList().forEach { it.onPurchaseSuccess2() }
      }

      override fun onPurchaseFailed(errorCode: Int, errorMsg: String) {
        callbacks.toList().forEach { it.onPurchaseError2(errorCode, errorMsg) }
      }
    })
  }

  fun queryPurchases() {
    repo.queryPurchased()
  }

  fun notifyPurchaseError(errorCode: Int, errorMsg: String) {
    repo.notifyPurchaseFailed(errorCode, errorMsg)
  }
}
