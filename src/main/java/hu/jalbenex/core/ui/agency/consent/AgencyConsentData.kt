package hu.jalbenex.core.ui.agency.consent

import android.os.Parcelable
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import kotlinx.parcelize.Parcelize

/** What the agency consent screen asks consent for: the agency game the member tapped. */
@Parcelize
data class AgencyConsentData(
    val agencyGame: AgencyGame,
) : Parcelable
