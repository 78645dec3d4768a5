/*
 * View state holding possibly null partner offers pager data, a validity flag that defaults to
 * true and a required internet-availability flag.
 */
package hu.jalbenex.core.ui.profile.promotions

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.domain.model.PartnerOffersPagerData

@StabilityInferred(parameters = 0)
data class PartnerOffersReady(
    val partnerOffersPagerData: PartnerOffersPagerData?,
    val isValid: Boolean = true,
    val isInternetAvailable: Boolean
) : PromotionsListViewState()
