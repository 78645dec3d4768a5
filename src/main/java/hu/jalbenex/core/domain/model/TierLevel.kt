package hu.jalbenex.core.domain.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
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

    companion object {
        /** The level a loyalty response names by its name (null: none named, or not a level). */
        fun fromName(name: String?): TierLevel? = entries.firstOrNull { it.name == name }
    }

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

    // Tier celebrations (dd): the level's colour and its benefit icons in that colour.
    /** The level's colour. */
    @ColorRes
    fun getColor(): Int = when (this) {
        Tier_Level_1 -> R.color.tier_level_1
        Tier_Level_2 -> R.color.tier_level_2
        Tier_Level_3 -> R.color.tier_level_3
        Tier_Level_4 -> R.color.tier_level_4
    }

    /** The drawable [iconId] tinted with the level's colour. */
    fun getColoredIcon(context: Context, @DrawableRes iconId: Int): Drawable? =
        ContextCompat.getDrawable(context, iconId)?.mutate()?.also { it.setTint(ContextCompat.getColor(context, getColor())) }

    // Tier education (dd): the tiers beside this one; none past the first or the last.
    val nextTier: TierLevel? get() = entries.getOrNull(ordinal + 1)
    val previousTier: TierLevel? get() = entries.getOrNull(ordinal - 1)
}
