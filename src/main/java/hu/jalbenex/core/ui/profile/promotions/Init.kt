/*
 * Payload-free singleton case of PromotionsListViewState, compared by identity and printed by its
 * name.
 */
package hu.jalbenex.core.ui.profile.promotions

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data object Init : PromotionsListViewState()
