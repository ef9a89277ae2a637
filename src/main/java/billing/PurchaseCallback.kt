package billing

import iap.billing.PurchasedCallback
import iapcallback.IPurchasedCallback

/** The end of a purchase flow, handed on to the repository's PurchasedCallback. */
class PurchaseCallback(helper: ProductBillingHelper) : IPurchasedCallback by PurchasedCallback(helper.repo) {

  fun onError(errorCode: Int, errorMsg: String) {
    onPurchaseError(errorCode, errorMsg)
  }
}
