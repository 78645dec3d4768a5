/*
 * Success state that carries the promo code string returned for the offer.
 */
package hu.jalbenex.core.ui.partnerofferdetails

data class PromoCodeReady(val code: String) : PartnerOfferDetailViewState()
