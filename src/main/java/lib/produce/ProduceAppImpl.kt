package lib.produce

import android.app.Application
import billing.ProductBillingHelper
import iap.billing.SubsIapRepo

/** The application as the produce screens need it: the billing repository and its helper. */
abstract class ProduceAppImpl : Application() {

  private var billingHelper: ProductBillingHelper? = null

  abstract val promoManager: SubsIapRepo

  @Synchronized
  fun provideBillingHelper(): ProductBillingHelper =
    billingHelper ?: ProductBillingHelper(promoManager).also { billingHelper = it }
}
