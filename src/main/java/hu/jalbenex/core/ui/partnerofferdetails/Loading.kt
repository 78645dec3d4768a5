/*
 * View state set while a promo code request is running.
 */
package hu.jalbenex.core.ui.partnerofferdetails

data object Loading : PartnerOfferDetailViewState()
