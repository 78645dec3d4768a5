/*
 * Only carries the injected LoyaltyInteractor, which AgencyTrackingViewModel wraps when it sends
 * the consent request.
 */
package hu.jalbenex.core.ui.agency.tracking

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AgencyTrackingPresenter @Inject constructor(
  val loyaltyInteractor: LoyaltyInteractor
)
