/*
 * Runs the loyalty coupon restore call on the IO scheduler, so the view model can suspend on its
 * result without blocking the calling thread.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore

import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RestoreStickersDialogPresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor
) {
    suspend fun restoreCouponToStickers(couponNumber: String): NetworkInteractorResult<Unit> =
        withContext(ioScheduler) { loyaltyInteractor.restoreCoupon(couponNumber) }
}
