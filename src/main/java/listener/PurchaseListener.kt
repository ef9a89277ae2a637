package listener

/** The remove-ads screen's side of a purchase: bought, or an error code. */
interface PurchaseListener {
  fun onPurchaseSuccess2()

  fun onPurchaseError2(errorCode: Int, errorMsg: String)
}
