package purchase

import iap.billing.SubsIapRepo

/** Whether the billing repository holds an owned product. */
object PurchaseState {
  @JvmStatic
  fun isPurchased(): Boolean = SubsIapRepo.instance?.isPurchased() ?: false
}
