package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A minigame campaign of the member (a Rive animation game), listed among the challenges until
 * [campaignDateTo] (epoch millis).
 */
@Parcelize
data class Minigame(
    val campaignId: String,
    val title: String,
    val campaignDateTo: Long,
    val minigameAttributes: MinigameAttributes,
) : Parcelable

/**
 * How the game plays: its Rive file ([configId], a resource name or URL) and its rounds in order; [gameType] gives
 * its card on the home feed.
 */
@Parcelize
data class MinigameAttributes(
    val configId: String? = null,
    val rounds: List<RiveRoundConfig>? = null,
    val gameType: MinigameGameType = MinigameGameType.LUCKY_SPIN,
) : Parcelable
