/*
 * Pull-to-refresh loading state carrying the last loaded pager data, null before any load.
 */
package hu.jalbenex.core.ui.profile.promotions

import hu.jalbenex.core.domain.model.PartnerOffersPagerData

data class SwipeRefreshLoading(val partnerOffersPagerData: PartnerOffersPagerData?) : PromotionsListViewState()
