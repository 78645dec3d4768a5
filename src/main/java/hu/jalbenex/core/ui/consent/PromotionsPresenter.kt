/*
 * Holds the injected customer interactor, which the view model calls directly.
 */
package hu.jalbenex.core.ui.consent

import hu.jalbenex.core.domain.interactor.CustomerInteractor
import javax.inject.Inject

internal class PromotionsPresenter @Inject constructor(
    val customerInteractor: CustomerInteractor,
)
