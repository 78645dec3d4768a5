package hu.jalbenex.core.ui.profile.mobilepurchases

import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.UserActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads one mobile purchase (a recent activity paid in the app) by its id; null when it can't be had. */
class MobilePurchaseDetailsPresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor,
) {
    suspend fun loadPurchase(activityId: String): UserActivity? = withContext(Dispatchers.IO) {
        (loyaltyInteractor.getRecentActivity(activityId) as? NetworkInteractorResult.Success)?.data?.asUserActivity()
            ?.takeIf { it.isMobilePurchase }
    }
}
