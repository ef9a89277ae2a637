package model

import iapmodel.SubscriptionOffer

/** A subscription offer as the remove-ads screen reads it. */
class OfferModel(val offer: SubscriptionOffer) {

  val offerToken: String?
    get() = offer.offerToken

  val offerTags: List<String>
    get() = offer.tags.orEmpty()

  val pricingPhases: List<PricingPhaseModel>
    get() = offer.pricingPhases.orEmpty().map { PricingPhaseModel(it) }
}
