/*
 * Models a prize-winning game campaign as a data class that passes all thirteen constructor
 * values, unchanged and in the same order, to PrizeWinningGameData.
 */
package hu.jalbenex.core.domain.model.dashboard

/**
 * The generated equals, hashCode and copy cover all thirteen properties, and only campaignId,
 * campaignName, campaignDateTo and hasBonusChances are non-nullable.
 */
data class ParticipatingPrizeWinningGameData(
    override val campaignId: String,
    override val campaignName: String,
    override val imageUrl: String?,
    override val campaignDateTo: Long,
    override val generalTermsConditionsUrl: String?,
    override val privacyPolicyUrl: String?,
    override val consented: Boolean?,
    override val purchases: Int?,
    override val chanceToWin: Int?,
    override val winnersUrl: String?,
    override val rulesUrl: String?,
    override val campaignCrmId: String?,
    override val hasBonusChances: Boolean
) : PrizeWinningGameData(
    campaignId, campaignName, imageUrl, campaignDateTo, generalTermsConditionsUrl, privacyPolicyUrl,
    consented, purchases, chanceToWin, winnersUrl, rulesUrl, campaignCrmId, hasBonusChances
)
