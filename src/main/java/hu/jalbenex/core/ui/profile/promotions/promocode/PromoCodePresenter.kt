/*
 * Wraps a promo code in an ExternalPromoCodeRequest and posts it through the loyalty interactor on
 * ioScheduler, handing the interactor's result back unchanged for the view model to branch on.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

import hu.jalbenex.core.data.network.model.loyalty.ExternalPromoCodeRequest
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult

import javax.inject.Inject

import kotlinx.coroutines.withContext

internal class PromoCodePresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor
) {

    internal suspend fun postExternalPromoCode(promoCode: String): NetworkInteractorResult<*> =
        withContext(ioScheduler) {
            loyaltyInteractor.postExternalPromoCode(ExternalPromoCodeRequest(promoCode))
        }
}
