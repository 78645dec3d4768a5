package hu.jalbenex.core.domain.model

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
}
