package hu.jalbenex.core.domain.model.loyalty

import hu.jalbenex.core.domain.model.badge.ConsentDetails

/**
 * A group of the badges list: its title, its badges, the consent its badges need before they count (shown as a card
 * until given) and a footer text.
 */
data class BadgeGroup(
    val title: String,
    val badges: List<BadgeItem>,
    val consent: ConsentDetails? = null,
    val footer: String? = null,
)
