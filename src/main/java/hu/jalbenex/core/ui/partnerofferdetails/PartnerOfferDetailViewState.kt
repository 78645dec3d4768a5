/*
 * Sealed root of the detail screen's view states, such as Loading and PromoCodeReady.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import hu.jalbenex.core.di.base.CoreViewState

sealed class PartnerOfferDetailViewState : CoreViewState
