/*
 * Loads the badge groups through the presenter and turns each result into a state: a success
 * becomes Ready with the groups, and any other result becomes Error. A consent answer returns the
 * groups as they stand afterwards, so it goes through the same show step.
 */
package hu.jalbenex.core.ui.profile.badges

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.badge.ConsentDetails
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup
import javax.inject.Inject

/** The member's badges, in their groups; a group's consent card gives or refuses its consent. */
@HiltViewModel
class BadgesViewModel @Inject constructor(
    private val presenter: BadgesPresenter,
) : CoreViewModel<BadgesViewState>(BadgesViewState.Loading) {

    fun loadBadges() = launch {
        // Loading is set first, so a reload after an Error hides the error text until the new
        // result arrives.
        setState(BadgesViewState.Loading)
        show(presenter.getBadges())
    }

    /**
     * No Loading state is set here, so the current list stays on screen until the answer's groups,
     * or Error, replace it.
     */
    fun answerConsent(consent: ConsentDetails, accepted: Boolean) = launch {
        show(presenter.answerConsent(consent.id, accepted))
    }

    private fun show(result: NetworkInteractorResult<List<BadgeGroup>>) {
        setState(if (result is NetworkInteractorResult.Success) BadgesViewState.Ready(result.data) else BadgesViewState.Error)
    }
}
