package hu.jalbenex.core.ui.scratchcard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCardResult
import hu.jalbenex.core.di.base.CoreViewState

/** What the scratch card screen shows. */
sealed class ScratchcardViewState : CoreViewState

data object ScratchcardLoading : ScratchcardViewState()

/** The card to scratch. */
data class ScratchcardReady(val scratchCard: ScratchCard) : ScratchcardViewState()

/** What the scratched card revealed. */
data class ScratchcardRevealed(val scratchCard: ScratchCard, val result: ScratchCardResult) : ScratchcardViewState()

/** No card to scratch, or it could not be loaded or scratched. */
data object ScratchcardError : ScratchcardViewState()
