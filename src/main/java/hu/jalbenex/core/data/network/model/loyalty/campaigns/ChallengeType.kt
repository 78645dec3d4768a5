package hu.jalbenex.core.data.network.model.loyalty.campaigns

import androidx.annotation.DrawableRes
import hu.jalbenex.core.R

/** The kind of a campaign, with the stamp icon a challenge of that kind shows. */
enum class ChallengeType(@DrawableRes val icon: Int = R.drawable.ic_stamp) {
    other,
}
