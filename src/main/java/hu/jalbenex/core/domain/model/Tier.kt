package hu.jalbenex.core.domain.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import hu.jalbenex.core.R

/** A tier as the tier-o-meter (MolTieroMeter) shows it: one of the programme's levels. */
typealias Tier = TierLevel

/** The level's colour, under the name the tier-o-meter reads it by. */
@get:ColorRes
val TierLevel.color: Int get() = getColor()

/** The level's icon. */
@DrawableRes
fun TierLevel.getTierIcon(context: Context): Int = when (this) {
    TierLevel.Tier_Level_1 -> R.drawable.ic_tier_level_1
    TierLevel.Tier_Level_2 -> R.drawable.ic_tier_level_2
    TierLevel.Tier_Level_3 -> R.drawable.ic_tier_level_3
    TierLevel.Tier_Level_4 -> R.drawable.ic_tier_level_4
}
