package hu.jalbenex.core.data.network.model.loyalty.campaigns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The agency's part of an agency game: its promotion (the code the game is opened with), links,
 * the member's consent and daily plays, and which agency runs it ([subType]).
 */
@Parcelize
data class AgencyGameExt(
    val promoId: String?,
    val imageUrl: String?,
    val generalTermsConditionsUrl: String?,
    val privacyPolicyUrl: String?,
    val winnersUrl: String?,
    val rulesUrl: String?,
    val consented: Boolean,
    val dailyUsage: Int,
    val dailyLimit: Int,
    val campaignCrmId: String?,
    val subType: AgencyGameSubtype?,
) : Parcelable
