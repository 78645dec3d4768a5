package hu.jalbenex.core.domain.model

import android.content.Context
import hu.jalbenex.core.R
import hu.jalbenex.core.util.getRemoteString

/**
 * The loyalty programme's tier levels.
 */
enum class TierLevel {
    Tier_Level_1,
    Tier_Level_2,
    Tier_Level_3,
    Tier_Level_4;

    /** The name reported to analytics: the level itself. */
    val analyticsName: TierLevel
        get() = this

    /** The level's name as the app shows it. */
    fun getName(context: Context): String = getRemoteString(
        when (this) {
            Tier_Level_1 -> R.string.tier_level_1
            Tier_Level_2 -> R.string.tier_level_2
            Tier_Level_3 -> R.string.tier_level_3
            Tier_Level_4 -> R.string.tier_level_4
        },
        context,
    )
}
