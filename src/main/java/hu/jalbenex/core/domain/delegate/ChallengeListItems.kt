package hu.jalbenex.core.domain.delegate

import android.view.View
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.util.Listable

/** Told when a challenge row is tapped: the challenge, its view and its position. */
interface OnChallengeItemClickListener {
    fun onItemClick(item: ChallengeItem, view: View, id: Int)
}

/** The card asking for the personalised-offers consent, above the challenges. */
data object PersonalizedConsentInfoItem : Listable

/** Shown where no challenge runs. */
class PlaceholderChallengeItem : Listable

/** Shown where no challenge has been completed yet. */
class PlaceholderCompletedChallengeItem : Listable
