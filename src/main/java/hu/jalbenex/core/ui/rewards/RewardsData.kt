package hu.jalbenex.core.ui.rewards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the rewards screen opens: on the tab that startDestination names
 * (START_DESTINATION_COUPONS, _BCM, _SUBSCRIPTIONS, _PARTNER_OFFERS, _CHALLENGES), with the coupon
 * rewardId opened on top when one is given.
 */
@Parcelize
data class RewardsData(
    val rewardId: String? = null,
    val startDestination: String? = null,
) : Parcelable
