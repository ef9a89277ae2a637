/*
 * Routes the billing library's purchase-update result for one product to a PurchaseCallback,
 * picking the purchase whose product list contains this product's id.
 */
package callback

import billing.PurchaseCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import model.ProductModel

/**
 * How the purchase flow of one product ended: bought, cancelled (-15), already owned (-16) or the
 * billing library's error code.
 */
class PurchaseFlowListener(val callback: PurchaseCallback, val product: ProductModel) : PurchasesUpdatedListener {

  override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
    when (billingResult.responseCode) {
      BillingClient.BillingResponseCode.OK -> {
        // An OK result counts as a success only when a returned purchase includes this product.
        // Otherwise onError gets OK's own code with a message naming the product.
        val purchase = purchases?.firstOrNull { it.products.contains(product.id) }
        if (purchase != null) {
          // The purchase's original JSON is passed on as given.
          callback.onPurchaseSuccess(product.id, purchase.originalJson)
        } else {
          callback.onError(billingResult.responseCode, "no purchase of ${product.id}")
        }
      }
      BillingClient.BillingResponseCode.USER_CANCELED -> callback.onError(-15, billingResult.debugMessage)
      BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> callback.onError(-16, billingResult.debugMessage)
      else -> callback.onError(billingResult.responseCode, billingResult.debugMessage)
    }
  }
}
