/*
 * Wraps a billing product detail, exposing its id, type, platform details and subscription offers,
 * and picks the one price the screen shows.
 */
package model

import com.android.billingclient.api.ProductDetails
import iapmodel.ProductDetail

/** A product of the billing repository as the remove-ads screen reads it. */
class ProductModel(val detail: ProductDetail) {

  val id: String
    get() = detail.productId

  val productType: String
    get() = detail.productType

  val productDetails: ProductDetails?
    get() = detail.productDetails

  val offers: List<OfferModel>
    get() = detail.subscriptionOffers.orEmpty().map { OfferModel(it) }

  /**
   * A one-time price wins outright. Otherwise it takes the lowest-micros phase among offers
   * carrying the tag, or among all offers when the tag is null or empty, keeping the first on
   * ties, else null. Example: phases 0 and 4990000 give the 0 phase's text.
   */
  fun formatPrice(offerTag: String?): String? {
    detail.oneTimePrice?.let { return it.formattedPrice }
    val tag = offerTag.orEmpty()
    var cheapest: PricingPhaseModel? = null
    for (offer in offers) {
      if (tag.isNotEmpty() && !offer.offerTags.contains(tag)) continue
      for (phase in offer.pricingPhases) {
        if (cheapest == null || phase.price < cheapest.price) cheapest = phase
      }
    }
    return cheapest?.formattedPrice
  }
}
