package hu.jalbenex.core.ui.profile.promotions

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.PartnerOffersData
import hu.jalbenex.core.domain.model.PartnerOffersPagerData
import hu.jalbenex.core.ui.compose.component.analytics.ActivityBackAction
import java.net.HttpURLConnection.HTTP_OK
import javax.inject.Inject
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class PromotionsListPresenter @Inject constructor(
    val customerInteractor: CustomerInteractor,
    private val persistentDataSource: PersistentDataSource,
    private val loyaltyInteractor: LoyaltyInteractor,
) {

    /**
     * Runs on ioScheduler and wraps a success body in PartnerOffersPagerData. Any other result
     * keeps its own type, with its payload mapped to null.
     */
    suspend fun getPartnerOffers(
        isPullToRefresh: Boolean,
        analytics: ActivityBackAction
    ): NetworkInteractorResult<*> = withContext(ioScheduler) {
        // If this is not a Success, the cast yields null and the code falls through to mapSuccess.
        val result = getPartnerOffersDataWrapped(isPullToRefresh, analytics)
        (result as? NetworkInteractorResult.Success<PartnerOffersData>)
            ?.run { PartnerOffersPagerData(PartnerOffersData(this.data.offersList)) }
            ?.let { NetworkInteractorResult.Success(HTTP_OK, it) } ?: result.map { null }
    }

    private suspend fun getPartnerOffersDataWrapped(
        isPullToRefresh: Boolean,
        analytics: ActivityBackAction
    ): NetworkInteractorResult<*> = withContext(ioScheduler) {
        // The interactor maps the body (PartnerOffersMapper) before getPartnerOffers repackages it.
        // A refresh first reads the customer's partner offers consent again.
        if (isPullToRefresh) refreshPartnerOffersConsent()
        loyaltyInteractor.getPartnerOffers().also { if (it !is NetworkInteractorResult.Success) analytics(it) }
    }

    /** Keeps on the stored customer whether the backend holds its partner offers consent as given. */
    private suspend fun refreshPartnerOffersConsent() {
        val result = customerInteractor.getCustomer(true)
        if (result is NetworkInteractorResult.Success) {
            val accepted = result.data.consents.any { it.type == ConsentType.PARTNER_OFFERS_CONSENT && it.value }
            persistentDataSource.customer = persistentDataSource.customer?.copy(isPartnerOffersConsentAccepted = accepted)
        }
    }

}
