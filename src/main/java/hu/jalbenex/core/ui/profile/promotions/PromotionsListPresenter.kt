/*
 * Loads partner offers on ioScheduler and reshapes a successful result into pager data for the
 * promotions list. getPartnerOffers calls the private wrapper, which queries the loyalty
 * interactor and maps its success through a ResultMapper. The public method then rebuilds the body
 * and chooses the result type.
 */
package hu.jalbenex.core.ui.profile.promotions

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.ResultMapper
import hu.jalbenex.core.domain.model.PartnerOffersData
import hu.jalbenex.core.domain.model.PartnerOffersPagerData
import hu.jalbenex.core.ui.compose.component.analytics.ActivityBackAction
import java.net.HttpURLConnection.HTTP_OK
import javax.inject.Inject
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class PromotionsListPresenter @Inject constructor(
    val customerInteractor: CustomerInteractor,
    private val loyaltyInteractor: LoyaltyInteractor,
) {

    suspend fun getPartnerOffers(
        isPullToRefresh: Boolean,
        analytics: ActivityBackAction
    ): NetworkInteractorResult<*> = withContext(ioScheduler) {
        val result = getPartnerOffersDataWrapped(isPullToRefresh, analytics)
        (result as? NetworkInteractorResult.Success<PartnerOffersData>)
            ?.run { PartnerOffersPagerData(PartnerOffersData(this.body.offersList)) }
            ?.let {
                // Here result is known to be a Success. An OfflineResult keeps its fromCache flag.
                // Any other success is reissued with HTTP_OK (200), which drops its original code.
                // The elvis branch runs only when result is not a Success, because run never
                // yields null.
                when (result) {
                    is NetworkInteractorResult.OfflineResult -> NetworkInteractorResult.OfflineResult(it, result.fromCache)
                    else -> NetworkInteractorResult.Success(HTTP_OK, it)
                }
            } ?: result.mapSuccess { null }
    }

    private suspend fun getPartnerOffersDataWrapped(
        isPullToRefresh: Boolean,
        analytics: ActivityBackAction
    ): NetworkInteractorResult<*> = withContext(ioScheduler) {
        loyaltyInteractor.getPartnerOffers(isPullToRefresh, analytics).mapSuccess(ResultMapper(17))
    }

}
