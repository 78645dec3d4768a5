package hu.jalbenex.core.domain.model.loyalty

import android.os.Parcelable
import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus
import kotlinx.parcelize.Parcelize

/**
 * A badge of the member's badges list: its title and text, its image (one for the dark theme), whether the member
 * earned it, and the progress towards it ([progress] of [target]) with the points it brings.
 */
@Parcelize
data class BadgeItem(
    val id: String,
    val title: String,
    val description: String? = null,
    val image: String? = null,
    val imageDarkMode: String? = null,
    val status: LoyaltyBadgeStatus,
    val progress: Int = 0,
    val target: Int = 0,
    val points: Int = 0,
) : Parcelable
