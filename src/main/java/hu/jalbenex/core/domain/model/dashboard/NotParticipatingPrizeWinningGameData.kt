/*
 * Holds a prize-winning game campaign's data as a subclass that adds nothing of its own: it
 * overrides each property and passes all thirteen constructor values, in the same order, to
 * PrizeWinningGameData.
 */
package hu.jalbenex.core.domain.model.dashboard

/**
 * As a data class, its equals, hashCode, copy and toString use all thirteen properties. Nullable
 * ones such as consented, purchases and chanceToWin may be absent.
 */
data class NotParticipatingPrizeWinningGameData(
    override val campaignId: String, override val campaignName: String,
    override val imageUrl: String?, override val campaignDateTo: Long,
    override val generalTermsConditionsUrl: String?, override val privacyPolicyUrl: String?,
    override val consented: Boolean?, override val purchases: Int?, override val chanceToWin: Int?,
    override val winnersUrl: String?, override val rulesUrl: String?,
    override val campaignCrmId: String?, override val hasBonusChances: Boolean
) : PrizeWinningGameData(
    campaignId, campaignName, imageUrl, campaignDateTo,
    generalTermsConditionsUrl, privacyPolicyUrl, consented, purchases, chanceToWin,
    winnersUrl, rulesUrl, campaignCrmId, hasBonusChances
)
