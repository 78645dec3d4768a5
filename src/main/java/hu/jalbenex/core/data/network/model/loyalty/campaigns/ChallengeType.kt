package hu.jalbenex.core.data.network.model.loyalty.campaigns

/** The kind of a campaign. */
enum class ChallengeType {
    other,
}
