/*
 * Holds the scratch card screen's state, starting at Loading. Creating it loads the card into
 * Ready, or into Error when none comes back.
 */
package hu.jalbenex.core.ui.scratchcard

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

@HiltViewModel
class ScratchcardViewModel @Inject constructor(
    private val presenter: ScratchcardPresenter,
) : CoreViewModel<ScratchcardViewState>(ScratchcardLoading) {

    init {
        launch { setState(presenter.loadScratchCard()?.let(::ScratchcardReady) ?: ScratchcardError) }
    }

    /** The card is scratched away: asks the backend what it hid. */
    fun scratch() {
        // Scratching only works from Ready. In any other state the call does nothing, and Revealed
        // keeps the same card beside its result.
        val card = (viewState as? ScratchcardReady)?.scratchCard ?: return
        launch { setState(presenter.scratch(card)?.let { ScratchcardRevealed(card, it) } ?: ScratchcardError) }
    }
}
