package hu.jalbenex.core.domain.model.profile.badges

/** Whether the member earned a badge (ACTIVE) or not yet (INACTIVE). */
enum class LoyaltyBadgeStatus {
    ACTIVE,
    INACTIVE,
}
