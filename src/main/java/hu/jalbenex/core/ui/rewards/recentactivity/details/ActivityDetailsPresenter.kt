package hu.jalbenex.core.ui.rewards.recentactivity.details

import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.UserActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads one recent activity by its id; null when it can't be had (or its kind is unknown). */
class ActivityDetailsPresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor,
) {
    suspend fun loadActivity(activityId: String): UserActivity? = withContext(Dispatchers.IO) {
        (loyaltyInteractor.getRecentActivity(activityId) as? NetworkInteractorResult.Success)?.data?.asUserActivity()
    }
}
