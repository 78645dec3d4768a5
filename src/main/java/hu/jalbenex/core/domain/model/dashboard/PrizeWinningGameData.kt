package hu.jalbenex.core.domain.model.dashboard

import java.io.Serializable

/**
 * A prize-winning game (a prize draw among the members who consent and then buy): the campaign, its
 * links and the member's standing in it. Participating and not participating games share these
 * fields; campaignCrmId is the member's entry in the campaign, null until the member entered.
 */
abstract class PrizeWinningGameData(
    open val campaignId: String,
    open val campaignName: String,
    open val imageUrl: String?,
    open val campaignDateTo: Long,
    open val generalTermsConditionsUrl: String?,
    open val privacyPolicyUrl: String?,
    open val consented: Boolean?,
    open val purchases: Int?,
    open val chanceToWin: Int?,
    open val winnersUrl: String?,
    open val rulesUrl: String?,
    open val campaignCrmId: String?,
    open val hasBonusChances: Boolean,
) : Serializable {
    /** The home card's line for a member who consented: the chances to win collected so far. */
    val middleLine: String get() = (chanceToWin ?: 0).toString()
}
