/*
 * Idle view state, shown first and again after a failed promo code request.
 */
package hu.jalbenex.core.ui.partnerofferdetails

data object Init : PartnerOfferDetailViewState()
