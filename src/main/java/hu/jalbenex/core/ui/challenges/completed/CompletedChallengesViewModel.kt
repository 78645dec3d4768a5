/*
 * Fetches the loyalty member once, when the view model is created, and publishes either the
 * member's inactive campaigns or a failed state with no list.
 */
package hu.jalbenex.core.ui.challenges.completed

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the member's completed (no longer active) challenges. */
@HiltViewModel
class CompletedChallengesViewModel @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor,
) : CoreViewModel<CompletedChallengesViewState>(CompletedChallengesViewState(null)) {

    init {
        launch {
            // The network call runs on the IO dispatcher, and setState runs after it returns,
            // outside that context.
            val result = withContext(Dispatchers.IO) { loyaltyInteractor.getLoyaltyMember() }
            setState(
                if (result is NetworkInteractorResult.Success) {
                    // Missing campaigns give an empty list rather than a failure; campaigns whose
                    // active flag is true are dropped.
                    CompletedChallengesViewState(result.data.campaigns?.campaigns.orEmpty().filter { !it.active })
                } else {
                    CompletedChallengesViewState(null, failed = true)
                }
            )
        }
    }
}
