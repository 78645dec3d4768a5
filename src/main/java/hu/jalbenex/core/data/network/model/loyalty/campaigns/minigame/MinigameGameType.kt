package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R

/** The kind of a minigame: its icon and the lines of its card on the home feed (MinigameCard). */
enum class MinigameGameType(
    @DrawableRes val minigameIcon: Int,
    @StringRes val cardLine1: Int,
    @StringRes val cardLine2: Int,
    @StringRes val cardValidity: Int,
) {
    LUCKY_SPIN(
        R.drawable.ic_minigame_lucky_spin, R.string.minigame_card_lucky_spin_line1,
        R.string.minigame_card_lucky_spin_line2, R.string.minigame_card_validity,
    ),
}
