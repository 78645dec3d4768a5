package hu.jalbenex.core.ui.rewards.bcm.redeem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which redeem option the details screen opens: the campaign and the option's id. */
@Parcelize
data class BcmRedeemOptionDetailsData(
    val campaignId: String,
    val redeemOptionId: String,
) : Parcelable
