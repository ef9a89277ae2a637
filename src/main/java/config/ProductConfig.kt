package config

import iapconstants.IapConstants

/** The product the remove-ads screen sells, its price shown before details arrive, and its offer tag. */
object ProductConfig {
  val productId: String = IapConstants.SUBS_PRODUCT_ID

  val defaultPrice: String = "\$4.99"

  val offerTag: String? = null
}
