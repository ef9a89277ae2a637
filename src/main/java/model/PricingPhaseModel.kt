package model

import iapmodel.PriceInfo

/** One pricing phase: its amount in micros and its formatted price. */
class PricingPhaseModel(val phase: PriceInfo) {

  val price: Long
    get() = phase.price

  val formattedPrice: String?
    get() = phase.formattedPrice
}
