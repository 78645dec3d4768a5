/*
 * Fetches the recent order items on the IO dispatcher. A non-success result gives null, and items
 * that don't convert are dropped. The rest are sorted by their date text, compared as strings,
 * latest first.
 */
package hu.jalbenex.core.ui.rewards.recentactivity

import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.UserActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the member's recent points activity; kinds this version doesn't know are left out. */
class RecentActivityPresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor,
) {
    suspend fun loadActivities(): List<UserActivity>? = withContext(Dispatchers.IO) {
        (loyaltyInteractor.getRecentOrderItems() as? NetworkInteractorResult.Success)
            ?.data?.mapNotNull { it.asUserActivity() }?.sortedByDescending { it.date }
    }
}
