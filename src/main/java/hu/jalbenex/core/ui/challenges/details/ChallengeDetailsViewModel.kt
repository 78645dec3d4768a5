/*
 * Holds the challenge details state: it starts as Loading and moves to Ready or Error once the
 * presenter answers.
 */
package hu.jalbenex.core.ui.challenges.details

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

@HiltViewModel
class ChallengeDetailsViewModel @Inject constructor(
    private val presenter: ChallengeDetailsPresenter,
) : CoreViewModel<ChallengeDetailsViewState>(ChallengeDetailsLoading) {

    /** Loads the challenge once; later calls (a recreated screen) keep what was loaded. */
    fun load(challengeId: String) {
        // Only a Ready state stops a new fetch; after Loading or Error, a call starts another
        // fetch.
        if (viewState is ChallengeDetailsReady) return
        setState(ChallengeDetailsLoading)
        launch {
            // A null answer from the presenter, whatever its cause, becomes the Error state.
            setState(presenter.getChallengeDetails(challengeId)?.let(::ChallengeDetailsReady) ?: ChallengeDetailsError)
        }
    }
}
